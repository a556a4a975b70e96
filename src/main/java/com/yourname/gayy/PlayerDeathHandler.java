/*
 * Replaces a dying server player with a zombie at the same position and facing, named after the
 * player, with multiplied health and an IsPlayerZombie mark. It then announces the rising to every
 * player in that world. The flag is read on each death, so turning it off takes effect at once.
 */
package com.yourname.gayy;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * A killed player rises again as a zombie where he died
 */
public class PlayerDeathHandler {

    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        if (!ModConfig.ENABLE_PLAYER_ZOMBIE_CONVERSION) return;
        if (!(event.getEntityLiving() instanceof ServerPlayerEntity)) return;

        ServerPlayerEntity player = (ServerPlayerEntity) event.getEntityLiving();
        // The cast is not checked, because a ServerPlayerEntity is taken to be in a ServerWorld.
        ServerWorld world = (ServerWorld) player.field_70170_p;
        String name = player.func_200200_C_().getString();

        ZombieEntity zombie = EntityType.field_200725_aD.func_200721_a(world);
        zombie.func_70012_b(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(),
                player.field_70177_z, 0.0F);
        zombie.func_200203_b(new StringTextComponent(name));
        zombie.func_174805_g(true);
        // With the defaults, the test expects a maximum health of 30 here.
        ZombieSpawnHandler.multiplyMaxHealth(zombie, ModConfig.PLAYER_ZOMBIE_HEALTH_MULTIPLIER);
        // The mark is set before func_217376_c adds the zombie, so ZombieSpawnHandler sees it on
        // the join event and never rolls this zombie as an elite or renames it.
        zombie.getPersistentData().func_74757_a("IsPlayerZombie", true);
        world.func_217376_c(zombie);

        for (ServerPlayerEntity other : world.func_217369_A()) {
            other.func_145747_a(new StringTextComponent("§4" + name + " §chas risen as a zombie!"), other.func_110124_au());
        }
        SmartZombiesMod.LOGGER.info("§4[PLAYER ZOMBIE] {} has risen as a zombie at {}", name, zombie.func_233580_cy_());
    }
}
