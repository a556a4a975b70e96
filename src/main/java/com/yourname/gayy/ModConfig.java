package com.yourname.gayy;

/**
 * Configuration for Smart Zombies Mod
 * All values can be changed here - adjust to tune gameplay!
 */
public class ModConfig {

    // === SPAWN SETTINGS ===

    /** How often zombies replace regular zombies (0.0 - 1.0) */
    public static double ZOMBIE_SPAWN_CHANCE = 0.7;

    /** Chance for zombies to have weapon/armor (0.0 - 1.0) */
    public static double EQUIPMENT_CHANCE = 0.03;

    /** Chance for zombie to become elite (HP and damage buff) */
    public static double ELITE_ZOMBIE_CHANCE = 0.15;

    // === FEATURE TOGGLES ===

    /** Enable zombies attacking animals (chickens, pigs, etc.) */
    public static boolean ENABLE_ANIMAL_ATTACKS = true;

    /** Enable killed players becoming zombies */
    public static boolean ENABLE_PLAYER_ZOMBIE_CONVERSION = true;

    /** Show elite zombie names (e.g. "Alpha Zombie") */
    public static boolean SHOW_ELITE_NAMES = true;

    /** Elite zombies have glowing effect */
    public static boolean ELITE_ZOMBIES_GLOW = true;

    /** Zombies can spawn in groups (hordes) */
    public static boolean ENABLE_HORDE_SPAWN = false;

    /** Chance for zombie to spawn with a horde */
    public static double HORDE_SPAWN_CHANCE = 0.3;

    /** Minimum horde size */
    public static int HORDE_MIN_SIZE = 3;

    /** Maximum horde size */
    public static int HORDE_MAX_SIZE = 8;

    // === AI SETTINGS ===

    /** How far zombies can detect players (blocks) */
    public static double DETECTION_RANGE = 100.0;

    /** How far zombies can hear player sounds */
    public static double SOUND_DETECTION_RANGE = 50.0;

    /** Ticks between target changes (lower = faster switching) */
    public static int RETARGET_DELAY = 40; // 2 seconds

    /** Ignore walls and always see player (true) or need line-of-sight (false) */
    public static boolean ALWAYS_SEE_PLAYER = false;

    // === BLOCK BUILDING SETTINGS ===

    /** Ticks between block placements (lower = faster building) */
    public static int PLACE_DELAY = 3;

    /** Ticks to break a block */
    public static int BREAK_TIME = 40;

    /** Maximum blocks to remember for cleanup */
    public static int MAX_STORED_BLOCKS = 2000;

    /** How many blocks to check per tick during cleanup (lower = better performance, slower restoration) */
    public static int CLEANUP_BLOCKS_PER_TICK = 10;

    // === ELITE ZOMBIE TYPES ===

    /** Tank zombie health multiplier */
    public static float TANK_HEALTH_MULTIPLIER = 2.0f;

    /** Alpha zombie health multiplier */
    public static float ALPHA_HEALTH_MULTIPLIER = 1.5f;

    /** Player zombie health multiplier */
    public static float PLAYER_ZOMBIE_HEALTH_MULTIPLIER = 1.5f;

    /** Trapper zombie health multiplier */
    public static float TRAPPER_HEALTH_MULTIPLIER = 1.2f;

    /** Radius (blocks) used when zombies crowd together to build */
    public static int CROWD_BUILD_RADIUS = 2;

    // === MEMORY SYSTEM (Smart Pathfinding) ===

    /** How long zombies remember last known player position (ticks) - 30 seconds */
    public static int MEMORY_DURATION = 600;

    /** Enable memory system - zombies search for lost players */
    public static boolean ENABLE_MEMORY_SYSTEM = true;

    /** Radius around last known position to search (blocks) */
    public static double MEMORY_SEARCH_RADIUS = 20.0;

    // === ANTI-STUCK SETTINGS ===

    /** How often to check if zombie is stuck (ticks) - 3 seconds */
    public static int STUCK_CHECK_DELAY = 60;

    /** Minimum distance to move to not be considered stuck (blocks) */
    public static double STUCK_DISTANCE_THRESHOLD = 1.0;

    /** How many ticks to wait before trying alternative path after getting stuck */
    public static int PATHFINDING_RETRY_DELAY = 100;

    // === CHEST BREAKING SETTINGS ===

    /** Enable chest breaking to loot gear */
    public static boolean ENABLE_CHEST_BREAKING = true;

    /** Ticks to break through a chest (3 seconds) */
    public static int CHEST_BREAK_TIME = 60;

    /** Range to detect chests while moving */
    public static double CHEST_SEARCH_RANGE = 8.0;

    /** Chance to equip better gear from chest (vs just looting) */
    public static double CHEST_EQUIP_CHANCE = 0.5;

    // === SMART CLIMBING SETTINGS ===

    /** Enable smart climbing when seeing player on terrain */
    public static boolean ENABLE_CLIMBING = true;

    /** Vertical speed when climbing (blocks per tick) */
    public static double CLIMB_SPEED = 0.15;

    /** How often to check for climbing opportunities (ticks) */
    public static int CLIMB_CHECK_DELAY = 10;

    // === SMART NAVIGATION SETTINGS ===

    /** Enable smart navigation */
    public static boolean ENABLE_SMART_NAVIGATION = true;

    /** Enable tunneling through hills/mountains */
    public static boolean ENABLE_TUNNELING = true;

    /** Minimum height difference to consider tunneling (blocks) */
    public static int TUNNEL_HEIGHT_DIFFERENCE = 5;

    /** Maximum distance behind hill to start digging (blocks) */
    public static double TUNNEL_MAX_DISTANCE = 30.0;

    /** Ticks to dig through each block when tunneling */
    public static int TUNNEL_BREAK_TIME = 60;

    /** Avoid digging into lava/water entrances */
    public static boolean TUNNEL_AVOID_LAVA = true;

    /** Place torches in tunnels to light the way */
    public static boolean TUNNEL_PLACE_TORCHES = false;

    // === HEIGHT-BASED AGGRESSION SETTINGS ===

    /** Enable height-based aggression */
    public static boolean ENABLE_HEIGHT_AGGRESSION = true;

    /** Height advantage (blocks) where zombies build towers to reach player */
    public static int HEIGHT_BUILD_THRESHOLD = 3;

    /** Height advantage threshold for speed boost when player is above */
    public static int HEIGHT_SPEED_BOOST_THRESHOLD = 5;

    // === BLOOD MOON SETTINGS ===

    /** Enable Blood Moon horde system */
    public static boolean ENABLE_BLOOD_MOON = true;

    /** Minimum days between blood moons */
    public static int BLOOD_MOON_MIN_DAYS = 7;

    /** Maximum days between blood moons */
    public static int BLOOD_MOON_MAX_DAYS = 15;

    /** Duration of blood moon night (ticks) - 10 minutes = 12000 ticks */
    public static int BLOOD_MOON_DURATION = 12000;

    /** Blood moon spawn rate multiplier (1.0 = normal, 2.0 = double) */
    public static double BLOOD_MOON_SPAWN_MULTIPLIER = 4.0;

    /** Blood moon zombie speed (0 = normal, 1 = Speed I, 2 = Speed II, etc.) */
    public static int BLOOD_MOON_SPEED_AMPLIFIER = 1;

    /** Blood moon damage amplifier (0 = normal, 1 = Strength I, 2 = Strength II, etc.) */
    public static int BLOOD_MOON_DAMAGE_AMPLIFIER = 1;

    /** Blood moon force elite zombies (100% chance) */
    public static boolean BLOOD_MOON_FORCE_ELITE = false;

    /** Blood moon elite zombie chance bonus (added to base ELITE_ZOMBIE_CHANCE) */
    public static double BLOOD_MOON_ELITE_CHANCE_BONUS = 0.25;

    // === ZOMBIE TRAPPER SETTINGS ===

    /** Enable Trapper zombie special ability */
    public static boolean ENABLE_TRAPPER_ZOMBIES = true;

    /** Cooldown between trap placements (ticks) - 15 seconds default */
    public static int TRAP_PLACE_COOLDOWN = 300;

    /** Range to place traps from (blocks) */
    public static double TRAP_PLACE_RANGE = 15.0;

    /** How often trapper checks for optimal trap position (ticks) */
    public static int TRAP_SEARCH_INTERVAL = 100;

    // Trap type weights (should add up to 1.0)
    public static double TRAP_TNT_CHANCE = 0.2; // 20% TNT trap

    /**
     * This weight is part of the same 1.0 budget as the TNT, pit, lava and pressure plate weights.
     * With the current values the five add to exactly 1.0.
     */
    public static double TRAP_WEB_CHANCE = 0.4; // 40% Web maze

    public static double TRAP_PIT_CHANCE = 0.2; // 20% Pit trap

    public static double TRAP_LAVA_CHANCE = 0.1; // 10% Lava bucket trap

    public static double TRAP_PRESSURE_PLATE_CHANCE = 0.1; // 10% Pressure plate trap

    /** TNT trap settings */
    public static int TRAP_TNT_FUSE = 40; // 2 seconds delay before explosion

    /** Pit trap settings */
    public static int TRAP_PIT_DEPTH = 5; // Depth of the pit

    /** Hide pressure plates (true = place under blocks) */
    public static boolean TRAP_HIDE_PLATES = true;

    // === PROGRESSIVE DIFFICULTY ===

    /** Enable progressive difficulty (night gets longer over time) */
    public static boolean ENABLE_PROGRESSIVE_NIGHTS = true;

    // === HELPER METHODS ===

    /**
     * Reset all settings to default values
     */
    public static void loadDefaults() {
        // Every value here repeats its field initializer above, so a changed default must be
        // edited in both places. A new field also needs a line here, or this reset will leave it
        // at whatever it was last set to.
        ZOMBIE_SPAWN_CHANCE = 0.7;
        EQUIPMENT_CHANCE = 0.03;
        ELITE_ZOMBIE_CHANCE = 0.15;
        ENABLE_ANIMAL_ATTACKS = true;
        ENABLE_PLAYER_ZOMBIE_CONVERSION = true;
        SHOW_ELITE_NAMES = true;
        ELITE_ZOMBIES_GLOW = true;
        // Horde spawning stays off by default. The horde handler is still registered at startup
        // and returns early while this is false.
        ENABLE_HORDE_SPAWN = false;
        // The handler rolls nextDouble() < this chance, so 0.0 never spawns a horde and 1.0 spawns
        // one on every qualifying zombie spawn.
        HORDE_SPAWN_CHANCE = 0.3;
        // HORDE_MIN_SIZE must not exceed HORDE_MAX_SIZE. The horde handler passes MAX - MIN + 1 to
        // Random.nextInt, which throws when that is zero or less. With 3 and 8 that is nextInt(6),
        // which gives sizes 3 to 8 inclusive.
        HORDE_MIN_SIZE = 3;
        HORDE_MAX_SIZE = 8;
        DETECTION_RANGE = 100.0;
        SOUND_DETECTION_RANGE = 50.0;
        RETARGET_DELAY = 40;
        ALWAYS_SEE_PLAYER = false;
        PLACE_DELAY = 3;
        BREAK_TIME = 40;
        MAX_STORED_BLOCKS = 2000;
        // SmartZombiesMod passes this count on every world tick, in the END phase only. Each
        // loaded world gets its own call, so the total work per server tick grows with the number
        // of worlds.
        CLEANUP_BLOCKS_PER_TICK = 10;
        TANK_HEALTH_MULTIPLIER = 2.0f;
        ALPHA_HEALTH_MULTIPLIER = 1.5f;
        PLAYER_ZOMBIE_HEALTH_MULTIPLIER = 1.5f;
        TRAPPER_HEALTH_MULTIPLIER = 1.2f;
        CROWD_BUILD_RADIUS = 2;
        MEMORY_DURATION = 600;
        MEMORY_SEARCH_RADIUS = 20.0;
        STUCK_CHECK_DELAY = 60;
        STUCK_DISTANCE_THRESHOLD = 1.0;
        PATHFINDING_RETRY_DELAY = 100;
        CHEST_BREAK_TIME = 60;
        CHEST_SEARCH_RANGE = 8.0;
        CHEST_EQUIP_CHANCE = 0.5;
        CLIMB_SPEED = 0.15;
        CLIMB_CHECK_DELAY = 10;
        TUNNEL_HEIGHT_DIFFERENCE = 5;
        TUNNEL_MAX_DISTANCE = 30.0;
        TUNNEL_BREAK_TIME = 60;
        TUNNEL_AVOID_LAVA = true;
        TUNNEL_PLACE_TORCHES = false;
        ENABLE_HEIGHT_AGGRESSION = true;
        HEIGHT_BUILD_THRESHOLD = 3;
        HEIGHT_SPEED_BOOST_THRESHOLD = 5;
        ENABLE_BLOOD_MOON = true;
        // The setup log in SmartZombiesMod prints "7-15 days" and "3-8" as fixed text. Changing
        // these day or horde-size defaults leaves that message out of step.
        BLOOD_MOON_MIN_DAYS = 7;
        BLOOD_MOON_MAX_DAYS = 15;
        // At 20 ticks per second, 12000 ticks is 600 seconds, which is 10 minutes.
        BLOOD_MOON_DURATION = 12000;
        BLOOD_MOON_SPAWN_MULTIPLIER = 4.0;
        BLOOD_MOON_SPEED_AMPLIFIER = 1;
        BLOOD_MOON_DAMAGE_AMPLIFIER = 1;
        BLOOD_MOON_FORCE_ELITE = false;
        // This bonus is added to ELITE_ZOMBIE_CHANCE. With defaults that is 0.15 + 0.25 = 0.40.
        BLOOD_MOON_ELITE_CHANCE_BONUS = 0.25;
        ENABLE_TRAPPER_ZOMBIES = true;
        TRAP_PLACE_COOLDOWN = 300;
        TRAP_PLACE_RANGE = 15.0;
        TRAP_SEARCH_INTERVAL = 100;
        // The five trap weights, 0.2 + 0.4 + 0.2 + 0.1 + 0.1, sum to exactly 1.0. Raising one
        // means lowering others to keep that sum.
        TRAP_TNT_CHANCE = 0.2;
        TRAP_WEB_CHANCE = 0.4;
        TRAP_PIT_CHANCE = 0.2;
        TRAP_LAVA_CHANCE = 0.1;
        TRAP_PRESSURE_PLATE_CHANCE = 0.1;
        TRAP_TNT_FUSE = 40;
        TRAP_PIT_DEPTH = 5;
        TRAP_HIDE_PLATES = true;
        // These toggles are declared below this method. A static method may refer to static fields
        // declared later in the class, so their position does not matter for the reset.
        ENABLE_BLOCK_BUILDING = true;
        ENABLE_BREAKING = true;
        ENABLE_MEMORY_SYSTEM = true;
        ENABLE_CHEST_BREAKING = true;
        ENABLE_CLIMBING = true;
        ENABLE_SMART_NAVIGATION = true;
        ENABLE_TUNNELING = true;
        ENABLE_ELITE_ZOMBIES = true;
        ENABLE_PROGRESSIVE_NIGHTS = true;
    }

    /**
     * Master feature toggles
     */
    public static boolean ENABLE_BLOCK_BUILDING = true;

    /**
     * This master toggle is reset to true by loadDefaults along with the others.
     */
    public static boolean ENABLE_BREAKING = true;

    /**
     * This master toggle is reset to true by loadDefaults along with the others.
     */
    public static boolean ENABLE_ELITE_ZOMBIES = true;
}
