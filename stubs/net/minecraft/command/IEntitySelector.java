// Stand-in for Minecraft 1.6.4's net.minecraft.command.IEntitySelector: a filter of entities.
package net.minecraft.command;

import net.minecraft.entity.Entity;

public interface IEntitySelector {
	/** isEntityApplicable */
	boolean func_82704_a(Entity entity);
}
