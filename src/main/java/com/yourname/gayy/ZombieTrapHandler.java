/*
 * Lets zombies whose persistent data has the IsTrapper flag set build traps in front of nearby
 * players on the server. Each server world's end-of-tick event finds those zombies and runs them
 * through a cooldown gate, a per-zombie search timer, a position search, a type roll and then one
 * of five block builders. Static maps shared by every world and every handler instance record the
 * wall-clock time of each zombie's last placement and each placed trap. A periodic sweep drops
 * trap records whose block has changed or that are too old, and the public static methods report
 * or reset that shared state.
 */
package com.yourname.gayy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.CarpetBlock;
import net.minecraft.block.PressurePlateBlock;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ZombieTrapHandler {

    private static final Random RANDOM = new Random();
    /**
     * Keyed by the trapper's UUID and holding System.currentTimeMillis() values, so the cooldown
     * runs in wall-clock time rather than game ticks.
     */
    private static final Map<UUID, Long> TRAP_COOLDOWNS = new HashMap<>();
    /**
     * Keys carry no world, so the spacing check in tryPlaceTrap compares a new spot against
     * recorded traps from every world.
     */
    private static final Map<BlockPos, TrapInfo> PLACED_TRAPS = new HashMap<>();
    /**
     * Shared by every world's tick, so with three server worlds ticking it reaches 200 after about
     * 67 ticks of each.
     */
    private static int debugCounter = 0;

    /**
     * Record kept per trap position; placedTime is world game time, which cleanupOldTraps compares
     * against, and world lets the sweep skip traps from other worlds.
     */
    private static class TrapInfo {
        TrapType type;
        long placedTime;
        UUID placedBy;
        World world;

        TrapInfo(TrapType type, long time, UUID placer, World world) {
            this.type = type;
            this.placedTime = time;
            this.placedBy = placer;
            this.world = world;
        }
    }

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        // Handling only the END phase makes each world's trappers act once per tick rather than
        // twice.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.world instanceof ServerWorld)) return;

        if (!ModConfig.ENABLE_TRAPPER_ZOMBIES) return;

        List<ZombieEntity> trappers = SmartZombiesMod.findZombies((ServerWorld) event.world,
                zombie -> zombie.getPersistentData().func_74767_n("IsTrapper"));

        // Debug logging
        debugCounter++;
        if (debugCounter >= 200) { // каждые 10 секунд
            if (!trappers.isEmpty()) {
                SmartZombiesMod.LOGGER.info("§5[TRAPPER] Found {} active Trappers, {} traps placed",
                        trappers.size(), PLACED_TRAPS.size());
            }
            debugCounter = 0;
        }

        // Trappers are handled one by one, so an earlier trapper's new trap can block a later
        // one's spot through the spacing check.
        for (ZombieEntity trapper : trappers) {
            handleTrapperBehavior(trapper);
        }

        // Очистка старых ловушек раз в 5 минут (6000 тиков)
        if (event.world.func_82737_E() % 6000 == 0) {
            cleanupOldTraps(event.world);
        }
    }

    /**
     * Gated twice: first by the wall-clock cooldown, then by a counter in the zombie's persistent
     * data that must reach TRAP_SEARCH_INTERVAL. Only then are nearby players searched.
     */
    private void handleTrapperBehavior(ZombieEntity trapper) {
        UUID trapperId = trapper.func_110124_au();
        long currentTime = System.currentTimeMillis();

        // Проверяем кулдаун установки ловушек
        if (TRAP_COOLDOWNS.containsKey(trapperId)) {
            long lastTrap = TRAP_COOLDOWNS.get(trapperId);
            // The config value is multiplied by 50 ms per tick; a cooldown of 200 gives 10,000 ms.
            if (currentTime - lastTrap < ModConfig.TRAP_PLACE_COOLDOWN * 50) {
                return;
            }
        }

        // Проверяем NBT таймер поиска
        int searchTimer = trapper.getPersistentData().func_74762_e("TrapSearchTimer");
        // The timer only advances once the cooldown has passed, and it is reset to 0 at the
        // interval even when no player is found or placement fails.
        searchTimer++;
        trapper.getPersistentData().func_74768_a("TrapSearchTimer", searchTimer);

        if (searchTimer < ModConfig.TRAP_SEARCH_INTERVAL) {
            return;
        }
        trapper.getPersistentData().func_74768_a("TrapSearchTimer", 0);

        // Находим игроков поблизости (не в креативе и не наблюдателей)
        List<PlayerEntity> nearbyPlayers = trapper.field_70170_p.func_175647_a(
                PlayerEntity.class,
                trapper.func_174813_aQ().func_186662_g(ModConfig.TRAP_PLACE_RANGE),
                p -> !p.func_184812_l_() && !p.func_175149_v()
        );

        if (!nearbyPlayers.isEmpty()) {
            // Targets whatever player the query returns first, not necessarily the nearest.
            PlayerEntity target = nearbyPlayers.get(0);

            // Пытаемся установить ловушку
            if (tryPlaceTrap(trapper, target)) {
                // The cooldown starts only after a successful placement, so failed attempts retry
                // at the next search interval.
                TRAP_COOLDOWNS.put(trapperId, currentTime);

                // Эффект установки
                trapper.func_184185_a(SoundEvents.field_187576_at, 0.3F, 1.5F);

                SmartZombiesMod.LOGGER.info("§5[TRAPPER] Placed trap near player {} at distance {}",
                        target.func_200200_C_().getString(), (int)trapper.func_70032_d(target));
            }
        }
    }

    /**
     * Returns false without touching the world when no spot is found or the spot is within the
     * spacing limit of any recorded trap. Otherwise it records the trap only if the builder
     * reports success.
     */
    private boolean tryPlaceTrap(ZombieEntity trapper, PlayerEntity player) {
        World world = trapper.field_70170_p;
        BlockPos playerPos = player.func_233580_cy_();

        // Определяем позицию по направлению движения игрока
        BlockPos trapPos = findTrapPosition(world, playerPos, player);
        if (trapPos == null) return false;

        // Проверяем, нет ли уже ловушки рядом
        for (BlockPos existingTrap : PLACED_TRAPS.keySet()) {
            // 25 is 5 squared, matching the 5-block spacing the inline comment gives, so the value
            // is compared as a squared distance.
            if (existingTrap.func_177951_i(trapPos) < 25) { // Минимум 5 блоков между ловушками
                return false;
            }
        }

        // Выбираем тип ловушки
        TrapType trapType = selectTrapType();

        // Устанавливаем ловушку
        boolean success = placeTrap(world, trapPos, trapType, trapper);

        if (success) {
            PLACED_TRAPS.put(trapPos, new TrapInfo(trapType, world.func_82737_E(), trapper.func_110124_au(), world));

            // Эффект частиц при установке
            world.func_217379_c(2001, trapPos, Block.func_196246_j(Blocks.field_150451_bX.func_176223_P()));

            SmartZombiesMod.LOGGER.info("§5[TRAPPER] Successfully placed {} trap at {}", trapType, trapPos);
        }

        return success;
    }

    /**
     * Projects the player's heading onto a unit vector and walks it 2 to 5 blocks out at the
     * player's height. At each step it tests the rounded point and then the 3x3 square around it,
     * returning the first spot that passes. Example: motion (0.3, 0.4) normalizes to (0.6, 0.8).
     * At distance 2 that rounds to offset (1, 2), and at distance 5 to (3, 4).
     */
    private BlockPos findTrapPosition(World world, BlockPos playerPos, PlayerEntity player) {
        // Получаем вектор движения игрока
        double motionX = player.func_213322_ci().field_72450_a;
        double motionZ = player.func_213322_ci().field_72449_c;

        // Если игрок стоит, берем направление взгляда
        if (Math.abs(motionX) < 0.01 && Math.abs(motionZ) < 0.01) {
            // When the player is nearly still, the yaw gives a heading whose sin/cos pair already
            // has length 1.
            motionX = -Math.sin(Math.toRadians(player.field_70177_z));
            motionZ = Math.cos(Math.toRadians(player.field_70177_z));
        }

        // Нормализуем вектор
        double length = Math.sqrt(motionX * motionX + motionZ * motionZ);
        // Guards the division, though both branches above leave a non-zero vector in practice.
        if (length > 0) {
            motionX /= length;
            motionZ /= length;
        }

        // Проверяем позиции перед игроком
        for (int distance = 2; distance <= 5; distance++) {
            int offsetX = (int) Math.round(motionX * distance);
            int offsetZ = (int) Math.round(motionZ * distance);

            BlockPos testPos = playerPos.func_177982_a(offsetX, 0, offsetZ);

            // Проверяем, можно ли здесь поставить ловушку
            if (isValidTrapPosition(world, testPos)) {
                return testPos;
            }

            // Проверяем соседние позиции
            for (int dx = -1; dx <= 1; dx++) {
                for (int dz = -1; dz <= 1; dz++) {
                    BlockPos offset = testPos.func_177982_a(dx, 0, dz);
                    if (isValidTrapPosition(world, offset)) {
                        return offset;
                    }
                }
            }
        }

        return null;
    }

    /**
     * A spot qualifies when the block below passes the material test and is not the excluded
     * block, and both the spot and the block above it pass the same open-space test.
     */
    private boolean isValidTrapPosition(World world, BlockPos pos) {
        // Проверяем, есть ли под ловушкой твердая поверхность
        BlockPos below = pos.func_177977_b();
        BlockState belowState = world.func_180495_p(below);

        if (!belowState.func_185904_a().func_76220_a() ||
                belowState.func_177230_c() == Blocks.field_150357_h) {
            return false;
        }

        // Проверяем, есть ли место для ловушки
        BlockState currentState = world.func_180495_p(pos);
        if (!currentState.func_185904_a().func_76222_j() &&
                currentState.func_177230_c() != Blocks.field_150350_a) {
            return false;
        }

        // Проверяем, свободно ли место сверху
        BlockPos above = pos.func_177984_a();
        BlockState aboveState = world.func_180495_p(above);
        if (!aboveState.func_185904_a().func_76222_j() &&
                aboveState.func_177230_c() != Blocks.field_150350_a) {
            return false;
        }

        return true;
    }

    /**
     * Rolls once and walks a running total of the five configured chances in a fixed order. With
     * WEB 0.3 and TNT 0.2, a roll of 0.45 passes the WEB threshold of 0.3 and lands under 0.5,
     * giving TNT. If the chances sum to less than 1, the remaining share also yields WEB.
     */
    private TrapType selectTrapType() {
        double random = RANDOM.nextDouble();
        double cumulative = 0;

        cumulative += ModConfig.TRAP_WEB_CHANCE;
        if (random < cumulative) return TrapType.WEB;

        cumulative += ModConfig.TRAP_TNT_CHANCE;
        if (random < cumulative) return TrapType.TNT;

        cumulative += ModConfig.TRAP_PIT_CHANCE;
        if (random < cumulative) return TrapType.PIT;

        cumulative += ModConfig.TRAP_LAVA_CHANCE;
        if (random < cumulative) return TrapType.LAVA;

        cumulative += ModConfig.TRAP_PRESSURE_PLATE_CHANCE;
        if (random < cumulative) return TrapType.PRESSURE_PLATE;

        return TrapType.WEB;
    }

    private boolean placeTrap(World world, BlockPos pos, TrapType type, ZombieEntity trapper) {
        // Any exception from a builder becomes false, so the trap is neither recorded nor starts
        // the trapper's cooldown.
        try {
            switch (type) {
                case WEB:
                    return placeWebTrap(world, pos);
                case TNT:
                    return placeTNTTrap(world, pos);
                case PIT:
                    return placePitTrap(world, pos);
                case LAVA:
                    return placeLavaTrap(world, pos);
                case PRESSURE_PLATE:
                    return placePressurePlateTrap(world, pos);
                default:
                    return false;
            }
        } catch (Exception e) {
            SmartZombiesMod.LOGGER.error("§c[TRAPPER] Error placing trap: {}", e.getMessage());
            return false;
        }
    }

    /**
     * Always reports success. The extra block above is placed only when hiding is on and the spot
     * above passes the emptiness test.
     */
    private boolean placeTNTTrap(World world, BlockPos pos) {
        // Ставим TNT
        world.func_180501_a(pos, Blocks.field_150335_W.func_176223_P(), 3);

        // Опционально: маскируем под безобидный вид
        if (ModConfig.TRAP_HIDE_PLATES) {
            BlockPos above = pos.func_177984_a();
            if (world.func_175623_d(above)) {
                // Ставим коврик для маскировки
                Block[] carpets = {
                        Blocks.field_196751_fV,
                        Blocks.field_196725_fI,
                        Blocks.field_196731_fL,
                        Blocks.field_196747_fT,
                        Blocks.field_196737_fO
                };
                world.func_180501_a(above, carpets[RANDOM.nextInt(carpets.length)].func_176223_P(), 3);
            }
        }

        SmartZombiesMod.LOGGER.debug("§e[TRAP] Placed TNT trap at {}", pos);
        return true;
    }

    /**
     * Stacks 2 or 3 blocks upward from the spot, skipping occupied layers. On half of calls it
     * also tries each of the 8 surrounding cells at 60%, about 4.8 tries on average. It succeeds
     * only if at least one block went in.
     */
    private boolean placeWebTrap(World world, BlockPos pos) {
        int placed = 0;

        // Основной блок паутины
        int layers = 2 + RANDOM.nextInt(2); // 2-3 слоя
        for (int i = 0; i < layers; i++) {
            BlockPos webPos = pos.func_177981_b(i);
            if (world.func_175623_d(webPos) ||
                    world.func_180495_p(webPos).func_185904_a().func_76222_j()) {
                world.func_180501_a(webPos, Blocks.field_196553_aF.func_176223_P(), 3);
                placed++;
            }
        }

        // Опционально: случайные боковые блоки
        if (RANDOM.nextBoolean()) {
            for (int x = -1; x <= 1; x++) {
                for (int z = -1; z <= 1; z++) {
                    if (x == 0 && z == 0) continue;
                    if (RANDOM.nextFloat() < 0.6f) {
                        BlockPos sidePos = pos.func_177982_a(x, 0, z);
                        if (world.func_175623_d(sidePos)) {
                            world.func_180501_a(sidePos, Blocks.field_196553_aF.func_176223_P(), 3);
                            placed++;
                        }
                    }
                }
            }
        }

        SmartZombiesMod.LOGGER.debug("§f[TRAP] Placed WEB trap at {} ({} blocks)", pos, placed);
        return placed > 0;
    }
    /**
     * Digs straight down from one block below the spot, removing only blocks that pass the
     * material test. Hitting either stop block ends the dig and shrinks depth to the last layer
     * above it. Example: with depth 3 and a stop block at y=3, depth becomes 2 and the bottom is
     * two blocks down.
     */
    private boolean placePitTrap(World world, BlockPos pos) {
        // Копаем яму
        int depth = ModConfig.TRAP_PIT_DEPTH;
        int dug = 0;

        for (int y = 1; y <= depth; y++) {
            BlockPos digPos = pos.func_177979_c(y);
            Block block = world.func_180495_p(digPos).func_177230_c();

            // Не копаем бедрок и другие неразрушимые блоки
            // The pit's bottom is then the block above it
            if (block == Blocks.field_150357_h || block == Blocks.field_150378_br) {
                depth = y - 1;
                break;
            }

            // Non-solid layers are passed over but still count toward depth, so the bottom can be
            // a layer that was not dug.
            if (world.func_180495_p(digPos).func_185904_a().func_76220_a()) {
                world.func_175655_b(digPos, false);
                dug++;
            }
        }

        // With no block removed there is no pit, so the builder returns false. This also covers a
        // stop block directly below, which would leave depth 0.
        if (dug == 0) return false;

        // Улучшаем дно ямы
        BlockPos bottom = pos.func_177979_c(depth);

        // The bottom gets the first block on half of calls and the second on 0.5 × 0.3 = 15%, and
        // is left as is for the remaining 35%.
        if (RANDOM.nextBoolean()) {
            // Ставим лед
            world.func_180501_a(bottom, Blocks.field_196814_hQ.func_176223_P(), 3);
        } else if (RANDOM.nextFloat() < 0.3f) {
            // Иначе 30% шанс поставить лаву
            world.func_180501_a(bottom, Blocks.field_150353_l.func_176223_P(), 3);
        }

        // Маскируем сверху
        if (ModConfig.TRAP_HIDE_PLATES) {
            Block[] carpets = {
                    Blocks.field_196749_fU,
                    Blocks.field_196747_fT,
                    Blocks.field_196739_fP
            };
            world.func_180501_a(pos, carpets[RANDOM.nextInt(carpets.length)].func_176223_P(), 3);
        }

        // Logs the count of removed blocks, which can be less than the depth.
        SmartZombiesMod.LOGGER.debug("§8[TRAP] Placed PIT trap at {} (depth {})", pos, dug);
        return true;
    }

    /**
     * Replaces the block under the spot, which isValidTrapPosition required to pass the material
     * test, and always reports success.
     */
    private boolean placeLavaTrap(World world, BlockPos pos) {
        // Ставим лаву на один блок ниже
        BlockPos below = pos.func_177977_b();

        world.func_175655_b(below, false);
        world.func_180501_a(below, Blocks.field_150353_l.func_176223_P(), 3);

        // Маскируем сверху
        if (ModConfig.TRAP_HIDE_PLATES) {
            Block[] carpets = {
                    Blocks.field_196725_fI,
                    Blocks.field_196751_fV,
                    Blocks.field_196731_fL
            };
            world.func_180501_a(pos, carpets[RANDOM.nextInt(carpets.length)].func_176223_P(), 3);
        }

        SmartZombiesMod.LOGGER.debug("§6[TRAP] Placed LAVA trap at {}", pos);
        return true;
    }

    /**
     * Places the plate at the spot unconditionally and always returns true. The block two below
     * and the one beside it are placed only when the block directly below passes the material
     * test.
     */
    private boolean placePressurePlateTrap(World world, BlockPos pos) {
        // Ставим TNT с нажимной плитой
        BlockPos below = pos.func_177977_b();
        if (world.func_180495_p(below).func_185904_a().func_76220_a()) {
            world.func_180501_a(below.func_177977_b(), Blocks.field_150335_W.func_176223_P(), 3);

            // Ставим факел рядом с TNT
            BlockPos torchPos = below.func_177977_b().func_177982_a(0, 0, 1);
            if (world.func_175623_d(torchPos)) {
                world.func_180501_a(torchPos, Blocks.field_150478_aa.func_176223_P(), 3);
            }
        }

        // Нажимная плита сверху
        world.func_180501_a(pos, Blocks.field_150456_au.func_176223_P(), 3);

        SmartZombiesMod.LOGGER.debug("§7[TRAP] Placed PRESSURE PLATE trap at {}", pos);
        return true;
    }

    /**
     * Keeps a record only while the block at its position is one of the listed kinds and is at
     * most 36000 ticks old; anything else is dropped. Pit and lava traps placed with hiding off
     * leave no listed block at their position, so their records go at the next sweep.
     */
    private void cleanupOldTraps(World world) {
        Iterator<Map.Entry<BlockPos, TrapInfo>> iterator = PLACED_TRAPS.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<BlockPos, TrapInfo> entry = iterator.next();
            // A trap of another world is checked when that world ticks
            if (entry.getValue().world != world) continue;
            BlockPos pos = entry.getKey();

            // Проверяем, существует ли еще ловушка
            Block block = world.func_180495_p(pos).func_177230_c();
            boolean shouldRemove = false;

            // Если ловушка не активирована и слишком старая, удаляем
            if (block == Blocks.field_150335_W || // TNT
                    block == Blocks.field_196553_aF || // Паутина
                    block == Blocks.field_150353_l || // Лава
                    block instanceof CarpetBlock ||
                    block instanceof PressurePlateBlock) {

                long age = world.func_82737_E() - entry.getValue().placedTime;
                // 36000 ticks at 20 ticks per second is 30 minutes, measured in the same game time
                // as placedTime.
                if (age > 36000) { // 30 минут
                    shouldRemove = true;
                }
            } else {
                // Ловушка уже не существует
                shouldRemove = true;
            }

            if (shouldRemove) {
                // Removal goes through the iterator, since removing from the map inside the loop
                // would throw a ConcurrentModificationException.
                iterator.remove();
            }
        }
    }

    public enum TrapType {
        TNT,            // TNT под ковриком
        WEB,            // Паутина - замедляет
        PIT,            // Яма
        LAVA,           // Лава под ковриком
        PRESSURE_PLATE  // Нажимная плита над TNT
    }

    /**
     * Forgets trap records and cooldowns only. Blocks already in the world and the search timers
     * in zombie data stay as they are.
     */
    public static void clearAllTraps() {
        PLACED_TRAPS.clear();
        TRAP_COOLDOWNS.clear();
        SmartZombiesMod.LOGGER.info("§a[TRAPPER] All traps cleared!");
    }

    public static int getTrapCount() {
        return PLACED_TRAPS.size();
    }

    /**
     * Seeding every type with 0 first keeps the increment below from unboxing a null for a type
     * with no traps.
     */
    public static Map<TrapType, Integer> getTrapStats() {
        Map<TrapType, Integer> stats = new HashMap<>();
        for (TrapType type : TrapType.values()) {
            stats.put(type, 0);
        }

        for (TrapInfo info : PLACED_TRAPS.values()) {
            stats.put(info.type, stats.get(info.type) + 1);
        }

        return stats;
    }
}
