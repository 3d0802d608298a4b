package melvero.Revamp;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;

import java.util.EnumSet;

/**
 * Client tick handler holding the handler shared with the event bus. Client-side entities are never
 * queued, so there is no per-tick work here yet.
 */
public class ClientTickerRevamp implements ITickHandler {

	/**
	 * The same handler the server ticker and the event bus hold; the load test checks both tickers
	 * share one instance.
	 */
	EntityEventHandler evh;

	public ClientTickerRevamp(EntityEventHandler evh) {
		this.evh = evh;
	}

	@Override
	public void tickStart(EnumSet<TickType> type, Object... tickData) {
	}

	@Override
	public void tickEnd(EnumSet<TickType> type, Object... tickData) {
	}

	@Override
	public EnumSet<TickType> ticks() {
		// Registered for client ticks only, and both tick methods are empty, so each client tick
		// does no work here.
		return EnumSet.of(TickType.CLIENT);
	}

	@Override
	public String getLabel() {
		return null;
	}

}
