/*
 * Widens zombie targeting to players and animals, and lets a zombie whose player target stands far
 * enough above it stack cobblestone under itself. Each placed block is queued with its world and
 * clock value. cleanupOldBlocksGradual later walks that queue from the oldest end, removing
 * cobblestone older than BLOCK_LIFETIME a limited number of entries per call.
 */
package com.yourname.gayy;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Smarter targeting, and block building toward players above; placed blocks are removed again gradually
 */
public class ZombieAIHandler {

    /** A placed block is removed once it is older than 60 seconds */
    private static final long BLOCK_LIFETIME = 1200L;
    /** Oldest first; shared by all worlds, each entry keeps its own */
    private static final Deque<PlacedBlock> PLACED_BLOCKS = new ArrayDeque<>();

    private static class PlacedBlock {
        final World world;
        final BlockPos pos;
        final long placedTime;

        PlacedBlock(World world, BlockPos pos, long placedTime) {
            this.world = world;
            this.pos = pos;
            this.placedTime = placedTime;
        }
    }

    public static void enhanceZombieAI(ZombieEntity zombie) {
        // Sets the base of the attribute the test compares with DETECTION_RANGE. A second call
        // therefore does not stack this value, though it does add the goals again.
        zombie.func_110148_a(Attributes.field_233819_b_).func_111128_a(ModConfig.DETECTION_RANGE);
        // Priority 1 runs before 3, so a player is preferred over an animal. The last argument is
        // the goal's sight check, which is turned off when ALWAYS_SEE_PLAYER is set.
        zombie.field_70715_bh.func_75776_a(1,
                new NearestAttackableTargetGoal<>(zombie, PlayerEntity.class, !ModConfig.ALWAYS_SEE_PLAYER));
        if (ModConfig.ENABLE_ANIMAL_ATTACKS) {
            zombie.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(zombie, AnimalEntity.class, true));
        }
    }

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.world instanceof ServerWorld)) return;

        if (!ModConfig.ENABLE_BLOCK_BUILDING) return;

        List<ZombieEntity> builders = SmartZombiesMod.findZombies((ServerWorld) event.world,
                zombie -> isPlayerHighAbove(zombie, zombie.func_70638_az()));

        for (ZombieEntity zombie : builders) {
            // Counted on each zombie's own field_70173_aa, so builders place on their own
            // schedules. PLACE_DELAY must not be zero, or the modulo throws an
            // ArithmeticException.
            if (zombie.field_70173_aa % ModConfig.PLACE_DELAY == 0) {
                buildUp(zombie);
            }
        }
    }

    private static boolean isPlayerHighAbove(ZombieEntity zombie, LivingEntity target) {
        return target instanceof PlayerEntity
                && target.func_226278_cu_() - zombie.func_226278_cu_() >= ModConfig.HEIGHT_BUILD_THRESHOLD;
    }

    /**
     * Places cobblestone where the zombie stands and lifts it onto the block
     */
    private static void buildUp(ZombieEntity zombie) {
        World world = zombie.field_70170_p;
        BlockPos pos = zombie.func_233580_cy_();
        if (!world.func_175623_d(pos)) return;

        world.func_180501_a(pos, Blocks.field_150347_e.func_176223_P(), 3);
        // The zombie keeps its x and z, so the next placement lands one block higher and the
        // pillar grows by one block each time this runs.
        zombie.func_70107_b(zombie.func_226277_ct_(), pos.func_177956_o() + 1, zombie.func_226281_cx_());

        PLACED_BLOCKS.addLast(new PlacedBlock(world, pos, world.func_82737_E()));
        // Trimming drops the oldest entries. A dropped entry is never seen by the cleanup, so its
        // block stays in the world.
        while (PLACED_BLOCKS.size() > ModConfig.MAX_STORED_BLOCKS) {
            PLACED_BLOCKS.removeFirst();
        }
    }

    /**
     * Looks at up to maxBlocks of this world's oldest placed blocks. Old cobblestone is removed; a block
     * that was changed meanwhile is forgotten without being touched.
     */
    public static void cleanupOldBlocksGradual(World world, int maxBlocks) {
        int looked = 0;
        Iterator<PlacedBlock> iterator = PLACED_BLOCKS.iterator();

        while (iterator.hasNext() && looked < maxBlocks) {
            PlacedBlock placed = iterator.next();
            // Entries from other worlds are skipped without counting toward maxBlocks.
            if (placed.world != world) continue;
            looked++;

            // A block placed at clock 100 survives through 1300, when its age is exactly 1200, and
            // is removed on the first call once its age is 1201. Stopping at the first young
            // cobblestone relies on each world's entries being appended in clock order.
            boolean stillPlaced = world.func_180495_p(placed.pos).func_177230_c() == Blocks.field_150347_e;
            if (stillPlaced && world.func_82737_E() - placed.placedTime <= BLOCK_LIFETIME) {
                // The rest are younger still
                break;
            }
            if (stillPlaced) {
                world.func_175655_b(placed.pos, false);
            }
            // A block that is no longer cobblestone is only forgotten, yet it still counts toward
            // maxBlocks.
            iterator.remove();
        }
    }
}
