// Stand-in for Minecraft 1.6.4's net.minecraft.entity.ai.EntityAIMoveTowardsRestriction: a plain game task that never starts.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public class EntityAIMoveTowardsRestriction extends EntityAIBase {
	/**
	 * Arguments are ignored and no mutex bits are set, unlike the game's task.
	 */
	public EntityAIMoveTowardsRestriction(EntityCreature creature, double speed) {
	}
}
