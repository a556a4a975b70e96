/*
 * On every end tick of a server world, gathers the zombies carrying an EliteType tag and
 * dispatches by that string. Scouts pass their player target to idle zombies nearby, Healers heal
 * everything around them, and Explosives blow up near their target. Types without a case here,
 * such as Tank, do nothing in this handler.
 */
package com.yourname.gayy;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Special abilities of elite zombies: Scout, Healer and Explosive
 */
public class ZombieSpecialHandler {

    private static final double SCOUT_ALERT_RANGE = 16.0;
    private static final double HEALER_RANGE = 8.0;
    private static final int HEAL_INTERVAL = 40;
    private static final float HEAL_AMOUNT = 2.0F;
    private static final double EXPLODE_DISTANCE = 3.0;
    private static final float EXPLOSION_POWER = 3.0F;

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.world instanceof ServerWorld)) return;

        // No config flag is checked here, so any zombie with the tag acts, including ones tagged
        // directly as in the tests.
        List<ZombieEntity> elites = SmartZombiesMod.findZombies((ServerWorld) event.world,
                zombie -> zombie.getPersistentData().func_74764_b("EliteType"));

        for (ZombieEntity zombie : elites) {
            switch (zombie.getPersistentData().func_74779_i("EliteType")) {
                case "Scout":
                    alertNearbyZombies(zombie);
                    break;
                case "Healer":
                    // Counted on the healer's own field_70173_aa, so each healer pulses once every
                    // 40 ticks on its own schedule.
                    if (zombie.field_70173_aa % HEAL_INTERVAL == 0) {
                        healNearbyZombies(zombie);
                    }
                    break;
                case "Explosive":
                    explodeNearTarget(zombie);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Zombies nearby without a target take the Scout's player target
     */
    private void alertNearbyZombies(ZombieEntity scout) {
        LivingEntity target = scout.func_70638_az();
        if (!(target instanceof PlayerEntity)) return;

        // The search area is the Scout's box grown by 16 on every side, a cube rather than a
        // sphere. The Scout has a target, so it never appears in the list itself.
        List<ZombieEntity> idle = scout.field_70170_p.func_175647_a(
                ZombieEntity.class,
                scout.func_174813_aQ().func_186662_g(SCOUT_ALERT_RANGE),
                zombie -> zombie.func_70638_az() == null
        );
        for (ZombieEntity zombie : idle) {
            zombie.func_70624_b(target);
        }
    }

    private void healNearbyZombies(ZombieEntity healer) {
        // The healer's box grown by 8 includes the healer, so it heals itself too. Each pulse of
        // 2.0 takes a zombie at 10 health to 12.
        for (ZombieEntity zombie : healer.field_70170_p.func_217357_a(
                ZombieEntity.class, healer.func_174813_aQ().func_186662_g(HEALER_RANGE))) {
            zombie.func_70691_i(HEAL_AMOUNT);
        }
    }

    private void explodeNearTarget(ZombieEntity zombie) {
        LivingEntity target = zombie.func_70638_az();
        // An earlier explosion in this tick may already have killed it
        if (target == null || !zombie.func_70089_S() || zombie.func_70032_d(target) > EXPLODE_DISTANCE) return;

        World world = zombie.field_70170_p;
        // With Explosion.Mode.BREAK the blast destroys blocks, as the test shows for the block
        // under the zombie. func_70106_y then removes the zombie so it cannot explode again.
        world.func_217385_a(zombie, zombie.func_226277_ct_(), zombie.func_226278_cu_(), zombie.func_226281_cx_(),
                EXPLOSION_POWER, Explosion.Mode.BREAK);
        zombie.func_70106_y();
        SmartZombiesMod.LOGGER.info("§c[EXPLOSIVE] Zombie exploded near {}", target.func_200200_C_().getString());
    }
}
