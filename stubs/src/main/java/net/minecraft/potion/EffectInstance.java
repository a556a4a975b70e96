// Stand-in for Minecraft's effect instance.
package net.minecraft.potion;

public class EffectInstance {
    private final Effect effect;
    private int duration;
    private final int amplifier;

    public EffectInstance(Effect effect, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public Effect func_188419_a() {
        return effect;
    }

    /** Counts one tick down; false once the effect has run out. */
    public boolean func_76455_a() {
        // A duration of Integer.MAX_VALUE never runs out here; Minecraft counts it down too.
        return duration == Integer.MAX_VALUE || --duration > 0;
    }

    @Override
    public String toString() {
        return effect + " " + (amplifier + 1);
    }
}
