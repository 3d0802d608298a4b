/*
 * Exercises cave-door detection and the door-pinning rules in a world from Host.load, through the
 * pinnedDoors object held by Revamp. Each test builds doors with caveDoor or Host.house, then
 * either ticks the world or calls PinnedDoors directly, and checks which villages exist and which
 * door each villager holds. Within a test the steps build on one another: pins, blocks and light
 * levels set earlier decide what the later asserts expect.
 */
package melvero.Revamp;

import static org.junit.Assert.*;

import java.util.List;

import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.village.Village;
import net.minecraft.village.VillageDoorInfo;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.junit.Test;

/**
 * Cave villages and pinned doors.
 */
public class VillageTest {

	/** A wooden door at (x, 64, z) in a roofed stone corridor along x, lit on one side. */
	static void caveDoor(World world, int x, int z, int litSide) {
		// Solid stone first, then a passage carved along x at y 64 and 65, so the door sits in a
		// tunnel with rock above it and on both sides.
		world.fill(x - 6, 63, z - 2, x + 6, 67, z + 2, Host.STONE);
		world.fill(x - 5, 64, z, x + 5, 65, z, 0);
		// The lower half gets metadata 0 and the upper half 8, the bit BlockDoor reads as an upper
		// half so that it looks one block down for the facing.
		world.func_72832_d(x, 64, z, Host.DOOR, 0, 3);
		world.func_72832_d(x, 65, z, Host.DOOR, 8, 3);
		for (int i = 1; i <= 5; i++) {
			// Lights five blocks on one side only: litSide 1 lights x+1 to x+5 and litSide -1
			// lights x-1 to x-5, so the two sides of the door differ in light.
			world.setBlockLight(x + i * litSide, 64, z, 10);
		}
	}

	@Test
	public void caveDoorNearAQueuedVillagerStartsAVillage() throws Exception {
		WorldServer world = Host.load();
		caveDoor(world, 0, 0, 1);
		// Hands func_75551_a a spot three blocks off the door along z; the single tick that
		// follows is all the test allows for the door to be found.
		world.field_72982_D.func_75551_a(0, 64, 3);
		Host.tick(world, 1);
		List villages = world.field_72982_D.func_75540_b();
		assertEquals(1, villages.size());
		VillageDoorInfo door = (VillageDoorInfo) ((Village) villages.get(0)).func_75558_f().get(0);
		assertEquals(1, ((Village) villages.get(0)).func_75567_c());
		// The door found is the lower half at y 64, at x 0.
		assertEquals(0, door.field_75481_a);
		assertEquals(64, door.field_75479_b);
	}

	@Test
	public void caveDoorRules() throws Exception {
		WorldServer world = Host.load();
		Village far = Host.village(world);
		// A village far from the caves is made first, so the cave doors are expected to form a
		// second village at index 1 rather than join this one.
		far.func_75576_a(new VillageDoorInfo(100, 64, 100, 1, 0, 0));
		caveDoor(world, 0, 0, 1);
		caveDoor(world, 0, 6, -1);
		caveDoor(world, 0, 12, 1);
		caveDoor(world, 0, 18, 1);
		// Sky over one block beside the third door, and on the other side of the fourth
		world.fill(3, 66, 12, 3, 67, 12, 0);
		world.fill(-3, 66, 18, -3, 67, 18, 0);
		world.field_72982_D.func_75551_a(0, 64, 6);
		Host.tick(world, 1);
		List villages = world.field_72982_D.func_75540_b();
		assertEquals(2, villages.size());
		List doors = ((Village) villages.get(1)).func_75558_f();
		assertEquals(2, doors.size());
		// first is the door at z 0, lit towards +x, and second the door at z 6, lit towards -x, so
		// field_75477_d takes the opposite sign: -2 and 2.
		VillageDoorInfo first = (VillageDoorInfo) doors.get(0), second = (VillageDoorInfo) doors.get(1);
		// The darker side is the inside.
		assertEquals(-2, first.field_75477_d);
		assertEquals(2, second.field_75477_d);
		assertEquals(6, second.field_75480_c);
		// Sets the field to -5 and expects one tick to bring it back to 2, without adding or
		// dropping a door.
		first.field_75475_f = -5;
		Host.tick(world, 1);
		assertEquals(2, first.field_75475_f);
		assertEquals(2, doors.size());
	}

	@Test
	public void villagerOutsideAtNightIsPinnedToTheNearestDoor() throws Exception {
		WorldServer world = Host.load();
		VillageDoorInfo near = Host.house(world, 0, 0, 15);
		Host.house(world, 10, 0, 15);
		EntityVillager v = Host.spawn(world, new EntityVillager(world), 2.5, 64, -3.5);
		Host.tick(world, 1);
		world.func_72877_b(13000);
		assertTrue(Host.starts(Host.task(v, EntityAIMoveToPinnedDoor.class)));
		assertSame(near, Revamp.pinnedDoors.getVillagerDoor(v));
	}

	@Test
	public void pinningPrefersTheLeastUsedThenTheNearestUsableDoor() throws Exception {
		WorldServer world = Host.load();
		VillageDoorInfo a = Host.house(world, 0, 0, 15), b = Host.house(world, 6, 0, 15), c = Host.house(world, 12, 0, 15);
		Village village = Host.village(world);
		PinnedDoors pins = Revamp.pinnedDoors;
		EntityVillager v = new EntityVillager(world);
		v.func_70107_b(2.5, 64, -3.5);
		// The villager at (2.5, -3.5) is closest to a at x 0, and with no pins yet the nearest
		// door wins.
		assertSame(a, pins.findNearestDoor(v, village));
		pins.addVillagerToDoor(new EntityVillager(world), a);
		// One villager on a makes b, the next nearest, the less-used choice.
		assertSame(b, pins.findNearestDoor(v, village));
		// No way in
		world.func_94575_c(b.func_75471_a(), 64, b.func_75472_c(), Host.STONE);
		assertSame(c, pins.findNearestDoor(v, village));
		// Dark inside
		world.setBlockLight(c.func_75471_a(), 64, c.func_75472_c(), 7);
		// With b blocked and c at light 7, a is the only usable door left, so its one pin no
		// longer counts against it.
		assertSame(a, pins.findNearestDoor(v, village));
		// A zombie one block from the villager makes the search return no door at all.
		Host.spawn(world, new EntityZombie(world), 2.5, 64, -2.5);
		assertNull(pins.findNearestDoor(v, village));
	}

	@Test
	public void forcedUpdateDropsDeadVillagersAndDarkOrBrokenDoors() throws Exception {
		WorldServer world = Host.load();
		VillageDoorInfo a = Host.house(world, 0, 0, 15), b = Host.house(world, 6, 0, 15), c = Host.house(world, 12, 0, 15);
		EntityVillager[] v = { new EntityVillager(world), new EntityVillager(world), new EntityVillager(world), new EntityVillager(world) };
		VillageDoorInfo[] doors = { a, a, b, c };
		for (int i = 0; i < 4; i++) {
			Revamp.pinnedDoors.addVillagerToDoor(v[i], doors[i]);
		}
		// v[1] is marked dead, b goes to light 0 and c's door block becomes air; the forced update
		// must drop all three of those pins and keep v[0] on a.
		v[1].func_70106_y();
		world.setBlockLight(b.func_75471_a(), 64, b.func_75472_c(), 0);
		world.func_94575_c(c.field_75481_a, 64, c.field_75480_c, 0);
		Revamp.pinnedDoors.update(true);
		assertSame(a, Revamp.pinnedDoors.getVillagerDoor(v[0]));
		for (int i = 1; i < 4; i++) {
			assertNull(Revamp.pinnedDoors.getVillagerDoor(v[i]));
		}
	}

	@Test
	public void reassignMovesAVillagerOffACrowdedOrDarkDoor() throws Exception {
		WorldServer world = Host.load();
		VillageDoorInfo a = Host.house(world, 0, 0, 15), b = Host.house(world, 6, 0, 15);
		Village village = Host.village(world);
		PinnedDoors pins = Revamp.pinnedDoors;
		EntityVillager v = new EntityVillager(world);
		v.func_70107_b(2.5, 64, -3.5);
		pins.findNearestDoor(v, village);
		// Level counts, one villager at each lit door: kept, even beside the other door
		EntityVillager w = new EntityVillager(world);
		w.func_70107_b(2.5, 64, -3.5);
		pins.addVillagerToDoor(new EntityVillager(world), a);
		pins.addVillagerToDoor(w, b);
		// a and b hold one villager each, so w stays on b even though it stands nearer a; across
		// these calls the return value is the door held before the call.
		assertSame(b, pins.reassignVillager(w, village));
		assertSame(b, pins.getVillagerDoor(w));
		// a now holds v and three other villagers against b's one, so v is moved to b and its old
		// door a is returned.
		pins.addVillagerToDoor(v, a);
		pins.addVillagerToDoor(new EntityVillager(world), a);
		pins.addVillagerToDoor(new EntityVillager(world), a);
		assertSame(a, pins.reassignVillager(v, village));
		assertSame(b, pins.getVillagerDoor(v));
		// Less used than the busiest door and lit: kept
		assertSame(b, pins.reassignVillager(v, village));
		assertSame(b, pins.getVillagerDoor(v));
		// Light 3 at b counts as dark and moves v back to a, even though a is the busier door.
		world.setBlockLight(b.func_75471_a(), 64, b.func_75472_c(), 3);
		pins.reassignVillager(v, village);
		assertSame(a, pins.getVillagerDoor(v));
		// No door yet: given one
		EntityVillager x = new EntityVillager(world);
		// x has no door: null comes back and x is pinned to a.
		assertNull(pins.reassignVillager(x, village));
		assertSame(a, pins.getVillagerDoor(x));
	}

}
