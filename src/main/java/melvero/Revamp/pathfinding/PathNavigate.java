package melvero.Revamp.pathfinding;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * Navigator that searches its own paths block by block, so villagers can climb ladders and pass
 * trapdoors. Paths stay within the entity's follow range.
 */
public class PathNavigate extends net.minecraft.pathfinding.PathNavigate {

	private PathEntity currentPath;
	// The host keeps its own fields private, so the navigator notes what it is told.
	private final EntityLiving theEntity;
	private final World worldObj;
	/**
	 * Set only through the overridden setters below. Before a setter is called, each one is false.
	 */
	private boolean canEnterDoors;
	private boolean canBreakDoors;
	private boolean avoidsWater;
	private double speed;

	public PathNavigate(EntityLiving entity, World world) {
		super(entity, world);
		theEntity = entity;
		worldObj = world;
	}

	@Override
	public void func_75498_b(boolean breakDoors) {
		// Noted before passing it on, so the path rules see the same flag the host holds.
		canBreakDoors = breakDoors;
		super.func_75498_b(breakDoors);
	}

	@Override
	public void func_75490_c(boolean enterDoors) {
		canEnterDoors = enterDoors;
		super.func_75490_c(enterDoors);
	}

	@Override
	public void func_75491_a(boolean avoid) {
		avoidsWater = avoid;
		super.func_75491_a(avoid);
	}

	@Override
	public void func_75489_a(double newSpeed) {
		speed = newSpeed;
		super.func_75489_a(newSpeed);
	}

	/**
	 * An entity can stand where it fits (the block and the one above let it through) and has a
	 * solid block below, or a ladder there or below. Trapdoors let it through, since the trapdoor
	 * task opens them; doors only when passDoors is set, water only when avoidWater is not. Below,
	 * neither doors, trapdoors nor water count as solid.
	 */
	public static boolean canStandAt(World world, int x, int y, int z, boolean passDoors, boolean avoidWater) {
		// A ladder in the block or the one below stands in for the floor. So every block of a
		// ladder column, and the one above its top, can be stood in.
		return letsThrough(world, x, y, z, passDoors, avoidWater) && letsThrough(world, x, y + 1, z, passDoors, avoidWater)
				&& (!letsThrough(world, x, y - 1, z, true, false) || isLadder(world, x, y, z) || isLadder(world, x, y - 1, z));
	}

	/** Any other block lets an entity through when its material does not block movement. */
	private static boolean letsThrough(World world, int x, int y, int z, boolean passDoors, boolean avoidWater) {
		int id = world.func_72798_a(x, y, z);
		// Door blocks follow passDoors alone, whether open or shut.
		if (id == Block.field_72054_aE.field_71990_ca) {
			return passDoors;
		}
		if (id == Block.field_71943_B.field_71990_ca) {
			return !avoidWater;
		}
		// Trapdoors always let an entity through, open or shut.
		if (id == Block.field_72005_bk.field_71990_ca) {
			return true;
		}
		return !world.func_72803_f(x, y, z).func_76230_c();
	}

	private static boolean isLadder(World world, int x, int y, int z) {
		return world.func_72798_a(x, y, z) == Block.field_72055_aF.field_71990_ca;
	}

	private boolean canStandAt(int x, int y, int z) {
		// Either entering or breaking doors lets a path run through a door block.
		return canStandAt(worldObj, x, y, z, canEnterDoors || canBreakDoors, avoidsWater);
	}

	private boolean letsThrough(int x, int y, int z) {
		return letsThrough(worldObj, x, y, z, canEnterDoors || canBreakDoors, avoidsWater);
	}

	/**
	 * Breadth-first search from the entity's block to the target's block. Each step goes to one of
	 * the four sides, one block up or up to three down, or straight up or down a ladder column.
	 * Returns null when there is no path within the follow range.
	 */
	public PathEntity getPathToXYZ(double x, double y, double z) {
		int[] start = { MathHelper.func_76128_c(theEntity.field_70165_t), MathHelper.func_76128_c(theEntity.field_70163_u), MathHelper.func_76128_c(theEntity.field_70161_v) };
		int[] target = { MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z) };
		double range = theEntity.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e();
		// No search for a target that cannot be stood in or lies beyond the straight-line range. A
		// range of 40 gives a limit of 1600 squared.
		if (!canStandAt(target[0], target[1], target[2]) || distanceSq(start, target) > range * range) {
			return null;
		}
		// Doubles as the visited set. The start maps to null, which ends the walk back.
		HashMap<Long, int[]> cameFrom = new HashMap<Long, int[]>();
		ArrayDeque<int[]> open = new ArrayDeque<int[]>();
		cameFrom.put(key(start), null);
		open.add(start);
		while (!open.isEmpty()) {
			int[] node = open.poll();
			// Compares packed keys; the arrays themselves are never the same object.
			if (key(node) == key(target)) {
				List<PathPoint> points = new ArrayList<PathPoint>();
				// Walks from the target back to the start; reversed so index 0 is the start block.
				for (int[] n = node; n != null; n = cameFrom.get(key(n))) {
					points.add(new PathPoint(n[0], n[1], n[2]));
				}
				Collections.reverse(points);
				return new PathEntity(points.toArray(new PathPoint[points.size()]));
			}
			for (int[] next : steps(node)) {
				// Nodes beyond range of the start are never queued. This keeps the search inside a
				// finite sphere, so it always ends.
				if (!cameFrom.containsKey(key(next)) && distanceSq(start, next) <= range * range) {
					cameFrom.put(key(next), node);
					open.add(next);
				}
			}
		}
		return null;
	}

	private List<int[]> steps(int[] node) {
		int x = node[0], y = node[1], z = node[2];
		List<int[]> steps = new ArrayList<int[]>();
		// Checks one down, then one up. A vertical step needs a ladder in this block or the next
		// one, and a place to stand there.
		for (int dy = -1; dy <= 1; dy += 2) {
			if ((isLadder(worldObj, x, y, z) || isLadder(worldObj, x, y + dy, z)) && canStandAt(x, y + dy, z)) {
				steps.add(new int[] { x, y + dy, z });
			}
		}
		int[][] sides = { { 1, 0 }, { -1, 0 }, { 0, 1 }, { 0, -1 } };
		for (int[] side : sides) {
			int nx = x + side[0], nz = z + side[1];
			boolean clear = true;
			// Tries landing heights from one up to three down, top first. The climb of one up and
			// the level step need no open column above them.
			for (int ny = y + 1; ny >= y - 3 && clear; ny--) {
				// Going down, the entity drops through the blocks above the one it lands in.
				if (canStandAt(nx, ny, nz)) {
					steps.add(new int[] { nx, ny, nz });
				}
				// For example, to land at y - 2 the next column must let the entity through at y +
				// 1 and y, and canStandAt checks y - 2 and y - 1.
				clear = ny > y || letsThrough(nx, ny + 1, nz);
			}
		}
		return steps;
	}

	private static long key(int[] n) {
		// x takes bits 38..63, z bits 12..37 and y bits 0..11. Masking keeps negatives in their
		// own bits. x or z beyond ±2^25, or y outside 0..4095, would share keys.
		return ((long) n[0] & 0x3FFFFFF) << 38 | ((long) n[2] & 0x3FFFFFF) << 12 | (n[1] & 0xFFF);
	}

	private static double distanceSq(int[] a, int[] b) {
		// The differences become doubles before squaring, so large squares never overflow int.
		double dx = a[0] - b[0], dy = a[1] - b[1], dz = a[2] - b[2];
		return dx * dx + dy * dy + dz * dz;
	}

	/** Follows the path at the speed given; a null path stops the entity and returns false. */
	public boolean setPath(PathEntity path, double newSpeed) {
		// A null path leaves the navigator with no path, so func_75500_f reports done.
		currentPath = path;
		speed = newSpeed;
		return path != null;
	}

	public PathEntity getPath() {
		return currentPath;
	}

	@Override
	public boolean func_75492_a(double x, double y, double z, double newSpeed) {
		return setPath(getPathToXYZ(x, y, z), newSpeed);
	}

	@Override
	public boolean func_75497_a(Entity entity, double newSpeed) {
		return setPath(getPathToXYZ(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v), newSpeed);
	}

	@Override
	public boolean func_75500_f() {
		// Having no path and having reached every point both count as done.
		return currentPath == null || currentPath.func_75879_b();
	}

	@Override
	public void func_75499_g() {
		currentPath = null;
	}

	/**
	 * Steps past the points the entity stands in and tells the move helper the next one.
	 */
	@Override
	public void func_75501_e() {
		if (func_75500_f()) {
			return;
		}
		// Several points the entity already stands in can pass in one call, but only in a row from
		// the current index.
		while (!currentPath.func_75879_b() && isAt(currentPath.getPathPointFromIndex(currentPath.func_75873_e()))) {
			currentPath.incrementPathIndex();
		}
		if (!currentPath.func_75879_b()) {
			PathPoint next = currentPath.getPathPointFromIndex(currentPath.func_75873_e());
			// Aims at the block's centre in x and z and at its floor height, at the speed last
			// given.
			theEntity.func_70605_aq().func_75642_a(next.field_75839_a + 0.5D, next.field_75837_b, next.field_75838_c + 0.5D, speed);
		}
	}

	private boolean isAt(PathPoint point) {
		// Compares floored positions, so any spot inside the block counts as being at the point.
		return MathHelper.func_76128_c(theEntity.field_70165_t) == point.field_75839_a && MathHelper.func_76128_c(theEntity.field_70163_u) == point.field_75837_b
				&& MathHelper.func_76128_c(theEntity.field_70161_v) == point.field_75838_c;
	}

}
