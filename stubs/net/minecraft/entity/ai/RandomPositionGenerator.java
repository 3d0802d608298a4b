// Stand-in for Minecraft 1.6.4's net.minecraft.entity.ai.RandomPositionGenerator: a random block
// within the ranges of the creature, on the point's side for the second call. Nothing checks it can
// be stood on.
package net.minecraft.entity.ai;

import java.util.Random;

import net.minecraft.entity.EntityCreature;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;

public class RandomPositionGenerator {
	/** findRandomTarget */
	public static Vec3 func_75463_a(EntityCreature creature, int xz, int y) {
		return findRandomTarget(creature, xz, y, 0.0D, 0.0D);
	}

	/** findRandomTargetBlockTowards */
	public static Vec3 func_75464_a(EntityCreature creature, int xz, int y, Vec3 target) {
		return findRandomTarget(creature, xz, y, target.field_72450_a - creature.field_70165_t, target.field_72449_c - creature.field_70161_v);
	}

	/**
	 * This never returns null; the game tries ten spots and can return null.
	 */
	private static Vec3 findRandomTarget(EntityCreature creature, int xz, int y, double dirX, double dirZ) {
		Random rand = creature.func_70681_au();
		int dx = rand.nextInt(2 * xz + 1) - xz;
		int dy = rand.nextInt(2 * y + 1) - y;
		int dz = rand.nextInt(2 * xz + 1) - xz;
		if (dx * dirX + dz * dirZ < 0.0D) {
			dx = -dx;
			dz = -dz;
		}
		return creature.field_70170_p.func_82732_R().func_72345_a(MathHelper.func_76128_c(creature.field_70165_t) + dx,
				MathHelper.func_76128_c(creature.field_70163_u) + dy, MathHelper.func_76128_c(creature.field_70161_v) + dz);
	}
}
