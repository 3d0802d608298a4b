// Stand-in for Minecraft 1.6.4's net.minecraft.util.Vec3Pool: hands out points.
package net.minecraft.util;

public class Vec3Pool {
	/** getVecFromPool: a new Vec3 here. */
	public Vec3 func_72345_a(double x, double y, double z) {
		return new Vec3(x, y, z);
	}
}
