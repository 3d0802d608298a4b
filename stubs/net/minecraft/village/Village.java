// Stand-in for Minecraft 1.6.4's net.minecraft.village.Village: its doors, centre and radius, and its
// villager and golem counts. No golems are spawned here.
package net.minecraft.village;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.World;

public class Village {
	private World worldObj;
	private List<VillageDoorInfo> doors = new ArrayList<VillageDoorInfo>();
	private ChunkCoordinates center = new ChunkCoordinates(0, 0, 0);
	private int radius;
	/** numIronGolems */
	private int field_75587_j;
	/** numVillagers */
	private int field_75588_h;

	public Village(World world) {
		worldObj = world;
	}

	/** addVillageDoorInfo: the centre is the doors' average, the radius max(32, farthest door + 1). */
	public void func_75576_a(VillageDoorInfo door) {
		doors.add(door);
		int x = 0, y = 0, z = 0;
		for (VillageDoorInfo d : doors) {
			x += d.field_75481_a;
			y += d.field_75479_b;
			z += d.field_75480_c;
		}
		center = new ChunkCoordinates(x / doors.size(), y / doors.size(), z / doors.size());
		int farthest = 0;
		for (VillageDoorInfo d : doors) {
			farthest = Math.max(farthest, d.func_75474_b(center.field_71574_a, center.field_71572_b, center.field_71573_c));
		}
		radius = Math.max(32, (int) Math.sqrt(farthest) + 1);
	}

	/** getCenter */
	public ChunkCoordinates func_75577_a() {
		return center;
	}

	/** getVillageRadius */
	public int func_75568_b() {
		return radius;
	}

	/** getVillageDoorInfoList: the live list. */
	public List func_75558_f() {
		return doors;
	}

	/** getNumVillageDoors */
	public int func_75567_c() {
		return doors.size();
	}

	/** getVillageDoorAt: same x and z, y within 1. */
	public VillageDoorInfo func_75578_e(int x, int y, int z) {
		for (VillageDoorInfo d : doors) {
			if (d.field_75481_a == x && d.field_75480_c == z && Math.abs(d.field_75479_b - y) <= 1) {
				return d;
			}
		}
		return null;
	}

	/** getNumVillagers */
	public int func_75562_e() {
		return field_75588_h;
	}

	/** isMatingSeason */
	public boolean func_82686_i() {
		return true;
	}

	/** Counts the living villagers within the radius. */
	public void tick(int tickCounter) {
		int count = 0;
		AxisAlignedBB box = AxisAlignedBB.func_72330_a(center.field_71574_a, center.field_71572_b, center.field_71573_c,
				center.field_71574_a, center.field_71572_b, center.field_71573_c).func_72314_b(radius, radius, radius);
		for (Object o : worldObj.func_72872_a(EntityVillager.class, box)) {
			Entity e = (Entity) o;
			if (e.func_70089_S() && e.func_70092_e(center.field_71574_a, center.field_71572_b, center.field_71573_c) <= radius * radius) {
				count++;
			}
		}
		field_75588_h = count;
	}
}
