// Stand-in for Minecraft 1.6.4's net.minecraft.entity.ai.EntityAIVillagerMate: a plain game task that never starts.
package net.minecraft.entity.ai;

import net.minecraft.entity.passive.EntityVillager;

public class EntityAIVillagerMate extends EntityAIBase {
	/**
	 * The villager is ignored and no mutex bits are set, unlike the game's task.
	 */
	public EntityAIVillagerMate(EntityVillager villager) {
	}
}
