// Stand-in for Minecraft's world: blocks over a flat ground, entities, day and game time, weather, light.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.RegistryKey;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public abstract class World {
    public static final RegistryKey<World> field_234918_g_ = new RegistryKey<>();

    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final RegistryKey<World> dimension;
    protected long dayTime, gameTime;
    protected boolean raining, thundering;

    protected World(RegistryKey<World> dimension) {
        this.dimension = dimension;
    }

    /** Bedrock at y=0, stone up to 62, grass at 63, air above. */
    public BlockState func_180495_p(BlockPos pos) {
        BlockState state = blocks.get(pos);
        if (state != null) {
            return state;
        }
        int y = pos.func_177956_o();
        Block ground = y == 0 ? Blocks.field_150357_h : y > 0 && y < 63 ? Blocks.field_150348_b
                : y == 63 ? Blocks.field_196658_i : Blocks.field_150350_a;
        return ground.func_176223_P();
    }

    /**
     * This stub ignores the flags, sends no block updates and always returns true, unlike
     * Minecraft, which returns false when the state is unchanged or the position is outside the
     * world.
     */
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    /**
     * The dropBlock argument is ignored in this stub: the block just becomes air, with no drops
     * and no break effect, unlike Minecraft.
     */
    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    public boolean func_175623_d(BlockPos pos) {
        return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
    }

    /** 15 by day, 0 by night (12542 to 23459). */
    public int func_201696_r(BlockPos pos) {
        long timeOfDay = dayTime % 24000L;
        return timeOfDay >= 12542 && timeOfDay <= 23459 ? 0 : 15;
    }

    public long func_72820_D() {
        return dayTime;
    }

    public long func_82737_E() {
        return gameTime;
    }

    public boolean func_72911_I() {
        return thundering;
    }

    public RegistryKey<World> func_234923_W_() {
        return dimension;
    }

    public void func_217379_c(int type, BlockPos pos, int data) {
    }

    /**
     * This stub ignores the result of posting the join event and always returns true, whereas
     * Forge keeps the entity out and returns false when a listener cancels the event.
     */
    public boolean func_217376_c(Entity entity) {
        entity.field_70170_p = this;
        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this));
        entities.add(entity);
        return true;
    }

    public <T extends Entity> List<T> func_217357_a(Class<? extends T> type, AxisAlignedBB box) {
        return func_175647_a(type, box, entity -> true);
    }

    public <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && entity.func_70089_S() && entity.func_174813_aQ().func_72326_a(box)
                    && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /** Clears the blocks within the power, bedrock aside, and hurts the living entities within it. */
    public Explosion func_217385_a(Entity exploder, double x, double y, double z, float power, Explosion.Mode mode) {
        int reach = (int) Math.ceil(power);
        BlockPos center = new BlockPos(x, y, z);
        for (int dx = -reach; dx <= reach; dx++) {
            for (int dy = -reach; dy <= reach; dy++) {
                for (int dz = -reach; dz <= reach; dz++) {
                    BlockPos pos = center.func_177982_a(dx, dy, dz);
                    if (dx * dx + dy * dy + dz * dz <= power * power && !func_175623_d(pos)
                            && func_180495_p(pos).func_177230_c() != Blocks.field_150357_h) {
                        func_175655_b(pos, false);
                    }
                }
            }
        }
        for (LivingEntity entity : func_217357_a(LivingEntity.class, new AxisAlignedBB(x, y, z, x, y, z).func_186662_g(power))) {
            double dx = entity.func_226277_ct_() - x, dy = entity.func_226278_cu_() - y, dz = entity.func_226281_cx_() - z;
            double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (entity != exploder && distance <= power) {
                entity.func_70097_a(new DamageSource("explosion"), (float) ((1 - distance / power) * 7 * power + 1));
            }
        }
        return new Explosion();
    }

    /** One tick of the stand-in: time advances, then every entity ticks, and the dead are dropped. */
    public void tick() {
        gameTime++;
        dayTime++;
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity.func_70089_S()) {
                entity.func_70071_h_();
            }
        }
        entities.removeIf(entity -> !entity.func_70089_S());
    }

    public List<Entity> getEntities() {
        return entities;
    }
}
