// Stand-in for Minecraft 1.6.4's net.minecraft.entity.passive.EntityTameable: an animal a player may tame.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.world.World;

public abstract class EntityTameable extends EntityAgeable {
	public boolean tamed;

	public EntityTameable(World world) {
		super(world);
	}

	/** isTamed */
	public boolean func_70909_n() {
		return tamed;
	}
}
