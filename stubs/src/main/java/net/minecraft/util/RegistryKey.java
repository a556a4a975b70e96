// Stand-in for Minecraft's registry key: one instance per dimension.
package net.minecraft.util;

public class RegistryKey<T> {
}
