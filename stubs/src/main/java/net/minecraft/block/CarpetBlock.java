// Stand-in for Minecraft's carpet.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class CarpetBlock extends Block {
    /**
     * Takes a color name, unlike Minecraft's carpet, which takes a DyeColor and properties.
     */
    public CarpetBlock(String color) {
        super(color + "_carpet", new Material(false, false, false));
    }
}
