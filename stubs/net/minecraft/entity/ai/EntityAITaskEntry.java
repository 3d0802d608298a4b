// Stand-in for Minecraft 1.6.4's net.minecraft.entity.ai.EntityAITaskEntry: a task and its priority.
package net.minecraft.entity.ai;

public class EntityAITaskEntry {
	/** action */
	public EntityAIBase field_75733_a;
	/** priority */
	public int field_75731_b;

	public EntityAITaskEntry(int priority, EntityAIBase action) {
		field_75731_b = priority;
		field_75733_a = action;
	}
}
