/*
 * Checks per-zombie behaviour through console commands and ticks: targeting, pillar building and
 * its timed cleanup, elite rolls and abilities, player zombies and longer nights.
 */
package com.yourname.gayy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.passive.PigEntity;
import net.minecraft.util.math.BlockPos;

class ZombieBehaviourTest extends ServerTest {

    @Test
    void zombieTargetsSteveElseAnimalsWhenAllowed() {
        ZombieEntity near = summon("zombie 3 64 3");
        PigEntity pig = summon("pig 200 64 0");
        // The far zombie is about 200 blocks from Steve, beyond the detection range of 100, so the
        // pig two blocks away becomes its target.
        ZombieEntity far = summon("zombie 202 64 0");
        run("tick 1");
        assertEquals(ModConfig.DETECTION_RANGE, near.func_110148_a(Attributes.field_233819_b_).func_111125_b());
        assertSame(server.steve, near.func_70638_az());
        assertSame(pig, far.func_70638_az());

        ModConfig.ENABLE_ANIMAL_ATTACKS = false;
        // Only a zombie summoned after the flag changes lacks the animal goal, and the far zombie
        // keeps its own.
        ZombieEntity peaceful = summon("zombie 202 64 2");
        run("tick 1");
        assertNull(peaceful.func_70638_az());
    }

    @Test
    void zombiesBuildUpToSteveAndCleanupTakesOneBlockPerTick() {
        ModConfig.CLEANUP_BLOCKS_PER_TICK = 1;
        run("tp 0 70 0");
        // Steve stands 6 blocks higher, so both zombies build. Twenty ticks give 4 blocks each, 8
        // in all, and lift the builder to 68.
        ZombieEntity builder = summon("zombie 1 64 0");
        summon("zombie -1 64 0");
        run("tick 20");
        assertEquals(8, pillarBlocks());
        assertEquals(68.0, builder.func_226278_cu_());

        // Both pillars' first blocks were placed in the same tick and are due together
        run("tick 1184");
        // About 1204 ticks in, the first of the two blocks that are due together goes. The limit
        // of one per tick leaves the other for the next tick, and the younger blocks follow within
        // 20 ticks.
        assertEquals(7, pillarBlocks());
        run("tick 1");
        assertEquals(6, pillarBlocks());
        run("tick 20");
        assertEquals(0, pillarBlocks());
    }

    private int pillarBlocks() {
        int count = 0;
        // Only the two pillar columns are visited, x = -1 and x = 1, at heights 64 to 67.
        for (int x = -1; x <= 1; x += 2) {
            for (int y = 64; y < 68; y++) {
                if (server.world.func_180495_p(new BlockPos(x, y, 0)).func_177230_c() == Blocks.field_150347_e) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    void elitesByChanceTypeAndBloodMoon() {
        ModConfig.ENABLE_ELITE_ZOMBIES = true;
        ModConfig.ELITE_ZOMBIE_CHANCE = 1.0;
        Map<String, Float> maxHealth = new HashMap<>();
        maxHealth.put("Tank", 40.0F);
        maxHealth.put("Alpha", 30.0F);
        maxHealth.put("Trapper", 24.0F);
        // With chance 1 every zombie is elite, and its health follows its type: Tank 40, Alpha 30,
        // Trapper 24 and the others 20. Every elite must be named and pass func_225510_bt_.
        for (int i = 0; i < 30; i++) {
            ZombieEntity elite = summon("zombie 50 64 " + i);
            String type = elite.getPersistentData().func_74779_i("EliteType");
            assertEquals(maxHealth.getOrDefault(type, 20.0F), elite.func_110143_aJ());
            assertEquals(type + " Zombie", elite.func_200200_C_().getString());
            assertTrue(elite.func_225510_bt_());
        }

        ModConfig.ELITE_ZOMBIE_CHANCE = 0.0;
        assertFalse(this.<ZombieEntity>summon("zombie 60 64 0").getPersistentData().func_74764_b("EliteType"));
        ModConfig.BLOOD_MOON_FORCE_ELITE = true;
        run("smartzombies bloodmoon start");
        assertTrue(this.<ZombieEntity>summon("zombie 60 64 1").getPersistentData().func_74764_b("EliteType"));

        ModConfig.ENABLE_TRAPPER_ZOMBIES = false;
        // The Blood Moon is still running, so all 60 zombies are elite, yet none may be a Trapper.
        for (int i = 0; i < 60; i++) {
            assertFalse(this.<ZombieEntity>summon("zombie 70 64 " + i).getPersistentData().func_74767_n("IsTrapper"));
        }
    }

    @Test
    void spawnedTrapperLaysTrap() {
        ModConfig.ENABLE_ELITE_ZOMBIES = true;
        ModConfig.ELITE_ZOMBIE_CHANCE = 1.0;
        ZombieEntity zombie;
        // Every summon is elite and about one in six is a Trapper, so the loop ends soon. The trap
        // then needs one search interval.
        do {
            zombie = summon("zombie 6 64 0");
        } while (!zombie.getPersistentData().func_74767_n("IsTrapper"));
        run("tick " + ModConfig.TRAP_SEARCH_INTERVAL);
        assertEquals(1, ZombieTrapHandler.getTrapCount());
    }

    @Test
    void healerScoutAndExplosiveAbilities() {
        ZombieEntity healer = summon("zombie 50 64 0");
        // Setting the tag directly enables the ability without changing health.
        healer.getPersistentData().func_74778_a("EliteType", "Healer");
        ZombieEntity hurt = summon("zombie 51 64 0");
        hurt.func_70606_j(10.0F);
        run("tick 40");
        assertEquals(12.0F, hurt.func_110143_aJ());

        ZombieEntity scout = summon("zombie -50 64 0");
        scout.getPersistentData().func_74778_a("EliteType", "Scout");
        ZombieEntity follower = summon("zombie -51 64 0");
        // With a detection range of 1, the follower cannot find Steve itself, so its target must
        // come from the Scout.
        follower.func_110148_a(Attributes.field_233819_b_).func_111128_a(1.0);
        run("tick 1");
        assertSame(server.steve, follower.func_70638_az());

        // Placed right beside Steve, well within 3 blocks, so one tick is enough to set it off.
        ZombieEntity explosive = summon("zombie 1 64 1");
        explosive.getPersistentData().func_74778_a("EliteType", "Explosive");
        run("tick 1");
        assertFalse(explosive.func_70089_S());
        assertTrue(server.steve.func_110143_aJ() < 20.0F);
        assertTrue(server.world.func_175623_d(new BlockPos(1, 63, 1)));
    }

    @Test
    void killedPlayerRisesAsZombieUnlessDisabled() {
        run("tp 5 64 5");
        String said = run("kill");
        // Steve is the first entity, so the risen zombie is the second.
        ZombieEntity risen = (ZombieEntity) server.world.getEntities().get(1);
        assertEquals("Steve", risen.func_200200_C_().getString());
        assertEquals(30.0F, risen.func_110138_aP());
        assertEquals(new BlockPos(5, 64, 5), risen.func_233580_cy_());
        assertTrue(said.contains("[Steve] §4Steve §chas risen as a zombie!"));

        ModConfig.ENABLE_PLAYER_ZOMBIE_CONVERSION = false;
        run("kill");
        // Only Steve and the first risen zombie remain, so the second death adds no zombie.
        assertEquals(2, server.world.getEntities().size());
    }

    @Test
    void nightsGrowTwoMinutesLongerEveryTenDays() {
        // Blood Moons are off so that only the night hold affects the clock.
        ModConfig.ENABLE_BLOOD_MOON = false;
        // Day 25 holds 4800 ticks: 13000 + 14800 would pass 24000 to reach 3800 of the next day,
        // and the hold brings it back to 23000. Day 5 holds nothing, so 10000 ticks reach 23000
        // directly, as does day 26 with the feature off.
        assertEquals(23000L, timeOfDayAfter(25, 14800));
        assertEquals(23000L, timeOfDayAfter(5, 10000));
        ModConfig.ENABLE_PROGRESSIVE_NIGHTS = false;
        assertEquals(23000L, timeOfDayAfter(26, 10000));
    }

    private long timeOfDayAfter(int day, int ticks) {
        // Each run starts 13000 ticks into the given day.
        run("time set " + (day * 24000 + 13000), "tick " + ticks);
        return server.world.func_72820_D() % 24000L;
    }
}
