/*
 * Static helpers that test the blocks around an entity's floored position: isSafeHouse requires
 * both underRoof and hasSafeLight, inCave looks for an unbroken run of non-air blocks overhead,
 * and canEntityReachMe checks where a path from the target toward the source ends.
 */
package melvero.Revamp;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.pathfinding.PathEntity;
import net.minecraft.pathfinding.PathPoint;
import net.minecraft.util.MathHelper;

public class Utils {

	/**
	 * underRoof runs first, so an entity with no roof returns false without the light being read.
	 */
	public static boolean isSafeHouse(Entity e) {

		if (!underRoof(e))
			return false;
		if (!hasSafeLight(e))
			return false;

		return true;
	}

	public static boolean hasSafeLight(Entity e) {
		int adjustedX = MathHelper.func_76128_c(e.field_70165_t);
		int adjustedZ = MathHelper.func_76128_c(e.field_70161_v);
		int light = e.field_70170_p.func_72957_l(adjustedX,
				(int) e.field_70163_u, adjustedZ);
		// This fails only when the light is below the configured minimum and the entity's own
		// block also passes the air test used in underRoof.
		if (light < Revamp.conf.MINIMUMHOUSELIGHT
				&& e.field_70170_p.func_72799_c(adjustedX, (int) e.field_70163_u,
						adjustedZ)) {
			return false;
		} else {
			return true;
		}

	}

	public static boolean underRoof(Entity e) {
		int adjustedX = MathHelper.func_76128_c(e.field_70165_t);
		int adjustedZ = MathHelper.func_76128_c(e.field_70161_v);

		// The scan starts two blocks above the entity's Y and stops below 256, so an open column
		// returns false.
		for (int i = (int) e.field_70163_u + 2; i < 256; i++) {
			if (e.field_70170_p.func_72799_c(adjustedX, i, adjustedZ)) {
				// Air block, keep looking further up
				if (e.field_70170_p.func_72798_a(adjustedX, i, adjustedZ) == Block.field_72055_aF.field_71990_ca) {
					// Its glass, so return true
					return true;
				}
				continue;
			} else // A nonair block covers the entity
				return true;
		}

		return false;
	}

	// Attempts to determine if the entity is inside a cave
	public static boolean inCave(Entity e) {
		int caveRoof = 6;
		int roofInARow = 0;
		int adjustedX = MathHelper.func_76128_c(e.field_70165_t);
		int adjustedZ = MathHelper.func_76128_c(e.field_70161_v);

		// Any air block resets the run, so four solid, one air, then six solid returns true only
		// at the sixth.
		for (int i = (int) e.field_70163_u + 2; i < 256; i++) {
			if (!e.field_70170_p.func_72799_c(adjustedX, i, adjustedZ)) {
				// There is a nonair block
				roofInARow++;
			} else // If its air, the roof is interrupted
			{
				roofInARow = 0;
			}

			if (roofInARow >= caveRoof) {
				return true;
			}

		}

		return false;
	}

	public static boolean canEntityReachMe(EntityCreature source,
			EntityCreature target) {
		// A path must exist, and its last point must be under 1.18 from the source by
		// func_70092_e.
		PathEntity p = target.func_70661_as().func_75494_a(source);
		if (p != null) {
			PathPoint pp = p.func_75870_c();
			if (source.func_70092_e(pp.field_75839_a, pp.field_75837_b,
					pp.field_75838_c) < 1.18f) {
				return true;
			}
		} else
			return false;
		return false;
	}

}
