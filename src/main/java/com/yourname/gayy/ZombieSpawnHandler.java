/*
 * Rolls each zombie that joins a server world once for elite status and, on success, picks one of
 * six types. Tank, Alpha and Trapper get their health changed here, and Trapper also gets
 * IsTrapper. Every elite gets an EliteType tag, which ZombieSpecialHandler reads for the other
 * abilities.
 */
package com.yourname.gayy;

import java.util.Random;

import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Turns some zombies into elites when they join a world: Tank, Alpha, Trapper, Scout, Healer or Explosive
 */
public class ZombieSpawnHandler {

    private static final Random RANDOM = new Random();
    /**
     * The names are stored verbatim as EliteType and matched by exact string here and in
     * ZombieSpecialHandler, so renaming one breaks its ability.
     */
    private static final String[] ELITE_TYPES = {"Tank", "Alpha", "Trapper", "Scout", "Healer", "Explosive"};

    @SubscribeEvent
    public void onEntityJoinWorld(EntityJoinWorldEvent event) {
        if (!(event.getWorld() instanceof ServerWorld) || !(event.getEntity() instanceof ZombieEntity)) return;
        if (!ModConfig.ENABLE_ELITE_ZOMBIES) return;

        ZombieEntity zombie = (ZombieEntity) event.getEntity();
        CompoundNBT data = zombie.getPersistentData();
        // Rolled once per zombie; the mark is saved with it, so a reload does not roll again.
        // Player zombies keep the player's name.
        if (data.func_74767_n("EliteChecked") || data.func_74767_n("IsPlayerZombie")) return;
        data.func_74757_a("EliteChecked", true);

        boolean bloodMoon = SmartZombiesMod.bloodMoonHandler.isActive();
        // For example, a base of 0.1 with a bonus of 0.2 gives 0.3 during a Blood Moon. nextDouble
        // lies in [0, 1), so 1.0 always succeeds and 0 never does, and a forced Blood Moon skips
        // the roll entirely.
        double chance = ModConfig.ELITE_ZOMBIE_CHANCE + (bloodMoon ? ModConfig.BLOOD_MOON_ELITE_CHANCE_BONUS : 0.0);
        if ((bloodMoon && ModConfig.BLOOD_MOON_FORCE_ELITE) || RANDOM.nextDouble() < chance) {
            makeElite(zombie);
        }
    }

    private static void makeElite(ZombieEntity zombie) {
        String type;
        // Redrawing Trapper while trappers are disabled leaves the other five types equally
        // likely.
        do {
            type = ELITE_TYPES[RANDOM.nextInt(ELITE_TYPES.length)];
        } while (type.equals("Trapper") && !ModConfig.ENABLE_TRAPPER_ZOMBIES);

        switch (type) {
            case "Tank":
                multiplyMaxHealth(zombie, ModConfig.TANK_HEALTH_MULTIPLIER);
                break;
            case "Alpha":
                multiplyMaxHealth(zombie, ModConfig.ALPHA_HEALTH_MULTIPLIER);
                break;
            case "Trapper":
                multiplyMaxHealth(zombie, ModConfig.TRAPPER_HEALTH_MULTIPLIER);
                zombie.getPersistentData().func_74757_a("IsTrapper", true);
                break;
            // Scout, Healer and Explosive keep normal health, and their behaviour comes only from
            // the EliteType tag.
            default:
                break;
        }
        zombie.getPersistentData().func_74778_a("EliteType", type);

        if (ModConfig.SHOW_ELITE_NAMES) {
            zombie.func_200203_b(new StringTextComponent(type + " Zombie"));
            zombie.func_174805_g(true);
        }
        if (ModConfig.ELITE_ZOMBIES_GLOW) {
            zombie.func_184195_f(true);
        }
        SmartZombiesMod.LOGGER.debug("§6[ELITE] {} Zombie spawned at {}", type, zombie.func_233580_cy_());
    }

    /**
     * Multiplies the base max health and heals the zombie to full
     */
    static void multiplyMaxHealth(ZombieEntity zombie, float multiplier) {
        ModifiableAttributeInstance maxHealth = zombie.func_110148_a(Attributes.field_233818_a_);
        // Only the base is multiplied, so two calls compound: 20 with 1.5 twice gives 45. Healing
        // afterwards makes the new maximum the current health.
        maxHealth.func_111128_a(maxHealth.func_111125_b() * multiplier);
        zombie.func_70606_j(zombie.func_110138_aP());
    }
}
