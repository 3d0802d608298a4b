// Stand-in for Minecraft 1.6.4's net.minecraft.world.WorldServer: a World whose entities are tracked.
package net.minecraft.world;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityTracker;

public class WorldServer extends World {
	private EntityTracker tracker = new EntityTracker();

	/** getEntityTracker */
	public EntityTracker func_73039_n() {
		return tracker;
	}

	protected void onEntityAdded(Entity entity) {
		tracker.trackEntity(entity);
	}

	protected void onEntityRemoved(Entity entity) {
		tracker.untrackEntity(entity);
	}
}
