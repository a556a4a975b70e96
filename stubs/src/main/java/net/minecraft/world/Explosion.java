// Stand-in for Minecraft's explosion; World.func_217385_a does its work.
package net.minecraft.world;

public class Explosion {
    public enum Mode { BREAK }
}
