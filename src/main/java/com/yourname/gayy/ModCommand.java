/*
 * Registers the /smartzombies command tree and turns each subcommand into a call on the shared
 * Blood Moon handler, the trap handler or the static ModConfig values. Each executor replies to
 * the sender and returns 1 when it acted or 0 when it refused.
 */
package com.yourname.gayy;

import java.util.Map;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.util.text.StringTextComponent;

/**
 * /smartzombies commands: Blood Moon control, trap stats, horde toggle and settings reset
 */
public class ModCommand {

    /**
     * The single requires check on the root gates every subcommand, and ModCommandTest shows a
     * source built with 0 is refused with a CommandSyntaxException. setday has an executor only
     * below its argument, and integer(0) sets a floor of zero. So a missing day or -1 fails to
     * parse, and the stored day is unchanged.
     */
    public static void register(CommandDispatcher<CommandSource> dispatcher) {
        dispatcher.register(Commands.func_197057_a("smartzombies")
                .requires(source -> source.func_197034_c(2))
                .then(Commands.func_197057_a("bloodmoon")
                        .then(Commands.func_197057_a("info").executes(ModCommand::bloodMoonInfo))
                        .then(Commands.func_197057_a("start").executes(ModCommand::startBloodMoon))
                        .then(Commands.func_197057_a("stop").executes(ModCommand::stopBloodMoon))
                        .then(Commands.func_197057_a("setday")
                                .then(Commands.func_197056_a("day", IntegerArgumentType.integer(0))
                                        .executes(ModCommand::setBloodMoonDay))))
                .then(Commands.func_197057_a("traps")
                        .then(Commands.func_197057_a("stats").executes(ModCommand::trapStats))
                        .then(Commands.func_197057_a("clear").executes(ModCommand::clearTraps)))
                .then(Commands.func_197057_a("horde").executes(ModCommand::toggleHorde))
                .then(Commands.func_197057_a("reset").executes(ModCommand::resetConfig)));
    }

    private static int bloodMoonInfo(CommandContext<CommandSource> context) {
        CommandSource source = context.getSource();
        // Info is read for the sender's own world, while start and stop below act on the world
        // returned by the server's func_241755_D_.
        feedback(source, BloodMoonHandler.getBloodMoonInfo(source.func_197023_e(), SmartZombiesMod.bloodMoonHandler));
        return 1;
    }

    private static int startBloodMoon(CommandContext<CommandSource> context) {
        CommandSource source = context.getSource();
        // Refuses with 0 when a Blood Moon is already running, and sends the message through
        // func_197021_a rather than feedback.
        if (SmartZombiesMod.bloodMoonHandler.isActive()) {
            source.func_197021_a(new StringTextComponent("§cA Blood Moon is already active!"));
            return 0;
        }
        SmartZombiesMod.bloodMoonHandler.forceStartBloodMoon(source.func_197028_i().func_241755_D_());
        feedback(source, "§4Blood Moon started!");
        return 1;
    }

    private static int stopBloodMoon(CommandContext<CommandSource> context) {
        CommandSource source = context.getSource();
        // Mirrors start: when there is nothing to end it returns 0 with a message and never calls
        // forceEndBloodMoon.
        if (!SmartZombiesMod.bloodMoonHandler.isActive()) {
            source.func_197021_a(new StringTextComponent("§cNo Blood Moon is active."));
            return 0;
        }
        SmartZombiesMod.bloodMoonHandler.forceEndBloodMoon(source.func_197028_i().func_241755_D_());
        feedback(source, "§aBlood Moon ended.");
        return 1;
    }

    private static int setBloodMoonDay(CommandContext<CommandSource> context) {
        SmartZombiesMod.bloodMoonHandler.setNextBloodMoonDay(IntegerArgumentType.getInteger(context, "day"));
        // The message reads the day back from the handler, so it shows what setNextBloodMoonDay
        // stored rather than the raw argument.
        feedback(context.getSource(), "§eNext Blood Moon set to day §6" + SmartZombiesMod.bloodMoonHandler.getNextBloodMoonDay());
        return 1;
    }

    private static int trapStats(CommandContext<CommandSource> context) {
        CommandSource source = context.getSource();
        feedback(source, "§5Traps placed: §d" + ZombieTrapHandler.getTrapCount());
        // Prints one line per entry, in the iteration order of the map getTrapStats returns, after
        // the total from getTrapCount.
        for (Map.Entry<ZombieTrapHandler.TrapType, Integer> entry : ZombieTrapHandler.getTrapStats().entrySet()) {
            feedback(source, "§7- " + entry.getKey() + ": §f" + entry.getValue());
        }
        return 1;
    }

    private static int clearTraps(CommandContext<CommandSource> context) {
        ZombieTrapHandler.clearAllTraps();
        feedback(context.getSource(), "§aAll traps cleared!");
        return 1;
    }

    private static int toggleHorde(CommandContext<CommandSource> context) {
        // Flips the static flag in place, and the test shows two calls from the defaults turn it
        // on and then off again.
        ModConfig.ENABLE_HORDE_SPAWN = !ModConfig.ENABLE_HORDE_SPAWN;
        feedback(context.getSource(), "§6Horde spawn: " + (ModConfig.ENABLE_HORDE_SPAWN ? "§aON" : "§cOFF"));
        return 1;
    }

    private static int resetConfig(CommandContext<CommandSource> context) {
        // ModCommandTest shows a changed DETECTION_RANGE returning to 100 after this call.
        ModConfig.loadDefaults();
        feedback(context.getSource(), "§aAll settings reset to defaults.");
        return 1;
    }

    private static void feedback(CommandSource source, String message) {
        source.func_197030_a(new StringTextComponent(message), true);
    }
}
