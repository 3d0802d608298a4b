// Stand-in for Minecraft 1.6.4's net.minecraft.entity.ai.EntityAIWander: a plain game task that never
// starts; the mod reads its private speed.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public class EntityAIWander extends EntityAIBase {
	/** speed */
	private double field_75454_e;

	/**
	 * Only the speed is kept, and no mutex bits are set, unlike the game's task.
	 */
	public EntityAIWander(EntityCreature creature, double speed) {
		field_75454_e = speed;
	}
}
