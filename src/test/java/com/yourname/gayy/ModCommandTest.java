/*
 * Drives /smartzombies through the console and checks both the printed replies and the state they
 * leave behind.
 */
package com.yourname.gayy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.command.CommandSource;

class ModCommandTest extends ServerTest {

    @Test
    void bloodMoonCommands() {
        BloodMoonHandler handler = SmartZombiesMod.bloodMoonHandler;
        assertTrue(run("smartzombies bloodmoon setday 12", "smartzombies bloodmoon info").contains("(Day 12)"));

        // A missing day and a negative day both fail to parse, so no success message appears and
        // day 12 is kept.
        String refused = run("smartzombies bloodmoon setday", "smartzombies bloodmoon setday -1");
        assertFalse(refused.contains("set to day"));
        assertEquals(12, handler.getNextBloodMoonDay());

        assertTrue(run("smartzombies bloodmoon start", "smartzombies bloodmoon info").contains("BLOOD MOON ACTIVE"));
        assertTrue(run("smartzombies bloodmoon start").contains("already active"));
        run("smartzombies bloodmoon stop");
        assertFalse(handler.isActive());
        assertTrue(run("smartzombies bloodmoon stop").contains("No Blood Moon"));
    }

    @Test
    void hordeTrapsResetAndPermission() {
        // Horde spawning is off after loadDefaults, so the first toggle turns it on.
        run("smartzombies horde");
        assertTrue(ModConfig.ENABLE_HORDE_SPAWN);
        run("smartzombies horde");
        assertFalse(ModConfig.ENABLE_HORDE_SPAWN);

        // Clearing first means the stats must report zero traps placed.
        assertTrue(run("smartzombies traps clear", "smartzombies traps stats").contains("Traps placed: §d0"));

        ModConfig.DETECTION_RANGE = 5.0;
        run("smartzombies reset");
        assertEquals(100.0, ModConfig.DETECTION_RANGE);

        // A source built with 0 fails the root requires check, which surfaces as a
        // CommandSyntaxException.
        assertThrows(CommandSyntaxException.class,
                () -> server.dispatcher.execute("smartzombies horde", new CommandSource(server, 0)));
    }
}
