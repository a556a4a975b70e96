// Stand-in for Minecraft's attribute.
package net.minecraft.entity.ai.attributes;

public class Attribute {
    final double defaultValue;

    /**
     * Holds only a default, unlike Minecraft's ranged attributes, which also clamp values to
     * bounds.
     */
    public Attribute(double defaultValue) {
        this.defaultValue = defaultValue;
    }
}
