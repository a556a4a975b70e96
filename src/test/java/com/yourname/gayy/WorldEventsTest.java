/*
 * Exercises world-level features through ticks and commands: the Blood Moon cycle and its
 * rescheduling, its restriction to one world, Trapper traps and horde spawning.
 */
package com.yourname.gayy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

class WorldEventsTest extends ServerTest {

    @Test
    void bloodMoonWarnsStartsBuffsEndsAndReschedules() {
        BloodMoonHandler handler = SmartZombiesMod.bloodMoonHandler;
        // Day 0 is the current day, so the first tick prints the warning to Steve.
        handler.setNextBloodMoonDay(0);
        assertTrue(run("tick 1").contains("[Steve] §6§l⚠ WARNING ⚠"));

        ZombieEntity zombie = summon("zombie 5 64 5");
        // From 12999, one tick reaches 13000, and the Blood Moon must begin, giving the zombie
        // speed and strength at level 1.
        String start = run("time set 12999", "tick 1");
        assertTrue(handler.isActive());
        assertTrue(server.world.func_72911_I());
        assertTrue(start.contains("[Steve] ") && start.contains("BLOOD MOON RISES!"));
        assertEquals("[speed 1, strength 1]", zombie.func_70651_bq().toString());
        assertTrue(zombie.func_225510_bt_());

        // After BLOOD_MOON_DURATION more ticks, the clock must read exactly 24000, the start of
        // day 1, with the zombie's effects gone.
        run("tick " + ModConfig.BLOOD_MOON_DURATION);
        assertFalse(handler.isActive());
        assertFalse(server.world.func_72911_I());
        assertEquals(24000L, server.world.func_72820_D());
        assertTrue(zombie.func_70651_bq().isEmpty());
        assertFalse(zombie.func_225510_bt_());
        // The next Blood Moon is counted from day 1 and must fall 7 to 15 days later.
        long daysOn = handler.getNextBloodMoonDay() - 1;
        assertTrue(daysOn >= 7 && daysOn <= 15, "next Blood Moon in " + daysOn + " days");
    }

    @Test
    void bloodMoonOfAWorldPastItsFirstDaysCountsFromTheCurrentDay() {
        // 613000 is day 25 (600000) plus 13000 ticks, so the schedule is set from day 25 rather
        // than day 0.
        run("time set 613000", "tick 1");
        assertFalse(SmartZombiesMod.bloodMoonHandler.isActive());
        long daysOn = SmartZombiesMod.bloodMoonHandler.getNextBloodMoonDay() - 25;
        assertTrue(daysOn >= 7 && daysOn <= 15, "next Blood Moon in " + daysOn + " days");
    }

    @Test
    void bloodMoonLeavesZombiesOfOtherDimensionsAlone() {
        // A second ServerWorld holds the zombie, and its END tick is posted directly while the
        // Blood Moon runs.
        ServerWorld nether = new ServerWorld(new RegistryKey<>());
        ZombieEntity zombie = EntityType.field_200725_aD.func_200721_a(nether);
        nether.func_217376_c(zombie);
        run("smartzombies bloodmoon start");
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, nether));
        run("smartzombies bloodmoon stop");
        assertTrue(zombie.func_70651_bq().isEmpty());
        assertFalse(zombie.func_225510_bt_());
    }

    @Test
    void trapperLaysTrapAheadOfSteveButNotBesideAnother() {
        // With no cooldown, only the rule about nearby traps can stop a second trap.
        ModConfig.TRAP_PLACE_COOLDOWN = 0;
        ZombieEntity trapper = summon("zombie 3 64 0");
        trapper.getPersistentData().func_74757_a("IsTrapper", true);

        run("tick " + ModConfig.TRAP_SEARCH_INTERVAL);
        assertEquals(1, ZombieTrapHandler.getTrapCount());
        assertEquals(1, ZombieTrapHandler.getTrapStats().values().stream().mapToInt(Integer::intValue).sum());
        // Steve faces south (+z), so the trap stands two blocks ahead of him
        assertFalse(server.world.func_175623_d(new BlockPos(0, 64, 2)));

        run("tick " + ModConfig.TRAP_SEARCH_INTERVAL);
        assertEquals(1, ZombieTrapHandler.getTrapCount());
    }

    @Test
    void hordeComesWithNaturalNightSpawnsOnlyWhenEnabled() {
        ModConfig.HORDE_SPAWN_CHANCE = 1.0;
        ModConfig.HORDE_MIN_SIZE = 8;
        // Night has begun, but horde spawning is still off, so a natural spawn brings no horde
        // even at chance 1.
        run("time set 13000", "spawn 20 64 20");
        assertTrue(hordeMembers().isEmpty());

        ModConfig.ENABLE_HORDE_SPAWN = true;
        // A summoned zombie triggers no horde, while the natural spawn below does.
        run("summon zombie 30 64 30");
        assertTrue(hordeMembers().isEmpty());

        run("spawn 20 64 20");
        assertFalse(hordeMembers().isEmpty());
        for (ZombieEntity member : hordeMembers()) {
            assertTrue(member.func_233580_cy_().func_177951_i(new BlockPos(20, 64, 20)) <= 50);
        }
    }

    private List<ZombieEntity> hordeMembers() {
        // Counts zombies tagged IsHordeMember in Steve's box grown by 100 on each side.
        return server.world.func_175647_a(ZombieEntity.class, server.steve.func_174813_aQ().func_186662_g(100),
                zombie -> zombie.getPersistentData().func_74767_n("IsHordeMember"));
    }
}
