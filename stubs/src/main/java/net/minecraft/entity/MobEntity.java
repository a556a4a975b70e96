// Stand-in for Minecraft's mob: an attack target chosen by its target goals in its tick.
package net.minecraft.entity;

import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.world.World;

public abstract class MobEntity extends LivingEntity {
    public final GoalSelector field_70715_bh = new GoalSelector();
    private LivingEntity attackTarget;

    protected MobEntity(EntityType<? extends MobEntity> type, World world) {
        super(type, world);
    }

    public LivingEntity func_70638_az() {
        return attackTarget;
    }

    public void func_70624_b(LivingEntity target) {
        attackTarget = target;
    }

    /** A target is kept while it lives; without one, the target goals look for one. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (attackTarget != null && !attackTarget.func_70089_S()) {
            attackTarget = null;
        }
        // Target goals run only while no living target is held; Minecraft ticks them every tick.
        if (attackTarget == null) {
            field_70715_bh.func_75774_a();
        }
    }
}
