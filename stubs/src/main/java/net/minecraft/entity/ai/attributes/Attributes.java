// Stand-in for Minecraft's attribute registry.
package net.minecraft.entity.ai.attributes;

public class Attributes {
    public static final Attribute field_233818_a_ = new Attribute(20.0D);
    public static final Attribute field_233819_b_ = new Attribute(32.0D);
}
