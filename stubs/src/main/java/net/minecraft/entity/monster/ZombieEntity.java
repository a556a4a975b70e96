// Stand-in for Minecraft's zombie.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;

public class ZombieEntity extends MobEntity {
    public ZombieEntity(EntityType<? extends ZombieEntity> type, World world) {
        super(type, world);
        // Only follow range is set, unlike Minecraft's zombie, which also adds its own goals and
        // other attributes.
        func_110148_a(Attributes.field_233819_b_).func_111128_a(35.0D);
    }
}
