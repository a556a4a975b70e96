/*
 * Base for the game tests. Before each test it resets the config and traps, routes System.out into
 * a buffer, and builds a fresh Main for SmartZombiesMod. run feeds console lines and returns what
 * they printed, and summon returns the newest entity.
 */
package com.yourname.gayy;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import net.minecraft.entity.Entity;
import net.minecraft.server.Main;

/**
 * Loads the mod through the stand-in server, as its main does, and runs console lines
 */
abstract class ServerTest {

    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private PrintStream console;
    Main server;

    @BeforeEach
    void startServer() throws Exception {
        ModConfig.loadDefaults();
        ZombieTrapHandler.clearAllTraps();
        // Elites are rolled at random; the tests that need them turn them on
        ModConfig.ENABLE_ELITE_ZOMBIES = false;
        console = System.out;
        // Autoflush is on, so each printed line reaches the buffer before run reads it.
        System.setOut(new PrintStream(output, true, "UTF-8"));
        server = new Main(SmartZombiesMod.class.getName());
    }

    @AfterEach
    void restoreConsole() {
        System.setOut(console);
    }

    /** Runs the lines at the console and gives back what they printed. */
    String run(String... lines) {
        // Earlier output is discarded, so the result holds only what these lines printed.
        output.reset();
        for (String line : lines) {
            server.run(line);
        }
        return new String(output.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Summons, e.g. "zombie 3 64 3", and gives back the new entity. */
    @SuppressWarnings("unchecked")
    <T extends Entity> T summon(String what) {
        run("summon " + what);
        List<Entity> entities = server.world.getEntities();
        // This relies on the summoned entity being appended last to the world's list.
        return (T) entities.get(entities.size() - 1);
    }
}
