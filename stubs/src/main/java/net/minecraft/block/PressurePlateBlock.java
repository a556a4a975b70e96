// Stand-in for Minecraft's pressure plate.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class PressurePlateBlock extends Block {
    /**
     * Minecraft's pressure plate also takes a sensitivity and properties and gives a redstone
     * signal; this one does neither.
     */
    public PressurePlateBlock(String name) {
        super(name, new Material(false, false, false));
    }
}
