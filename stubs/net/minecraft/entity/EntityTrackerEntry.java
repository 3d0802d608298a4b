// Stand-in for Minecraft 1.6.4's net.minecraft.entity.EntityTrackerEntry: one tracked entity and its range.
package net.minecraft.entity;

public class EntityTrackerEntry {
	/** myEntity */
	public Entity field_73132_a;
	/** blocksDistanceThreshold */
	public int field_73130_b;

	public EntityTrackerEntry(Entity entity, int range) {
		field_73132_a = entity;
		field_73130_b = range;
	}
}
