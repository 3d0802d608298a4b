// Stand-in for FML's cpw.mods.fml.common.registry.TickRegistry: keeps the tick handlers of each side.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

public class TickRegistry {
	private static EnumMap<Side, List<ITickHandler>> handlers = new EnumMap<Side, List<ITickHandler>>(Side.class);

	public static void registerTickHandler(ITickHandler handler, Side side) {
		getTickHandlers(side).add(handler);
	}

	/** The live list of one side's handlers, in the order they were registered. */
	public static List<ITickHandler> getTickHandlers(Side side) {
		if (!handlers.containsKey(side)) {
			handlers.put(side, new ArrayList<ITickHandler>());
		}
		return handlers.get(side);
	}

	/** A fresh start: no handler of any side. */
	public static void clear() {
		handlers.clear();
	}
}
