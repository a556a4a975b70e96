package com.yourname.gayy;

import java.util.Random;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Spawns extra zombies in groups (hordes) around natural zombie spawns
 */
public class ZombieHordeSpawnHandler {

    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public void onZombieSpawn(LivingSpawnEvent.CheckSpawn event) {
        // Check if horde spawn is enabled
        if (!ModConfig.ENABLE_HORDE_SPAWN) {
            return;
        }

        // Only process zombies
        if (event.getEntityLiving().func_200600_R() != EntityType.field_200725_aD) {
            return;
        }

        // Only spawn hordes on natural spawns
        if (event.getSpawnReason() != SpawnReason.NATURAL
                && event.getSpawnReason() != SpawnReason.CHUNK_GENERATION
                && event.getSpawnReason() != SpawnReason.PATROL) {
            // Any other spawn reason, such as spawners, eggs or commands, never triggers a horde.
            return;
        }

        // Chance to spawn a horde
        if (RANDOM.nextDouble() < ModConfig.HORDE_SPAWN_CHANCE) {
            if (event.getWorld() instanceof ServerWorld) {
                ServerWorld world = (ServerWorld) event.getWorld();
                // BlockPos floors the event's coordinates to whole blocks. The size is MIN +
                // nextInt(MAX - MIN + 1), and nextInt throws if MIN is greater than MAX.
                BlockPos spawnPos = new BlockPos(event.getX(), event.getY(), event.getZ());

                // Determine horde size
                int hordeSize = ModConfig.HORDE_MIN_SIZE +
                        RANDOM.nextInt(ModConfig.HORDE_MAX_SIZE - ModConfig.HORDE_MIN_SIZE + 1);

                // Spawn horde around this location
                spawnHorde(world, spawnPos, hordeSize);

                // This logs the requested size, which can be larger than the number that actually
                // spawned.
                SmartZombiesMod.LOGGER.info("§6[HORDE] Spawned zombie horde of {} at {}",
                        hordeSize, spawnPos);
            }
        }
    }

    /**
     * Spawn multiple zombies around a central position
     */
    private void spawnHorde(ServerWorld world, BlockPos centerPos, int size) {
        int spawned = 0;
        int attempts = 0;
        // Each slot gets up to three tries. For a size of 8 that is 24 attempts. If every try
        // fails, zero zombies spawn and only the debug line reports it.
        int maxAttempts = size * 3; // Allow some failed spawns

        while (spawned < size && attempts < maxAttempts) {
            attempts++;

            // Random position around center (within 5 blocks)
            int offsetX = RANDOM.nextInt(11) - 5; // -5 to +5
            int offsetZ = RANDOM.nextInt(11) - 5;
            // Candidates cover an 11 by 11 by 3 box of 363 positions. Nothing records positions
            // already used, so two zombies can be placed on the same block.
            int offsetY = RANDOM.nextInt(3) - 1; // -1 to +1 (keep on ground)

            BlockPos spawnPos = centerPos.func_177982_a(offsetX, offsetY, offsetZ);

            // Check if valid spawn position
            if (isValidSpawnPosition(world, spawnPos)) {
                ZombieEntity zombie = EntityType.field_200725_aD.func_200721_a(world);
                if (zombie != null) {
                    // X and Z get +0.5 so the zombie lands mid-block. The fourth argument is a
                    // random angle in the range [0, 360).
                    zombie.func_70012_b(
                            spawnPos.func_177958_n() + 0.5,
                            spawnPos.func_177956_o(),
                            spawnPos.func_177952_p() + 0.5,
                            RANDOM.nextFloat() * 360.0F,
                            0.0F);

                    // Mark as horde member
                    zombie.getPersistentData().func_74757_a("IsHordeMember", true);
                    // HordeSize stores the requested size, not the number spawned. Readers of
                    // either key must use these exact strings.
                    zombie.getPersistentData().func_74768_a("HordeSize", size);

                    // Spawn into world
                    world.func_217376_c(zombie);

                    // Only a non-null zombie counts as spawned. A null result still uses up one of
                    // the attempts.
                    spawned++;
                }
            }
        }

        if (spawned < size) {
            SmartZombiesMod.LOGGER.debug("§e[HORDE] Only spawned {}/{} zombies (some positions invalid)",
                    spawned, size);
        }
    }

    /**
     * Check if a position is valid for spawning
     */
    private boolean isValidSpawnPosition(ServerWorld world, BlockPos pos) {
        // Check if solid ground below
        BlockPos below = pos.func_177977_b();
        // The checks run in order and the first failure rejects the position.
        if (!world.func_180495_p(below).func_185904_a().func_76220_a()) {
            return false;
        }

        // Check if 2 blocks air for zombie to stand in
        if (!world.func_175623_d(pos) || !world.func_175623_d(pos.func_177984_a())) {
            return false;
        }

        // Check not standing in liquid
        if (world.func_180495_p(pos).func_185904_a().func_76224_d()) {
            return false;
        }

        // Check light level (require darkness)
        if (world.func_201696_r(pos) > 7) {
            // Only light levels 0 to 7 pass this check.
            return false; // Too bright
        }

        return true;
    }
}
