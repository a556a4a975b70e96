// Stand-in for Minecraft's block.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.material.Material;

public class Block {
    private static final List<BlockState> STATES = new ArrayList<>();
    final Material material;
    private final String name;
    private final BlockState defaultState = new BlockState(this);

    public Block(String name, Material material) {
        this.name = name;
        this.material = material;
        STATES.add(defaultState);
    }

    public BlockState func_176223_P() {
        return defaultState;
    }

    /**
     * Ids here follow the order in which blocks were built, one state per block, unlike
     * Minecraft's registry-assigned state ids.
     */
    public static int func_196246_j(BlockState state) {
        return STATES.indexOf(state);
    }

    @Override
    public String toString() {
        return name;
    }
}
