// Stand-in for Minecraft's world border.
package net.minecraft.world.border;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.shapes.VoxelShape;

public class WorldBorder {
    public VoxelShape func_222521_a() {
        return new VoxelShape(new AxisAlignedBB(-29999984, Double.NEGATIVE_INFINITY, -29999984,
                29999984, Double.POSITIVE_INFINITY, 29999984));
    }
}
