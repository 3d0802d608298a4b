/*
 * Drives the villager and creature AI tasks by hand in a world from Host.load, where settings such
 * as pathFindingRange or villagerTwinsPercent shape what each test expects. A test fetches a task
 * from the entity, checks whether it starts through Host.starts or func_75250_a, then calls
 * func_75249_e, func_75246_d, func_75253_b and func_75251_c in turn. It then inspects the
 * navigator's path, the pins, the villager count or the riding links. The helpers spawn a villager
 * and run one tick, read the last point of the current path, compare a door with a path point,
 * count villagers near the origin and run a whole courtship.
 */
package melvero.Revamp;

import static org.junit.Assert.*;

import cpw.mods.fml.common.ObfuscationReflectionHelper;

import java.util.List;

import melvero.Revamp.pathfinding.PathEntity;
import melvero.Revamp.pathfinding.PathNavigate;
import melvero.Revamp.pathfinding.PathPoint;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.village.VillageCollection;
import net.minecraft.village.VillageDoorInfo;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.BiomeGenBase;

import org.junit.Test;

/**
 * The villager tasks: going home, staying in, fleeing, breeding, wandering, watching, riding and
 * finding doors.
 */
public class VillagerTest {

	/**
	 * Spawns at y 64 and runs one world tick before returning, so any per-tick setup has run once
	 * before a test looks at the villager.
	 */
	static EntityVillager villager(WorldServer world, double x, double z) {
		EntityVillager v = Host.spawn(world, new EntityVillager(world), x, 64, z);
		Host.tick(world, 1);
		return v;
	}

	/**
	 * Reads the last point of the navigator's current path; a path must already be set, since the
	 * index used is func_75874_d() - 1.
	 */
	static PathPoint pathEnd(EntityCreature e) {
		PathEntity path = ((PathNavigate) e.func_70661_as()).getPath();
		return path.getPathPointFromIndex(path.func_75874_d() - 1);
	}

	/**
	 * Compares x,y,z as one string, so a failure prints both triples side by side.
	 */
	static void assertAt(VillageDoorInfo door, PathPoint point) {
		assertEquals(door.func_75471_a() + "," + door.func_75473_b() + "," + door.func_75472_c(), point.field_75839_a + "," + point.field_75837_b + "," + point.field_75838_c);
	}

	@Test
	public void atNightAVillagerWalksToItsPinnedDoorAndStaysIn() throws Exception {
		WorldServer world = Host.load();
		VillageDoorInfo door = Host.house(world, 0, 0, 15);
		EntityVillager v = villager(world, 2.5, -3.5);
		// These tests use time 13000 for night and 24000 for the next day.
		world.func_72877_b(13000);
		EntityAIMoveToPinnedDoor task = Host.task(v, EntityAIMoveToPinnedDoor.class);
		assertTrue(Host.starts(task));
		task.func_75249_e();
		assertAt(door, pathEnd(v));
		// Ending the task must leave the navigator's func_75507_c flag off.
		task.func_75251_c();
		assertFalse(v.func_70661_as().func_75507_c());
	}

	@Test
	public void goingHomeWaitsForNightOrRainAndStepsTowardsAFarDoor() throws Exception {
		WorldServer world = Host.load("pathFindingRange=6");
		VillageDoorInfo door = Host.house(world, 0, 0, 15);
		EntityVillager v = villager(world, 2.5, -9.5);
		EntityAIMoveToPinnedDoor task = Host.task(v, EntityAIMoveToPinnedDoor.class);
		// The flag is cleared first, so the assert below shows that a failed start sets it back
		// on.
		v.func_70661_as().func_75498_b(false);
		assertFalse(Host.starts(task));
		assertTrue(v.func_70661_as().func_75507_c());
		world.setRaining(true);
		// Rain together with this biome is still not enough to start the task by day.
		world.biome = new BiomeGenBase(false);
		assertFalse(Host.starts(task));
		world.func_72877_b(13000);
		// With the provider's field_76576_e set, the task stays off even at night; clearing it
		// lets the task start.
		world.field_73011_w.field_76576_e = true;
		assertFalse(Host.starts(task));
		world.field_73011_w.field_76576_e = false;
		assertTrue(Host.starts(task));
		// More than the path-finding range away: a random step towards the door
		v.func_70661_as().func_75499_g();
		for (int i = 0; i < 1000 && v.func_70661_as().func_75500_f(); i++) {
			task.func_75249_e();
		}
		// The step must end between z -10 and the door: the block of the start at -9.5 or closer
		// to the door, never behind it.
		assertTrue(pathEnd(v).field_75838_c >= -10);
		assertTrue(pathEnd(v).field_75838_c < door.func_75472_c());
	}

	@Test
	public void pinnedVillagerIsKeptInAtNightAndLetOutByDay() throws Exception {
		WorldServer world = Host.load();
		VillageDoorInfo door = Host.house(world, 0, 0, 15);
		EntityVillager v = villager(world, 2.5, 1.5);
		// The villager at z 1.5 is inside the house and is pinned directly, without walking there.
		Revamp.pinnedDoors.addVillagerToDoor(v, door);
		EntityAIRestrictOpenDoorRevamp task = Host.task(v, EntityAIRestrictOpenDoorRevamp.class);
		assertFalse(task.func_75250_a());
		world.func_72877_b(13000);
		assertTrue(task.func_75250_a());
		task.func_75249_e();
		// After one update the navigator flag is off and func_75468_f on the door reads 1.
		task.func_75246_d();
		assertFalse(v.func_70661_as().func_75507_c());
		assertEquals(1, door.func_75468_f());
		assertTrue(task.func_75253_b());
		world.func_72877_b(24000);
		assertFalse(task.func_75253_b());
		// Reset turns the door-passing flag back on.
		task.func_75251_c();
		assertTrue(v.func_70661_as().func_75507_c());
		// At night it also ends once the villager is outside, or the door leaves its village.
		world.func_72877_b(13000);
		assertTrue(task.func_75250_a());
		// z -0.5 counts as outside and z 1.5 as inside, for the house at z 0.
		v.func_70107_b(2.5, 64, -0.5);
		assertFalse(task.func_75253_b());
		v.func_70107_b(2.5, 64, 1.5);
		door.field_75476_g = true;
		assertFalse(task.func_75253_b());
	}

	@Test
	public void villagerRunsAwayFromAZombie() throws Exception {
		WorldServer world = Host.load();
		EntityVillager v = villager(world, 0.5, 0.5);
		EntityZombie zombie = Host.spawn(world, new EntityZombie(world), 10.5, 64, 0.5);
		EntityAIAvoidEntityRevamp task = Host.task(v, EntityAIAvoidEntityRevamp.class);
		assertTrue(Host.starts(task));
		// The chase is recorded in Revamp.beingChased under the villager's entity id, and the key
		// is gone once the task no longer starts.
		assertTrue(Revamp.beingChased.containsKey(v.field_70157_k));
		task.func_75249_e();
		PathPoint end = pathEnd(v);
		// Flight may not end closer to the zombie than the villager began; this compares the
		// squared distance from the zombie to the path end with the squared distance from the
		// zombie to the villager.
		assertTrue(zombie.func_70092_e(end.field_75839_a, end.field_75837_b, end.field_75838_c) >= zombie.func_70068_e(v));
		// At 40.5 the zombie is 40 blocks away, far enough that the task no longer starts.
		zombie.func_70107_b(40.5, 64, 0.5);
		assertFalse(task.func_75250_a());
		assertFalse(Revamp.beingChased.containsKey(v.field_70157_k));
	}

	@Test
	public void fleeingGoesToASafeDoorOrStaysUnderCover() throws Exception {
		WorldServer world = Host.load();
		VillageDoorInfo door = Host.house(world, 0, 0, 15);
		EntityVillager v = villager(world, 2.5, -3.5);
		EntityZombie zombie = Host.spawn(world, new EntityZombie(world), 2.5, 64, -15.5);
		EntityAIAvoidEntityRevamp task = Host.task(v, EntityAIAvoidEntityRevamp.class);
		assertTrue(task.func_75250_a());
		task.func_75249_e();
		// With the zombie farther out along the villager's side, the flight path ends at the house
		// door.
		assertAt(door, pathEnd(v));
		// Under a roof it stays in and stops passing doors.
		v.func_70107_b(2.5, 64, 2.5);
		assertFalse(task.func_75250_a());
		assertFalse(v.func_70661_as().func_75507_c());
		// In a cave the zombie cannot reach, it stays.
		world.fill(-12, 66, -12, -12, 71, -12, Host.STONE);
		v.func_70107_b(-11.5, 64, -11.5);
		zombie.func_70107_b(11.5, 64, 11.5);
		// The flag is set first, so the assert shows the task turns it off.
		v.func_70661_as().func_75498_b(true);
		assertFalse(task.func_75250_a());
		assertFalse(v.func_70661_as().func_75507_c());
		// One that can reach it there makes it flee.
		zombie.func_70107_b(-1.5, 64, -11.5);
		assertTrue(Host.starts(task));
	}

	static int villagers(WorldServer world) {
		// Counts villagers in a box reaching 99 blocks each way from the origin, over heights 0 to
		// 255.
		return world.func_72872_a(EntityVillager.class, AxisAlignedBB.func_72330_a(-99, 0, -99, 99, 255, 99)).size();
	}

	/** Two adults in a village of three doors. */
	static EntityVillager[] couple(WorldServer world) {
		for (int x = 0; x < 18; x += 6) {
			Host.house(world, x, 0, 15);
		}
		// Both adults stand in front of the first house, one block apart, and each gets its own
		// tick.
		return new EntityVillager[] { villager(world, 2.5, -3.5), villager(world, 3.5, -3.5) };
	}

	/** Courts for 300 ticks; returns the villagers born. */
	static int court(WorldServer world, EntityVillager a, EntityVillager b) {
		int before = villagers(world);
		EntityAIVillagerMateRevamp task = Host.task(a, EntityAIVillagerMateRevamp.class), mate = Host.task(b, EntityAIVillagerMateRevamp.class);
		// a's task must start before b's start is checked; the loop then updates a's task alone
		// until it ends.
		assertTrue(Host.starts(task));
		task.func_75249_e();
		assertTrue(Host.starts(mate));
		mate.func_75249_e();
		while (task.func_75253_b()) {
			task.func_75246_d();
		}
		// Births are the rise in the villager count across the courtship.
		return villagers(world) - before;
	}

	@Test
	public void twoAdultsInAVillageWithRoomHaveAChild() throws Exception {
		WorldServer world = Host.load("villagerTwinsPercent=0");
		EntityVillager[] v = couple(world);
		EntityVillager a = v[0], b = v[1];
		assertEquals(1, court(world, a, b));
		// After the birth both parents read 6000 from func_70874_b.
		assertEquals(6000, a.func_70874_b());
		assertEquals(6000, b.func_70874_b());
	}

	@Test
	public void breedingStopsInAFullVillageAndTwinsComeAtTheirRate() throws Exception {
		WorldServer world = Host.load("villagerTwinsPercent=100");
		EntityVillager[] v = couple(world);
		EntityVillager a = v[0], b = v[1];
		assertEquals(2, court(world, a, b));
		// Both ages go back to 0 and a tick runs, so only the door count can stop the next
		// courtship.
		a.func_70873_a(0);
		b.func_70873_a(0);
		Host.tick(world, 1);
		// Four villagers for three doors: no courting
		assertFalse(Host.starts(Host.task(a, EntityAIVillagerMateRevamp.class)));
	}

	@Test
	public void creaturesWanderToRandomSpotsByDay() throws Exception {
		WorldServer world = Host.load("wanderFrequencyOutdoor=1");
		EntityVillager v = villager(world, 0.5, 0.5);
		EntityAIWanderRevamp task = Host.task(v, EntityAIWanderRevamp.class);
		// With entityAge 100 and an outdoor frequency of 1 the task starts here; wanderingRules
		// shows the same age blocks a start once entitiesAlwaysWander is false.
		v.entityAge = 100;
		assertTrue(Host.starts(task));
		task.func_75249_e();
		// A started wander leaves a path on the navigator.
		assertFalse(v.func_70661_as().func_75500_f());
		// Nowhere to stand
		v.func_70107_b(0.5, 150, 0.5);
		assertFalse(Host.starts(task));
	}

	@Test
	public void wanderingRules() throws Exception {
		// The indoor frequency of 2000000000 keeps an ordinary night start from happening, so the
		// night checks below turn on the navigator's door-breaking setting.
		WorldServer world = Host.load("wanderFrequencyOutdoor=1", "wanderFrequencyIndoor=2000000000", "entitiesAlwaysWander=false");
		EntityVillager v = villager(world, 0.5, 0.5);
		EntityAIWanderRevamp task = Host.task(v, EntityAIWanderRevamp.class);
		v.entityAge = 100;
		// With entitiesAlwaysWander false, age 100 blocks a start and age 0 allows it.
		assertFalse(Host.starts(task));
		v.entityAge = 0;
		assertTrue(Host.starts(task));
		// At night, indoor frequency unless the navigator breaks doors
		world.func_72877_b(13000);
		v.func_70661_as().func_75498_b(false);
		assertFalse(Host.starts(task));
		v.func_70661_as().func_75498_b(true);
		assertTrue(Host.starts(task));
	}

	@Test
	public void creaturesWatchTheNearestLivingEntityForAWhile() throws Exception {
		WorldServer world = Host.load();
		EntityZombie zombie = Host.spawn(world, new EntityZombie(world), 0.5, 64, 0.5);
		EntityChicken chicken = Host.spawn(world, new EntityChicken(world), 4.5, 64, 0.5);
		Host.tick(world, 1);
		EntityAIWatchClosestRevamp task = Host.task(zombie, EntityAIWatchClosestRevamp.class);
		assertTrue(Host.starts(task));
		task.func_75249_e();
		int ticks = 0;
		// Counts update calls until the task ends; the watch must last at least 40 and fewer than
		// 80 ticks.
		for (; task.func_75253_b(); ticks++) {
			task.func_75246_d();
		}
		assertTrue(ticks >= 40 && ticks < 80);
		// The look target is the chicken's x, and its eye height above y 64.
		assertEquals(4.5, zombie.func_70671_ap().posX, 0);
		assertEquals(64 + chicken.func_70047_e(), zombie.func_70671_ap().posY, 1e-5);
	}

	@Test
	public void villagerOutsideItsVillageAreaHeadsBack() throws Exception {
		WorldServer world = Host.load();
		Host.house(world, 0, 0, 15);
		// A stone floor from x 20 to 60 gives the far villager ground to stand and path on.
		world.fill(20, 63, -20, 60, 63, 20, Host.STONE);
		EntityVillager v = villager(world, 45.5, 0.5);
		EntityAIMoveTowardsVillage task = Host.task(v, EntityAIMoveTowardsVillage.class);
		v.func_70661_as().func_75499_g();
		// Start is retried up to 1000 times while func_75500_f holds, and each try must still pass
		// func_75250_a.
		for (int i = 0; i < 1000 && v.func_70661_as().func_75500_f(); i++) {
			assertTrue(task.func_75250_a());
			task.func_75249_e();
		}
		// func_110172_bL gives x 2, and the path may not end east of x 45, the block where the
		// villager started.
		assertEquals(2, v.func_110172_bL().field_71574_a);
		assertTrue(pathEnd(v).field_75839_a <= 45);
		// Within 1.25 times the village radius of 32 it stays.
		v.func_70107_b(41.5, 64, 0.5);
		assertFalse(task.func_75250_a());
	}

	@Test
	public void childVillagerRidesAChickenAndRiddenOrAttackedChickensPanic() throws Exception {
		WorldServer world = Host.load("childrenRideChickens=true");
		EntityVillager child = Host.spawn(world, new EntityVillager(world), 0.5, 64, 0.5);
		// Age -24000, set through func_70873_a, makes this villager the child.
		child.func_70873_a(-24000);
		EntityChicken chicken = Host.spawn(world, new EntityChicken(world), 1.5, 64, 0.5);
		EntityChicken other = Host.spawn(world, new EntityChicken(world), -5.5, 64, 0.5);
		Host.tick(world, 1);
		EntityAIRideChicken ride = Host.task(child, EntityAIRideChicken.class);
		// The chicken one block away is mounted as soon as the task starts.
		assertTrue(ride.func_75250_a());
		ride.func_75249_e();
		assertTrue(ride.func_75253_b());
		assertSame(chicken, child.ridingEntity);
		// The ridden chicken panics; the far one panics only after func_70604_c names the child.
		assertTrue(Host.task(chicken, EntityAIPanicChicken.class).func_75250_a());
		EntityAIPanicChicken panic = Host.task(other, EntityAIPanicChicken.class);
		assertFalse(panic.func_75250_a());
		other.func_70604_c(child);
		assertTrue(panic.func_75250_a());
		// On the way to a far chicken: cut short, the child stays on foot; the walk ends when the
		// chicken takes another rider, is walled in or dies
		ride.func_75251_c();
		EntityVillager rider = new EntityVillager(world);
		// Another rider takes the near chicken, so the task has to head for the far one at x -5.5.
		rider.func_70078_a(chicken);
		assertTrue(ride.func_75250_a());
		ride.func_75249_e();
		assertTrue(ride.func_75253_b());
		ride.func_75251_c();
		// A reset during the walk leaves the child on foot.
		assertFalse(child.func_70115_ae());
		assertTrue(ride.func_75250_a());
		// The rider moves to the far chicken as well, which ends the walk.
		rider.func_70078_a(other);
		assertFalse(ride.func_75253_b());
		// Under Entity's func_70078_a rule, mounting what it already rides gets the rider off, so
		// the far chicken is free again for the wall check.
		rider.func_70078_a(other);
		// A stone box around the far chicken, with only its own block at (-6, 0) left open, walls
		// it in; the box is cleared again before the death check.
		world.fill(-8, 64, -2, -4, 65, 2, Host.STONE);
		world.fill(-6, 64, 0, -6, 65, 0, 0);
		assertFalse(ride.func_75253_b());
		world.fill(-8, 64, -2, -4, 65, 2, 0);
		other.func_70106_y();
		assertFalse(ride.func_75253_b());
	}

	@Test
	public void villagersQueueSpotsAroundThemForTheDoorScan() throws Exception {
		WorldServer world = Host.load();
		EntityVillager v = villager(world, 0.5, 0.5);
		// Reads VillageCollection's private list field_75554_b by reflection and empties it, so
		// any later entry came from this task.
		List positions = (List) ObfuscationReflectionHelper.getPrivateValue(VillageCollection.class, world.field_72982_D, "field_75554_b");
		positions.clear();
		EntityAICheckReachableDoors task = Host.task(v, EntityAICheckReachableDoors.class);
		// Start is retried up to 10000 times until something is queued, since a single call need
		// not queue anything.
		for (int i = 0; i < 10000 && positions.isEmpty(); i++) {
			task.func_75249_e();
		}
		// One batch of six spots is expected, including one six blocks straight above the villager
		// and one eight blocks off on both x and z.
		assertEquals(6, positions.size());
		assertTrue(positions.contains(new ChunkCoordinates(0, 70, 0)));
		assertTrue(positions.contains(new ChunkCoordinates(-8, 64, 8)));
	}

}
