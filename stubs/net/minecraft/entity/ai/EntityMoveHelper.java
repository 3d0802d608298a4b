// Stand-in for Minecraft 1.6.4's net.minecraft.entity.ai.EntityMoveHelper: keeps where it was told to go.
// It moves nothing.
package net.minecraft.entity.ai;

public class EntityMoveHelper {
	public double posX, posY, posZ, speed;

	/** setMoveTo */
	public void func_75642_a(double x, double y, double z, double speed) {
		posX = x;
		posY = y;
		posZ = z;
		this.speed = speed;
	}
}
