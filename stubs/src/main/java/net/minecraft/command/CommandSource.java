// Stand-in for Minecraft's command source: the console, whose answers are printed.
package net.minecraft.command;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

public class CommandSource {
    private final MinecraftServer server;
    private final int permissionLevel;

    /** The console's source stands in the overworld. */
    public CommandSource(MinecraftServer server, int permissionLevel) {
        this.server = server;
        this.permissionLevel = permissionLevel;
    }

    /**
     * Prints to standard output and ignores allowLogging, unlike Minecraft, which may also tell
     * operators.
     */
    public void func_197030_a(ITextComponent message, boolean allowLogging) {
        System.out.println(message.getString());
    }

    public void func_197021_a(ITextComponent message) {
        System.out.println(message.getString());
    }

    public boolean func_197034_c(int level) {
        return permissionLevel >= level;
    }

    public ServerWorld func_197023_e() {
        return server.func_241755_D_();
    }

    public MinecraftServer func_197028_i() {
        return server;
    }
}
