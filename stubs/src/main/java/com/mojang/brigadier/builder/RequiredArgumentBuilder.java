// Stand-in for Brigadier's argument node builder.
package com.mojang.brigadier.builder;

import java.util.Map;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    private final String name;
    private final IntegerArgumentType type;

    private RequiredArgumentBuilder(String name, IntegerArgumentType type) {
        this.name = name;
        this.type = type;
    }

    /**
     * Only integer arguments exist here, unlike Brigadier, which takes any ArgumentType.
     */
    public static <S> RequiredArgumentBuilder<S, Integer> argument(String name, IntegerArgumentType type) {
        return new RequiredArgumentBuilder<>(name, type);
    }

    @Override
    protected RequiredArgumentBuilder<S, T> getThis() {
        return this;
    }

    @Override
    public boolean accepts(String word) {
        return true;
    }

    @Override
    public void parse(String word, Map<String, Object> values) throws CommandSyntaxException {
        values.put(name, type.parse(word));
    }
}
