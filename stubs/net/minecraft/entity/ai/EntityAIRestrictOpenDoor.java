// Stand-in for Minecraft 1.6.4's net.minecraft.entity.ai.EntityAIRestrictOpenDoor: a plain game task that never starts.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public class EntityAIRestrictOpenDoor extends EntityAIBase {
	/**
	 * The creature is ignored here, unlike the game's task.
	 */
	public EntityAIRestrictOpenDoor(EntityCreature creature) {
	}
}
