// Stand-in for Minecraft's command helpers.
package net.minecraft.command;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

public class Commands {
    public static LiteralArgumentBuilder<CommandSource> func_197057_a(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    /**
     * Only integer arguments are taken here; Minecraft's version accepts any ArgumentType.
     */
    public static RequiredArgumentBuilder<CommandSource, Integer> func_197056_a(String name, IntegerArgumentType type) {
        return RequiredArgumentBuilder.argument(name, type);
    }
}
