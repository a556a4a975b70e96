package com.yourname.gayy;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Smart Zombies Mod - Main Class
 * Makes zombies smarter by adding AI and combat abilities!
 */
@Mod(SmartZombiesMod.MOD_ID)
public class SmartZombiesMod {

    // Mod info
    public static final String MOD_ID = "smartzombies";
    public static final Logger LOGGER = LogManager.getLogger();

    private int cleanupTimer = 0;

    // Blood Moon Handler (public for access from other handlers)
    public static BloodMoonHandler bloodMoonHandler;

    public SmartZombiesMod() {
        // Register setup events
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);

        // Register forge events
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(new ZombieSpawnHandler());
        MinecraftForge.EVENT_BUS.register(new ZombieAIHandler());
        MinecraftForge.EVENT_BUS.register(new PlayerDeathHandler());
        MinecraftForge.EVENT_BUS.register(new ZombieSpecialHandler());
        MinecraftForge.EVENT_BUS.register(new DayNightHandler());

        // Blood Moon and Trapper systems
        bloodMoonHandler = new BloodMoonHandler();
        // The static field is assigned before this registration, so the shared reference and the
        // instance receiving events are the same object.
        MinecraftForge.EVENT_BUS.register(bloodMoonHandler);
        MinecraftForge.EVENT_BUS.register(new ZombieTrapHandler());

        // Horde spawn system (toggleable)
        MinecraftForge.EVENT_BUS.register(new ZombieHordeSpawnHandler());
    }

    private void setup(final FMLCommonSetupEvent event) {
        LOGGER.info("Smart Zombies Mod is loading!");
        LOGGER.info("Features: Scout, Healer, Explosive, Trapper zombies and more!");
        LOGGER.info("Progressive night system: Night gets 2 minutes longer every 10 days!");
        // These log lines repeat ModConfig defaults as fixed text and must be edited by hand when
        // those values change.
        LOGGER.info("§4BLOOD MOON SYSTEM: Random hordes every 7-15 days with Speed I!");
        LOGGER.info("§5TRAPPER ZOMBIES: Watch out for deadly traps!");
        LOGGER.info("§6HORDE SPAWN: Groups of 3-8 zombies (toggle with command)!");
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        // Register /smartzombies commands
        ModCommand.register(event.getDispatcher());
        LOGGER.info("Smart Zombies commands registered!");
    }

    /**
     * When zombie spawns, enhance AI
     */
    @SubscribeEvent
    public void onEntityJoinWorld(EntityJoinWorldEvent event) {
        // Every zombie added to a world passes through here, including horde members spawned by
        // ZombieHordeSpawnHandler.
        if (event.getEntity() instanceof ZombieEntity) {
            ZombieAIHandler.enhanceZombieAI((ZombieEntity) event.getEntity());
        }
    }

    /**
     * The zombies loaded in the world that pass the filter
     */
    public static List<ZombieEntity> findZombies(ServerWorld world, Predicate<ZombieEntity> filter) {
        return world.func_217482_a(null, ZombieEntity.class::isInstance).stream()
                .map(ZombieEntity.class::cast).filter(filter).collect(Collectors.toList());
    }

    /**
     * Periodic cleanup of old blocks (gradual, low-lag)
     */
    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        // Only run in end phase
        if (event.phase == TickEvent.Phase.END) {
            // The END check limits cleanup to one call per world per tick, because the event fires
            // for both phases. The timer is shared across all worlds, so with three worlds loaded
            // it reaches 1200 after about 400 ticks.
            cleanupTimer++;

            // Run cleanup every tick but gradual
            ZombieAIHandler.cleanupOldBlocksGradual(event.world, ModConfig.CLEANUP_BLOCKS_PER_TICK);

            // Reset timer every 60 seconds
            if (cleanupTimer >= 1200) {
                cleanupTimer = 0;
            }
        }
    }
}
