// Stand-in for Minecraft's effect registry: the effects the mod gives.
package net.minecraft.potion;

public class Effects {
    public static final Effect field_76424_c = new Effect("speed");
    public static final Effect field_76420_g = new Effect("strength");
    public static final Effect field_76440_q = new Effect("blindness");
}
