// Stand-in for Minecraft 1.6.4's net.minecraft.entity.Entity: position, motion, box and riding.
// No physics: an entity moves only when its position is set.
package net.minecraft.entity;

import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public abstract class Entity {
	private static int nextEntityID;

	/** posX, posY, posZ */
	public double field_70165_t, field_70163_u, field_70161_v;
	/** motionX, motionY, motionZ */
	public double field_70159_w, field_70181_x, field_70179_y;
	/** worldObj */
	public World field_70170_p;
	/** boundingBox */
	public AxisAlignedBB field_70121_D;
	/** entityId */
	public int field_70157_k = nextEntityID++;
	/** isDead */
	public boolean field_70128_L;
	/** onGround */
	public boolean field_70122_E;
	/** riddenByEntity */
	public Entity field_70153_n;
	public Entity ridingEntity;
	/** isAirBorne */
	public boolean field_70160_al;
	/** renderDistanceWeight */
	public double field_70155_l = 1.0D;
	protected float width = 0.6F;
	protected float height = 1.8F;

	public Entity(World world) {
		field_70170_p = world;
		func_70107_b(0.0D, 0.0D, 0.0D);
	}

	/** setPosition: moves the box along. */
	public void func_70107_b(double x, double y, double z) {
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
		field_70121_D = AxisAlignedBB.func_72330_a(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
	}

	/** setLocationAndAngles */
	public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
		// Yaw and pitch are ignored here; Minecraft also sets the facing.
		func_70107_b(x, y, z);
	}

	/** getDistanceSq */
	public double func_70092_e(double x, double y, double z) {
		double dx = field_70165_t - x;
		double dy = field_70163_u - y;
		double dz = field_70161_v - z;
		return dx * dx + dy * dy + dz * dz;
	}

	/** getDistanceSqToEntity */
	public double func_70068_e(Entity other) {
		return func_70092_e(other.field_70165_t, other.field_70163_u, other.field_70161_v);
	}

	/** isEntityAlive */
	public boolean func_70089_S() {
		return !field_70128_L;
	}

	/** isInvisible */
	public boolean func_82150_aj() {
		// Always false here; Minecraft reads the invisible flag.
		return false;
	}

	/** getEyeHeight */
	public float func_70047_e() {
		return height * 0.85F;
	}

	/** isRiding */
	public boolean func_70115_ae() {
		return ridingEntity != null;
	}

	/** mountEntity: riding what this already rides, or null, gets it off. */
	public void func_70078_a(Entity mount) {
		Entity old = ridingEntity;
		if (old != null) {
			old.field_70153_n = null;
			ridingEntity = null;
		}
		if (mount != null && mount != old) {
			ridingEntity = mount;
			mount.field_70153_n = this;
		}
	}

	/** setDead */
	public void func_70106_y() {
		field_70128_L = true;
	}

	/** onUpdate */
	public void func_70071_h_() {
	}
}
