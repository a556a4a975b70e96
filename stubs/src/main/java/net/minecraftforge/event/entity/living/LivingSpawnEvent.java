// Stand-in for Forge's spawn events: CheckSpawn is fired before a natural spawn.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Event;

public class LivingSpawnEvent extends Event {
    private final MobEntity entity;
    private final World world;
    private final double x, y, z;

    public LivingSpawnEvent(MobEntity entity, World world, double x, double y, double z) {
        this.entity = entity;
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public MobEntity getEntityLiving() {
        return entity;
    }

    public World getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    /**
     * This stub has no result for listeners to allow or deny the spawn with, unlike Forge.
     */
    public static class CheckSpawn extends LivingSpawnEvent {
        private final SpawnReason reason;

        public CheckSpawn(MobEntity entity, World world, double x, double y, double z, SpawnReason reason) {
            super(entity, world, x, y, z);
            this.reason = reason;
        }

        public SpawnReason getSpawnReason() {
            return reason;
        }
    }
}
