// Stand-in for Minecraft's entity: position, motion, yaw, box, persistent data, name, glow.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public abstract class Entity {
    public World field_70170_p;
    public float field_70177_z;
    public int field_70173_aa;
    private final EntityType<?> type;
    private final UUID uuid = UUID.randomUUID();
    private final CompoundNBT persistentData = new CompoundNBT();
    private double x, y, z;
    private Vector3d motion = new Vector3d(0, 0, 0);
    private ITextComponent customName;
    private boolean glowing, removed;

    protected Entity(EntityType<?> type, World world) {
        this.type = type;
        this.field_70170_p = world;
    }

    public EntityType<?> func_200600_R() {
        return type;
    }

    public UUID func_110124_au() {
        return uuid;
    }

    public CompoundNBT getPersistentData() {
        return persistentData;
    }

    /**
     * Only counts ticks here; no movement or physics run.
     */
    public void func_70071_h_() {
        field_70173_aa++;
    }

    public void func_70107_b(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        func_70107_b(x, y, z);
        field_70177_z = yaw;
    }

    public double func_226277_ct_() {
        return x;
    }

    public double func_226278_cu_() {
        return y;
    }

    public double func_226281_cx_() {
        return z;
    }

    public BlockPos func_233580_cy_() {
        return new BlockPos(x, y, z);
    }

    public Vector3d func_213322_ci() {
        return motion;
    }

    /**
     * A fixed 0.6 by 1.95 box for every type, unlike Minecraft, which sizes it from the entity's
     * type.
     */
    public AxisAlignedBB func_174813_aQ() {
        return new AxisAlignedBB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.95, z + 0.3);
    }

    public float func_70032_d(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public ITextComponent func_200200_C_() {
        return customName != null ? customName : new StringTextComponent(type.toString());
    }

    public void func_200203_b(ITextComponent name) {
        customName = name;
    }

    /**
     * Does nothing here; Minecraft shows or hides the name tag.
     */
    public void func_174805_g(boolean visible) {
    }

    public void func_184195_f(boolean glowing) {
        this.glowing = glowing;
    }

    public boolean func_225510_bt_() {
        return glowing;
    }

    /**
     * Plays nothing here, unlike Minecraft.
     */
    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public void func_70106_y() {
        removed = true;
    }

    public boolean func_70089_S() {
        return !removed;
    }
}
