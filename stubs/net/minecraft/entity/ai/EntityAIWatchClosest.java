// Stand-in for Minecraft 1.6.4's net.minecraft.entity.ai.EntityAIWatchClosest: a plain game task that never starts.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityAIWatchClosest extends EntityAIBase {
	/**
	 * Arguments are ignored and no mutex bits are set, unlike the game's task.
	 */
	public EntityAIWatchClosest(EntityLiving watcher, Class watched, float distance) {
	}
}
