// Stand-in for Forge's MinecraftForge: the game event bus (the stand-in server replaces it at each load).
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /**
     * Not final here, unlike Forge, so it can be replaced.
     */
    public static IEventBus EVENT_BUS = new IEventBus();
}
