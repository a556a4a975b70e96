// Stand-in for Minecraft's server: Main, the stand-in server, is one.
package net.minecraft.server;

import net.minecraft.world.server.ServerWorld;

public abstract class MinecraftServer {
    public abstract ServerWorld func_241755_D_();
}
