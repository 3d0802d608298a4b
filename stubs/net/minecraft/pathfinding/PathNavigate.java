// Stand-in for Minecraft 1.6.4's net.minecraft.pathfinding.PathNavigate. It does no search: a move
// keeps a one-point path to the destination block when the materials of that block and the one above
// do not block movement and it lies within the entity's follow range.
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class PathNavigate {
	private EntityLiving theEntity;
	private World worldObj;
	private boolean canBreakDoors;
	private boolean canEnterDoors;
	private boolean avoidsWater;
	private double speed;
	private PathEntity currentPath;

	public PathNavigate(EntityLiving entity, World world) {
		theEntity = entity;
		worldObj = world;
	}

	/** setBreakDoors */
	public void func_75498_b(boolean breakDoors) {
		canBreakDoors = breakDoors;
	}

	/** getCanBreakDoors */
	public boolean func_75507_c() {
		return canBreakDoors;
	}

	/** setEnterDoors */
	public void func_75490_c(boolean enterDoors) {
		canEnterDoors = enterDoors;
	}

	/** setAvoidsWater */
	public void func_75491_a(boolean avoid) {
		avoidsWater = avoid;
	}

	/** getAvoidsWater */
	public boolean func_75486_a() {
		return avoidsWater;
	}

	/** setSpeed */
	public void func_75489_a(double newSpeed) {
		speed = newSpeed;
	}

	/** tryMoveToXYZ */
	public boolean func_75492_a(double x, double y, double z, double newSpeed) {
		currentPath = pathTo(x, y, z);
		// Speed changes even when no path is found; the game sets it only on success.
		speed = newSpeed;
		return currentPath != null;
	}

	/** tryMoveToEntityLiving */
	public boolean func_75497_a(Entity entity, double newSpeed) {
		return func_75492_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, newSpeed);
	}

	/** getPathToEntityLiving */
	public PathEntity func_75494_a(Entity entity) {
		return pathTo(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
	}

	/** noPath */
	public boolean func_75500_f() {
		return currentPath == null;
	}

	/** clearPathEntity */
	public void func_75499_g() {
		currentPath = null;
	}

	/** onUpdateNavigation: the path is cleared once the entity stands at its end. */
	public void func_75501_e() {
		if (currentPath != null) {
			PathPoint end = currentPath.func_75870_c();
			if (MathHelper.func_76128_c(theEntity.field_70165_t) == end.field_75839_a && MathHelper.func_76128_c(theEntity.field_70163_u) == end.field_75837_b
					&& MathHelper.func_76128_c(theEntity.field_70161_v) == end.field_75838_c) {
				currentPath = null;
			}
		}
	}

	private PathEntity pathTo(double x, double y, double z) {
		int bx = MathHelper.func_76128_c(x);
		int by = MathHelper.func_76128_c(y);
		int bz = MathHelper.func_76128_c(z);
		double range = theEntity.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e();
		// Door and water flags play no part here, unlike the game's search.
		if (!worldObj.func_72803_f(bx, by, bz).func_76230_c() && !worldObj.func_72803_f(bx, by + 1, bz).func_76230_c()
				&& theEntity.func_70092_e(x, y, z) <= range * range) {
			return new PathEntity(new PathPoint(bx, by, bz));
		}
		return null;
	}
}
