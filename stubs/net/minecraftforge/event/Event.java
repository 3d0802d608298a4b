// Stand-in for Forge's net.minecraftforge.event.Event: an event that listeners may cancel.
package net.minecraftforge.event;

public class Event {
	private boolean canceled;

	/**
	 * Any event may be cancelled here; Forge throws for events not marked cancelable.
	 */
	public void setCanceled(boolean cancel) {
		canceled = cancel;
	}

	public boolean isCanceled() {
		return canceled;
	}
}
