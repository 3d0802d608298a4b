// Stand-in for Minecraft 1.6.4's net.minecraft.entity.ai.EntitySenses: no line of sight is worked out.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;

public class EntitySenses {
	/** canSee: always true here. */
	public boolean func_75522_a(Entity entity) {
		return true;
	}
}
