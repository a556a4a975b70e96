package com.yourname.gayy;

import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class BloodMoonHandler {

    private static final Random RANDOM = new Random();
    static final long NORMAL_DAY_LENGTH = 24000L; // Minecraft day cycle in ticks

    private long nextBloodMoonDay = -1;
    private boolean isBloodMoonActive = false;
    private long bloodMoonStartTime = 0;
    private boolean warningMessageSent = false;
    private boolean startMessageSent = false;
    private final Set<UUID> buffedZombies = new HashSet<>();

    public BloodMoonHandler() {
        // The handler has no world yet: the first overworld tick schedules from the world's current day
        SmartZombiesMod.LOGGER.info("BloodMoonHandler initialized!");
    }

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        // Only process on server side, at the end phase
        if (event.phase != TickEvent.Phase.END)
            return;
        if (!(event.world instanceof ServerWorld))
            return;
        // The Blood Moon state is shared, so only the overworld drives it
        if (event.world.func_234923_W_() != World.field_234918_g_)
            return;
        if (!ModConfig.ENABLE_BLOOD_MOON)
            return;

        ServerWorld world = (ServerWorld) event.world;
        // Day and time of day come from one clock value, e.g. 50000 gives day 2 at time 2000.
        long currentDay = world.func_72820_D() / NORMAL_DAY_LENGTH;
        long timeOfDay = world.func_72820_D() % NORMAL_DAY_LENGTH;
        if (nextBloodMoonDay < 0) {
            scheduleNextBloodMoon(currentDay);
        }

        // Check if it's time for a Blood Moon
        if (!isBloodMoonActive && currentDay >= nextBloodMoonDay) {
            // Send warning message in the morning (at the BEGINNING of the day, 0-100
            // ticks)
            if (!warningMessageSent && currentDay == nextBloodMoonDay && timeOfDay >= 0 && timeOfDay < 100) {
                sendWarningMessage(world);
                warningMessageSent = true;
            }

            // Start Blood Moon at night
            if (isNightTime(timeOfDay) && !startMessageSent) {
                startBloodMoon(world);
                startMessageSent = true;
            }
        }

        // If Blood Moon is active, maintain it
        if (isBloodMoonActive) {
            // Keep thunder and night time going during Blood Moon
            maintainRedSky(world);

            // Measured with the same call that set bloodMoonStartTime, so it is not moved when the
            // time of day is reset below.
            long elapsed = world.func_82737_E() - bloodMoonStartTime;

            // Check if Blood Moon should end
            if (elapsed >= ModConfig.BLOOD_MOON_DURATION) {
                endBloodMoon(world);
            } else {
                // Update zombies every 40 ticks (2 seconds)
                if (elapsed % 40 == 0) {
                    updateBloodMoonZombies(world);
                }

                // Send message every 120 seconds (2400 ticks) to show time remaining
                if (elapsed % 2400 == 0 && elapsed > 0) {
                    sendBloodMoonProgressMessage(world, elapsed);
                }
            }
        }
    }

    private void scheduleNextBloodMoon(long currentDay) {
        // nextInt needs a positive bound, so BLOOD_MOON_MAX_DAYS must be at least
        // BLOOD_MOON_MIN_DAYS or this throws; min 5 and max 7 give 5, 6 or 7 days.
        int daysUntilNext = ModConfig.BLOOD_MOON_MIN_DAYS +
                RANDOM.nextInt(ModConfig.BLOOD_MOON_MAX_DAYS - ModConfig.BLOOD_MOON_MIN_DAYS + 1);
        nextBloodMoonDay = currentDay + daysUntilNext;
        warningMessageSent = false;
        startMessageSent = false;
        SmartZombiesMod.LOGGER.info("Next Blood Moon scheduled for day {}", nextBloodMoonDay);
    }

    private void startBloodMoon(ServerWorld world) {
        isBloodMoonActive = true;
        bloodMoonStartTime = world.func_82737_E();
        // Starts tracking afresh so the buff removal at the end only touches zombies buffed in
        // this Blood Moon.
        buffedZombies.clear();

        // Change to thunderstorm
        world.func_241113_a_(0, ModConfig.BLOOD_MOON_DURATION, true, true);

        // Force night time unless it's already early night (13000-14000)
        long currentTime = world.func_72820_D();
        long timeOfDay = currentTime % NORMAL_DAY_LENGTH;
        // Outside 13000 to 14000 the time is set to 13000 of the current day, e.g. time 20000 on
        // day 3 gives 3 * 24000 + 13000 = 85000. This also applies from 12542 to 12999, which
        // counts as night elsewhere.
        if (timeOfDay < 13000L || timeOfDay > 14000L) {
            world.func_241114_a_((currentTime / NORMAL_DAY_LENGTH) * NORMAL_DAY_LENGTH + 13000L);
        }

        // Announce to all players
        String message = "\u00a74\u00a7l\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2557\n\u00a74\u00a7l\u2551       BLOOD MOON RISES!       \u2551\n\u00a7c\u00a7l\u2551  The horde is coming for you! \u2551\n\u00a7c\u00a7l\u2551   All zombies gain Speed I!  \u2551\n\u00a74\u00a7l\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u255d";

        for (ServerPlayerEntity player : world.func_217369_A()) {
            player.func_145747_a(new StringTextComponent(message), player.func_110124_au());
            player.func_184185_a(SoundEvents.field_187855_gD, 1.0F, 0.5F);
            // Short effect to increase intensity
            player.func_195064_c(new EffectInstance(Effects.field_76440_q, 40, 0, false, false));
        }

        SmartZombiesMod.LOGGER.info("§4BLOOD MOON STARTED! Duration: {} ticks", ModConfig.BLOOD_MOON_DURATION);
    }

    private void maintainRedSky(ServerWorld world) {
        // Refresh weather every 20 ticks to keep it thundering
        if (world.func_82737_E() % 20 == 0) {
            if (!world.func_72911_I()) {
                world.func_241113_a_(0, ModConfig.BLOOD_MOON_DURATION, true, true);
            }
            // Also force night time
            long timeOfDay = world.func_72820_D() % NORMAL_DAY_LENGTH;
            // The tolerated window here starts at 12000, wider than the 13000 used at start, so
            // times from 12000 to 12999 are left alone.
            if (timeOfDay < 12000L || timeOfDay > 14000L) {
                long currentDay = world.func_72820_D() / NORMAL_DAY_LENGTH;
                world.func_241114_a_(currentDay * NORMAL_DAY_LENGTH + 13000L);
            }
        }
    }

    private void endBloodMoon(ServerWorld world) {
        isBloodMoonActive = false;

        // Return to clear weather and force day
        world.func_241113_a_(6000, 0, false, false);
        long currentDay = world.func_72820_D() / NORMAL_DAY_LENGTH;
        // Day 3 gives 4 * 24000 = 96000.
        world.func_241114_a_((currentDay + 1) * NORMAL_DAY_LENGTH); // Go to next morning

        // Announce end
        String message = "\u00a7a\u00a7l\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2557\n\u00a7a\u00a7l\u2551   The Blood Moon has ended    \u2551\n\u00a72\u00a7l\u2551    You survived... for now    \u2551\n\u00a7a\u00a7l\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u255d";

        for (ServerPlayerEntity player : world.func_217369_A()) {
            player.func_145747_a(new StringTextComponent(message), player.func_110124_au());
            player.func_184185_a(SoundEvents.field_194228_if, 1.0F, 1.0F);
        }

        // Remember how many zombies were buffed before the set is cleared
        int buffedCount = buffedZombies.size();

        // Remove all Blood Moon buffs from zombies
        removeAllBloodMoonBuffs(world);

        // Schedule next Blood Moon
        // Day is read again after the time was set above, so the next Blood Moon counts from that
        // value.
        scheduleNextBloodMoon(world.func_72820_D() / NORMAL_DAY_LENGTH);

        SmartZombiesMod.LOGGER.info("§aBLOOD MOON ENDED! Removed buffs from {} zombies. Next BM: day {}",
                buffedCount, nextBloodMoonDay);
    }

    private void sendWarningMessage(ServerWorld world) {
        String message = "§6§l⚠ WARNING ⚠\n" +
                "§c§lThe air feels heavy...\n" +
                "§e§lA Blood Moon rises tonight!\n" +
                "§7Prepare yourself for the horde...";

        for (ServerPlayerEntity player : world.func_217369_A()) {
            player.func_145747_a(new StringTextComponent(message), player.func_110124_au());
            player.func_184185_a(SoundEvents.field_187674_a, 1.0F, 0.5F);
        }

        SmartZombiesMod.LOGGER.info("Blood Moon warning sent! Blood Moon starts tonight.");
    }

    private void sendBloodMoonProgressMessage(ServerWorld world, long elapsed) {
        long remaining = ModConfig.BLOOD_MOON_DURATION - elapsed;
        // 1200 ticks per minute at 20 ticks per second; integer division truncates, so 2399 ticks
        // left shows 1 minute.
        int minutesRemaining = (int) (remaining / 1200L);

        String message = String.format("§c§l[BLOOD MOON] §c%d minutes remaining! Stay alert!", minutesRemaining);

        for (ServerPlayerEntity player : world.func_217369_A()) {
            player.func_145747_a(new StringTextComponent(message), player.func_110124_au());
        }
    }

    private void updateBloodMoonZombies(ServerWorld world) {
        // Find all zombies loaded in the world
        List<ZombieEntity> zombies = SmartZombiesMod.findZombies(world, zombie -> true);

        for (ZombieEntity zombie : zombies) {
            UUID zombieId = zombie.func_110124_au();

            // Apply buffs if not already buffed
            if (!buffedZombies.contains(zombieId)) {
                // Speed (configurable level, counted as Strength is below)
                if (ModConfig.BLOOD_MOON_SPEED_AMPLIFIER > 0) {
                    zombie.func_195064_c(new EffectInstance(Effects.field_76424_c, Integer.MAX_VALUE,
                            ModConfig.BLOOD_MOON_SPEED_AMPLIFIER - 1, false, false));
                }

                // Strength (configurable level)
                if (ModConfig.BLOOD_MOON_DAMAGE_AMPLIFIER > 0) {
                    // Effect amplifier 0 is level I, so a config value of 1 gives Strength I; 0 or
                    // less adds no Strength.
                    zombie.func_195064_c(new EffectInstance(Effects.field_76420_g, Integer.MAX_VALUE,
                            ModConfig.BLOOD_MOON_DAMAGE_AMPLIFIER - 1, false, false));
                }

                // Make buffed zombies glow
                zombie.func_184195_f(true);

                // Mark as buffed
                buffedZombies.add(zombieId);
            }
        }
    }

    private void removeAllBloodMoonBuffs(ServerWorld world) {
        // Find all zombies loaded in the world
        List<ZombieEntity> zombies = SmartZombiesMod.findZombies(world, zombie -> true);

        int cleanedCount = 0;

        for (ZombieEntity zombie : zombies) {
            // Only zombies buffed during this Blood Moon
            if (buffedZombies.contains(zombie.func_110124_au())) {
                // Remove all Blood Moon effects
                zombie.func_195063_d(Effects.field_76424_c); // Speed
                zombie.func_195063_d(Effects.field_76420_g); // Strength
                zombie.func_184195_f(false);

                cleanedCount++;
            }
        }

        // Clear the entire buffed zombies set
        buffedZombies.clear();

        SmartZombiesMod.LOGGER.info("Cleaned Blood Moon buffs from {} zombies", cleanedCount);
    }

    /**
     * Both bounds are inclusive.
     */
    private boolean isNightTime(long timeOfDay) {
        // Night time is roughly from 12542 to 23459 in Minecraft ticks
        return timeOfDay >= 12542 && timeOfDay <= 23459;
    }

    public boolean isActive() {
        return isBloodMoonActive;
    }

    public long getNextBloodMoonDay() {
        return nextBloodMoonDay;
    }

    /**
     * Does not set startMessageSent or change nextBloodMoonDay; the next day is rescheduled when
     * this Blood Moon ends.
     */
    public void forceStartBloodMoon(ServerWorld world) {
        if (!isBloodMoonActive) {
            startBloodMoon(world);
        }
    }

    public void forceEndBloodMoon(ServerWorld world) {
        if (isBloodMoonActive) {
            endBloodMoon(world);
        }
    }

    /**
     * Clearing both flags lets the warning and the start fire again for the new day.
     */
    public void setNextBloodMoonDay(long day) {
        this.nextBloodMoonDay = day;
        this.warningMessageSent = false;
        this.startMessageSent = false;
        SmartZombiesMod.LOGGER.info("Next Blood Moon manually set to day {}", day);
    }

    /**
     * daysUntil is 0 or negative when the set day has been reached or passed without a start.
     */
    public static String getBloodMoonInfo(ServerWorld world, BloodMoonHandler handler) {
        long currentDay = world.func_72820_D() / NORMAL_DAY_LENGTH;

        if (handler.isBloodMoonActive) {
            long elapsed = world.func_82737_E() - handler.bloodMoonStartTime;
            long remaining = ModConfig.BLOOD_MOON_DURATION - elapsed;
            int minutesRemaining = (int) (remaining / 1200L);

            return String.format("§c§lBLOOD MOON ACTIVE! §c%d minutes remaining (§e%d zombies buffed§c)",
                    minutesRemaining, handler.buffedZombies.size());
        } else {
            long daysUntil = handler.nextBloodMoonDay - currentDay;
            return String.format("§eNext Blood Moon in §6%d days §e(Day %d)", daysUntil, handler.nextBloodMoonDay);
        }
    }
}
