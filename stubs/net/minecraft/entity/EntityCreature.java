// Stand-in for Minecraft 1.6.4's net.minecraft.entity.EntityCreature: a home area.
package net.minecraft.entity;

import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * Only the home area is kept; the game's class also paths, chases and flees for creatures without
 * AI tasks.
 */
public abstract class EntityCreature extends EntityLiving {
	private ChunkCoordinates homePosition = new ChunkCoordinates(0, 0, 0);
	private float maximumHomeDistance = -1.0F;

	public EntityCreature(World world) {
		super(world);
	}

	/** setHomeArea */
	public void func_110171_b(int x, int y, int z, int distance) {
		homePosition = new ChunkCoordinates(x, y, z);
		maximumHomeDistance = distance;
	}

	/** getHomePosition */
	public ChunkCoordinates func_110172_bL() {
		return homePosition;
	}

	/** isWithinHomeDistanceCurrentPosition: true with no home. */
	public boolean func_110173_bK() {
		return maximumHomeDistance == -1.0F || homePosition.func_71569_e(MathHelper.func_76128_c(field_70165_t),
				MathHelper.func_76128_c(field_70163_u), MathHelper.func_76128_c(field_70161_v)) < maximumHomeDistance * maximumHomeDistance;
	}
}
