// Stand-in for Minecraft's entity types: the ones the stand-in server can make.
package net.minecraft.entity;

import java.util.function.BiFunction;

import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.passive.ChickenEntity;
import net.minecraft.entity.passive.PigEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public class EntityType<T extends Entity> {
    public static final EntityType<ZombieEntity> field_200725_aD = new EntityType<>("zombie", ZombieEntity::new);
    public static final EntityType<PigEntity> field_200784_at = new EntityType<>("pig", PigEntity::new);
    public static final EntityType<ChickenEntity> field_200795_i = new EntityType<>("chicken", ChickenEntity::new);
    public static final EntityType<PlayerEntity> field_200729_aH = new EntityType<>("player", null);

    private final String name;
    private final BiFunction<EntityType<T>, World, T> factory;

    private EntityType(String name, BiFunction<EntityType<T>, World, T> factory) {
        this.name = name;
        this.factory = factory;
    }

    /**
     * For the player type this throws a NullPointerException, unlike Minecraft, whose player
     * factory gives null.
     */
    public T func_200721_a(World world) {
        return factory.apply(this, world);
    }

    @Override
    public String toString() {
        return name;
    }
}
