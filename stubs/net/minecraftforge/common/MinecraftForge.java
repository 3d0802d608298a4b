// Stand-in for Forge's net.minecraftforge.common.MinecraftForge: holds the event bus.
package net.minecraftforge.common;

import net.minecraftforge.event.EventBus;

public class MinecraftForge {
	/** Replaced by the loader on a fresh start. */
	public static EventBus EVENT_BUS = new EventBus();
}
