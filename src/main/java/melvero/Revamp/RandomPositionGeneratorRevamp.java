package melvero.Revamp;

import java.util.Random;

import net.minecraft.entity.EntityCreature;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;

/**
 * Random targets that the creature can stand on, found by the same rule as the ladder path search.
 */
public class RandomPositionGeneratorRevamp {

	public static Vec3 findRandomTarget(EntityCreature entity, int horiz, int vert) {
		return findRandomTargetBlock(entity, horiz, vert, 0.0D, 0.0D);
	}

	public static Vec3 findRandomTargetBlockTowards(EntityCreature entity, int horiz, int vert, Vec3 target) {
		// Only x and z give the direction; height never steers the choice.
		return findRandomTargetBlock(entity, horiz, vert, target.field_72450_a - entity.field_70165_t, target.field_72449_c - entity.field_70161_v);
	}

	public static Vec3 findRandomTargetBlockAwayFrom(EntityCreature entity, int horiz, int vert, Vec3 point) {
		return findRandomTargetBlock(entity, horiz, vert, entity.field_70165_t - point.field_72450_a, entity.field_70161_v - point.field_72449_c);
	}

	/**
	 * Up to ten tries of a block within the ranges; with a direction, a try on the other side of the
	 * creature does not count. Returns null when no try can be stood on.
	 */
	private static Vec3 findRandomTargetBlock(EntityCreature entity, int horiz, int vert, double dirX, double dirZ) {
		Random rand = entity.func_70681_au();
		PathNavigate navigator = entity.func_70661_as();
		for (int tries = 0; tries < 10; tries++) {
			// Uniform in -horiz..horiz, so horiz 10 gives 21 values. horiz and vert must not be
			// negative, or the bound passed to nextInt is zero or less.
			int dx = rand.nextInt(2 * horiz + 1) - horiz;
			int dy = rand.nextInt(2 * vert + 1) - vert;
			int dz = rand.nextInt(2 * horiz + 1) - horiz;
			// A negative dot product points away from the wanted direction. With no direction (0,
			// 0) every offset passes. A skipped try still uses up one of the ten.
			if (dx * dirX + dz * dirZ < 0.0D) {
				continue;
			}
			int x = MathHelper.func_76128_c(entity.field_70165_t) + dx;
			int y = MathHelper.func_76128_c(entity.field_70163_u) + dy;
			int z = MathHelper.func_76128_c(entity.field_70161_v) + dz;
			// Uses the same standing rule as the path search, with the navigator's own door and
			// water flags.
			if (melvero.Revamp.pathfinding.PathNavigate.canStandAt(entity.field_70170_p, x, y, z, navigator.func_75507_c(), navigator.func_75486_a())) {
				// Returns the block's corner (x, y, z), not its centre.
				return entity.field_70170_p.func_82732_R().func_72345_a(x, y, z);
			}
		}
		return null;
	}

}
