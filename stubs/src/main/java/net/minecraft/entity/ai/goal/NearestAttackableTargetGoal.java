// Stand-in for Minecraft's target goal: the nearest living entity of a class within the follow range.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final MobEntity mob;
    private final Class<T> targetClass;
    private LivingEntity nearest;

    /** Sight is not checked here. */
    public NearestAttackableTargetGoal(MobEntity mob, Class<T> targetClass, boolean checkSight) {
        this.mob = mob;
        this.targetClass = targetClass;
    }

    @Override
    public boolean func_75250_a() {
        // This runs on every call and grows the box by the range on every axis; Minecraft's goal
        // checks about one call in ten and grows it only 4 vertically.
        double range = mob.func_110148_a(Attributes.field_233819_b_).func_111126_e();
        nearest = null;
        for (T candidate : mob.field_70170_p.func_217357_a(targetClass, mob.func_174813_aQ().func_186662_g(range))) {
            if (candidate != mob && mob.func_70032_d(candidate) <= range
                    && (nearest == null || mob.func_70032_d(candidate) < mob.func_70032_d(nearest))) {
                nearest = candidate;
            }
        }
        return nearest != null;
    }

    @Override
    public void func_75249_e() {
        mob.func_70624_b(nearest);
    }
}
