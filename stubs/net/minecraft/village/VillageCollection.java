// Stand-in for Minecraft 1.6.4's net.minecraft.village.VillageCollection: a world's villages and the
// villager positions queued for a door scan. It finds no doors itself.
package net.minecraft.village;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.World;

public class VillageCollection {
	private World worldObj;
	/** villageList */
	private List field_75552_d = new ArrayList();
	/** villagerPositionsList */
	private List field_75554_b = new ArrayList();
	/** newDoors */
	private List field_75555_c = new ArrayList();
	/** tickCounter */
	private int field_75553_e;

	public VillageCollection(World world) {
		worldObj = world;
	}

	/** getVillageList */
	public List func_75540_b() {
		return field_75552_d;
	}

	/** findNearestVillage: the nearest village whose centre lies within its radius plus r. */
	public Village func_75550_a(int x, int y, int z, int r) {
		Village nearest = null;
		float nearestDist = Float.MAX_VALUE;
		for (Object o : field_75552_d) {
			Village v = (Village) o;
			float dist = v.func_75577_a().func_71569_e(x, y, z);
			float range = r + v.func_75568_b();
			if (dist < nearestDist && dist <= range * range) {
				nearest = v;
				nearestDist = dist;
			}
		}
		return nearest;
	}

	/** addVillagerPosition: each position once, 64 at the most. */
	public void func_75551_a(int x, int y, int z) {
		ChunkCoordinates pos = new ChunkCoordinates(x, y, z);
		if (field_75554_b.size() < 64 && !field_75554_b.contains(pos)) {
			field_75554_b.add(pos);
		}
	}

	public void tick() {
		field_75553_e++;
		for (Object o : field_75552_d) {
			((Village) o).tick(field_75553_e);
		}
	}
}
