// Stand-in for Minecraft's attribute instance: a base value without modifiers.
package net.minecraft.entity.ai.attributes;

public class ModifiableAttributeInstance {
    private double baseValue;

    public ModifiableAttributeInstance(Attribute attribute) {
        baseValue = attribute.defaultValue;
    }

    public void func_111128_a(double value) {
        baseValue = value;
    }

    public double func_111125_b() {
        return baseValue;
    }

    /**
     * Returns the base value; no modifiers apply here.
     */
    public double func_111126_e() {
        return baseValue;
    }
}
