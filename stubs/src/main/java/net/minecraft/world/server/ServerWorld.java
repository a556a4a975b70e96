// Stand-in for Minecraft's server world.
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.RegistryKey;
import net.minecraft.world.World;

public class ServerWorld extends World {
    public ServerWorld(RegistryKey<World> dimension) {
        super(dimension);
    }

    /** The living entities of the world, of the type (any for null), that pass the filter. */
    public List<Entity> func_217482_a(EntityType<?> type, Predicate<? super Entity> filter) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : getEntities()) {
            if ((type == null || entity.func_200600_R() == type) && entity.func_70089_S() && filter.test(entity)) {
                found.add(entity);
            }
        }
        return found;
    }

    /** All players of this world, a dying one too. */
    public List<ServerPlayerEntity> func_217369_A() {
        List<ServerPlayerEntity> players = new ArrayList<>();
        for (Entity entity : getEntities()) {
            if (entity instanceof ServerPlayerEntity) {
                players.add((ServerPlayerEntity) entity);
            }
        }
        return players;
    }

    /**
     * This stub ignores the clear and rain times, which Minecraft stores as the durations of the
     * weather.
     */
    public void func_241113_a_(int clearTime, int rainTime, boolean raining, boolean thundering) {
        this.raining = raining;
        this.thundering = thundering;
    }

    public void func_241114_a_(long time) {
        dayTime = time;
    }
}
