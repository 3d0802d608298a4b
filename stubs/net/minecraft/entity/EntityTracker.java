// Stand-in for Minecraft 1.6.4's net.minecraft.entity.EntityTracker: the entries of a server world's
// tracked entities. Nothing is sent anywhere.
package net.minecraft.entity;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class EntityTracker {
	/** trackedEntities */
	private Set field_72793_b = new HashSet();

	public void trackEntity(Entity entity) {
		// Tracking an entity twice adds a second entry here; the game throws instead.
		field_72793_b.add(new EntityTrackerEntry(entity, entity instanceof EntityLivingBase ? 80 : 64));
	}

	public void untrackEntity(Entity entity) {
		for (Iterator i = field_72793_b.iterator(); i.hasNext(); ) {
			if (((EntityTrackerEntry) i.next()).field_73132_a == entity) {
				i.remove();
			}
		}
	}
}
