// Stand-in for Minecraft's block registry: the ground and the blocks the mod places or checks.
package net.minecraft.block;

import net.minecraft.block.material.Material;

/**
 * Each block here is only a name, a Material and one state, unlike Minecraft, where blocks carry
 * properties and behavior and may have many states.
 */
public class Blocks {
    private static final Material SOLID = new Material(true, false, false);
    private static final Material OPEN = new Material(false, false, false);

    public static final Block field_150350_a = new Block("air", new Material(false, false, true));
    public static final Block field_150357_h = new Block("bedrock", SOLID);
    public static final Block field_150348_b = new Block("stone", SOLID);
    public static final Block field_196658_i = new Block("grass_block", SOLID);
    public static final Block field_150347_e = new Block("cobblestone", SOLID);
    public static final Block field_150451_bX = new Block("redstone_block", SOLID);
    public static final Block field_150335_W = new Block("tnt", SOLID);
    public static final Block field_196553_aF = new Block("cobweb", OPEN);
    public static final Block field_150378_br = new Block("end_portal_frame", SOLID);
    public static final Block field_196814_hQ = new Block("magma_block", SOLID);
    public static final Block field_150353_l = new Block("lava", new Material(false, true, true));
    public static final Block field_150478_aa = new Block("torch", OPEN);
    public static final Block field_150456_au = new PressurePlateBlock("stone_pressure_plate");
    public static final Block field_196725_fI = new CarpetBlock("orange");
    public static final Block field_196731_fL = new CarpetBlock("yellow");
    public static final Block field_196737_fO = new CarpetBlock("gray");
    public static final Block field_196739_fP = new CarpetBlock("light_gray");
    public static final Block field_196747_fT = new CarpetBlock("brown");
    public static final Block field_196749_fU = new CarpetBlock("green");
    public static final Block field_196751_fV = new CarpetBlock("red");
}
