// Stand-in for Minecraft's sound event (sounds do nothing here).
package net.minecraft.util;

public class SoundEvent {
}
