/*
 * Lengthens nights by holding the clock at midnight for extra ticks. On each end tick of a server
 * world, it arms a hold budget the first time midnight is reached on a day. It then spends that
 * budget by pulling the clock back one tick at a time.
 */
package com.yourname.gayy;

import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Progressive nights: each night lasts 2 minutes longer for every 10 days passed
 */
public class DayNightHandler {

    private static final long MIDNIGHT = 18000L;
    private static final long DAYS_PER_STEP = 10L;
    private static final long EXTRA_TICKS_PER_STEP = 2400L;

    private long heldDay = -1;
    private long holdTicksLeft = 0;

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.world instanceof ServerWorld)) return;
        if (!ModConfig.ENABLE_PROGRESSIVE_NIGHTS) return;

        ServerWorld world = (ServerWorld) event.world;
        long day = world.func_72820_D() / BloodMoonHandler.NORMAL_DAY_LENGTH;
        long timeOfDay = world.func_72820_D() % BloodMoonHandler.NORMAL_DAY_LENGTH;

        // The clock is held at midnight once a night: each tick that moves it past is taken back
        if (timeOfDay == MIDNIGHT && heldDay != day) {
            heldDay = day;
            // Day 25 gives 25 / 10 = 2 steps, so 4800 extra ticks, while days 0 to 9 give none.
            // Without heldDay, each pull back to midnight would arm the budget again and the night
            // would never end.
            holdTicksLeft = (day / DAYS_PER_STEP) * EXTRA_TICKS_PER_STEP;
        } else if (timeOfDay == MIDNIGHT + 1 && holdTicksLeft > 0) {
            world.func_241114_a_(world.func_72820_D() - 1);
            holdTicksLeft--;
        }
    }
}
