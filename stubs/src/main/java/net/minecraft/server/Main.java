// Stand-in for the Forge dedicated server: loads one @Mod class, ticks one flat overworld with Steve, runs console commands.
package net.minecraft.server;

import static com.mojang.brigadier.arguments.IntegerArgumentType.getInteger;
import static com.mojang.brigadier.arguments.IntegerArgumentType.integer;
import static net.minecraft.command.Commands.func_197056_a;
import static net.minecraft.command.Commands.func_197057_a;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.function.Consumer;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Main extends MinecraftServer {
    public final ServerWorld world = new ServerWorld(World.field_234918_g_);
    public final ServerPlayerEntity steve = new ServerPlayerEntity(world, "Steve");
    public final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();
    private final CommandSource console = new CommandSource(this, 4);

    public static void main(String[] args) throws Exception {
        // Takes the mod's class name as its first argument, unlike the real server, which finds
        // mods in its mods folder.
        Main server = new Main(args[0]);
        // A server ticks its worlds before it reads the console
        server.tick();
        System.out.println("Done! Type commands, or stop.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            server.run(line);
        }
    }

    /** Loads the mod as Forge does, on an empty event bus, then adds Steve at 0 64 0. */
    public Main(String modClass) throws ReflectiveOperationException {
        Class<?> mod = Class.forName(modClass);
        if (!mod.isAnnotationPresent(Mod.class)) {
            throw new IllegalArgumentException(modClass + " is not a @Mod class");
        }
        MinecraftForge.EVENT_BUS = new IEventBus();
        IEventBus modBus = FMLJavaModLoadingContext.begin().getModEventBus();
        mod.getConstructor().newInstance();
        modBus.post(new FMLCommonSetupEvent());
        registerCommands();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        place(steve, new BlockPos(0, 64, 0));
        world.func_217376_c(steve);
    }

    @Override
    public ServerWorld func_241755_D_() {
        return world;
    }

    public void run(String line) {
        String command = line.trim().startsWith("/") ? line.trim().substring(1) : line.trim();
        if (command.isEmpty()) {
            return;
        }
        try {
            dispatcher.execute(command, console);
        } catch (CommandSyntaxException e) {
            System.out.println(e.getMessage());
        }
    }

    /**
     * Only this one world is ticked, between a start and an end world tick event.
     */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.START, world));
        world.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, world));
    }

    private static void place(Entity entity, BlockPos pos) {
        entity.func_70012_b(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5, 0.0F, 0.0F);
    }

    /**
     * These commands only imitate vanilla ones: spawn, tick, entities and block have no vanilla
     * match, and time set takes only a tick count.
     */
    private void registerCommands() {
        dispatcher.register(func_197057_a("time").then(func_197057_a("set").then(func_197056_a("ticks", integer(0))
                .executes(c -> {
                    world.func_241114_a_(getInteger(c, "ticks"));
                    System.out.println("Set the time to " + getInteger(c, "ticks"));
                    return 1;
                }))));
        dispatcher.register(func_197057_a("tick").then(func_197056_a("n", integer(1)).executes(c -> {
            for (int i = 0; i < getInteger(c, "n"); i++) {
                tick();
            }
            System.out.println("Day " + world.func_72820_D() / 24000L + ", time of day " + world.func_72820_D() % 24000L);
            return 1;
        })));
        LiteralArgumentBuilder<CommandSource> summon = func_197057_a("summon");
        for (EntityType<?> type : Arrays.asList(EntityType.field_200725_aD, EntityType.field_200784_at, EntityType.field_200795_i)) {
            summon.then(func_197057_a(type.toString()).then(position(pos -> {
                Entity entity = type.func_200721_a(world);
                place(entity, pos);
                world.func_217376_c(entity);
                System.out.println("Summoned new " + type);
            })));
        }
        dispatcher.register(summon);
        dispatcher.register(func_197057_a("spawn").then(position(pos -> {
            ZombieEntity zombie = EntityType.field_200725_aD.func_200721_a(world);
            place(zombie, pos);
            // The event's result is not checked, so the zombie joins even if the event denies the
            // spawn, unlike Forge.
            MinecraftForge.EVENT_BUS.post(new LivingSpawnEvent.CheckSpawn(zombie, world,
                    zombie.func_226277_ct_(), zombie.func_226278_cu_(), zombie.func_226281_cx_(), SpawnReason.NATURAL));
            world.func_217376_c(zombie);
            System.out.println("Spawned zombie at " + pos);
        })));
        dispatcher.register(func_197057_a("tp").then(position(pos -> {
            place(steve, pos);
            System.out.println("Teleported Steve to " + pos);
        })));
        dispatcher.register(func_197057_a("kill").executes(c -> {
            steve.func_70097_a(new DamageSource("outOfWorld"), Float.MAX_VALUE);
            System.out.println("Killed Steve");
            return 1;
        }));
        dispatcher.register(func_197057_a("entities").executes(c -> {
            for (Entity entity : world.getEntities()) {
                LivingEntity living = (LivingEntity) entity;
                LivingEntity target = entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null;
                System.out.println(entity.func_200600_R() + " " + entity.func_233580_cy_()
                        + " health=" + living.func_110143_aJ() + "/" + living.func_110138_aP()
                        + " name=" + entity.func_200200_C_().getString()
                        + " target=" + (target == null ? "-" : target.func_200200_C_().getString())
                        + " effects=" + living.func_70651_bq() + " glow=" + entity.func_225510_bt_()
                        + " data=" + entity.getPersistentData());
            }
            return 1;
        }));
        dispatcher.register(func_197057_a("block").then(position(pos ->
                System.out.println(pos + " " + world.func_180495_p(pos).func_177230_c()))));
    }

    /**
     * Coordinates are plain integers with no ~ or ^ forms, unlike Minecraft's position arguments.
     */
    private static RequiredArgumentBuilder<CommandSource, Integer> position(Consumer<BlockPos> action) {
        return func_197056_a("x", integer()).then(func_197056_a("y", integer()).then(func_197056_a("z", integer())
                .executes(c -> {
                    action.accept(new BlockPos(getInteger(c, "x"), getInteger(c, "y"), getInteger(c, "z")));
                    return 1;
                })));
    }
}
