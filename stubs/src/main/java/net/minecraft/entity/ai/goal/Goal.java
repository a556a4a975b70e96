// Stand-in for Minecraft's AI goal.
package net.minecraft.entity.ai.goal;

public abstract class Goal {
    public abstract boolean func_75250_a();

    public void func_75249_e() {
    }
}
