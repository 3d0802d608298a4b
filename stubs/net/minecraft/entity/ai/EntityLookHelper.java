// Stand-in for Minecraft 1.6.4's net.minecraft.entity.ai.EntityLookHelper: keeps where it was told to look.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;

public class EntityLookHelper {
	public double posX, posY, posZ;

	/** setLookPositionWithEntity: the entity's eyes. */
	public void func_75651_a(Entity entity, float yawSpeed, float pitchSpeed) {
		func_75650_a(entity.field_70165_t, entity.field_70163_u + entity.func_70047_e(), entity.field_70161_v, yawSpeed, pitchSpeed);
	}

	/** setLookPosition */
	public void func_75650_a(double x, double y, double z, float yawSpeed, float pitchSpeed) {
		// The speeds are dropped here; the game keeps them.
		posX = x;
		posY = y;
		posZ = z;
	}
}
