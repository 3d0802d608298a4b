package melvero.Revamp;

import static org.junit.Assert.*;

import melvero.Revamp.pathfinding.PathEntity;
import melvero.Revamp.pathfinding.PathNavigate;
import melvero.Revamp.pathfinding.PathPoint;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.junit.Test;

/**
 * Ladders and trapdoors.
 */
public class PathTest {

	/**
	 * A stone house x 0..6, z 0..6 with a ground floor at y 64..66 and an upper floor at y 68..70,
	 * joined only by a ladder at (5, 64..66, 5) under a trapdoor at (5, 67, 5) facing +x.
	 */
	static WorldServer twoStoreys() throws Exception {
		WorldServer world = Host.load();
		// A solid block from y 64 to 71. The stone at y 67 is the floor between the two rooms.
		world.fill(0, 64, 0, 6, 71, 6, Host.STONE);
		world.fill(1, 64, 1, 5, 66, 5, 0);
		world.fill(1, 68, 1, 5, 70, 5, 0);
		world.fill(5, 64, 5, 5, 66, 5, Host.LADDER);
		world.func_72832_d(5, 67, 5, Host.TRAPDOOR, 3, 3);
		return world;
	}

	static EntityVillager villager(World world, double x, double y, double z) {
		EntityVillager v = Host.spawn(world, new EntityVillager(world), x, y, z);
		// One tick lets the mod swap in its navigator and tasks.
		Host.tick(world, 1);
		return v;
	}

	@Test
	public void villagerPathClimbsTheLadderToTheUpperFloor() throws Exception {
		WorldServer world = twoStoreys();
		EntityVillager v = villager(world, 2.5, 64, 2.5);
		PathNavigate navigator = (PathNavigate) v.func_70661_as();
		PathEntity path = navigator.getPathToXYZ(2, 68, 2);
		String column = "";
		for (int i = 0; i < path.func_75874_d(); i++) {
			PathPoint p = path.getPathPointFromIndex(i);
			// Collects the heights of the points in the ladder column, x 5, z 5.
			column += p.field_75839_a == 5 && p.field_75838_c == 5 ? p.field_75837_b + " " : "";
		}
		// The last column point is the trapdoor block at 67. A side step one up reaches the upper
		// floor at 68, since standing at (5, 68, 5) would need a floor under it.
		assertTrue(column, column.endsWith("65 66 67 "));
		// Set at each point in turn, the villager is sent on to the next until the path is done.
		navigator.setPath(path, 0.5);
		for (int i = 0; i < path.func_75874_d(); i++) {
			PathPoint p = path.getPathPointFromIndex(i);
			// Put at each point's block centre in turn.
			v.func_70107_b(p.field_75839_a + 0.5, p.field_75837_b, p.field_75838_c + 0.5);
			navigator.func_75501_e();
			// Exactly one point passes each time, since neighbouring points are never the same
			// block.
			assertEquals(i + 1, path.func_75873_e());
			if (i + 1 < path.func_75874_d()) {
				// The move helper is aimed at the next point's height.
				assertEquals(path.getPathPointFromIndex(i + 1).field_75837_b, v.func_70605_aq().posY, 0);
			}
		}
		assertTrue(navigator.func_75500_f());
	}

	@Test
	public void pathRulesForLaddersDoorsAndWater() throws Exception {
		WorldServer world = twoStoreys();
		EntityVillager v = villager(world, 2.5, 64, 2.5);
		PathNavigate navigator = (PathNavigate) v.func_70661_as();
		// With the ladder gone, nothing joins the two floors.
		world.fill(5, 64, 5, 5, 66, 5, 0);
		assertNull(navigator.getPathToXYZ(2, 68, 2));
		// The only way into a room is its door.
		Host.house(world, 10, 0, 15);
		// Outside the house, in front of its door.
		v.func_70107_b(12.5, 64, -2.5);
		// Breaking is off and entering has not been allowed yet, so the door block acts as a wall.
		navigator.func_75498_b(false);
		assertNull(navigator.getPathToXYZ(12, 64, 2));
		navigator.func_75490_c(true);
		assertNotNull(navigator.getPathToXYZ(12, 64, 2));
		// Water in the doorway blocks the path while the villager avoids water.
		world.fill(12, 64, 0, 12, 65, 0, Host.WATER);
		assertNull(navigator.getPathToXYZ(12, 64, 2));
		navigator.func_75491_a(false);
		assertNotNull(navigator.getPathToXYZ(12, 64, 2));
	}

	/** Sends the villager to the given floor and starts its trapdoor task. */
	static EntityAIOpenTrapDoor headFor(EntityVillager v, int floorY) {
		PathNavigate navigator = (PathNavigate) v.func_70661_as();
		// The trapdoor task reads the path set here, so the path must be set before the task is
		// asked to start.
		navigator.setPath(navigator.getPathToXYZ(2, floorY, 2), 0.5);
		EntityAIOpenTrapDoor task = Host.task(v, EntityAIOpenTrapDoor.class);
		assertTrue(task.func_75250_a());
		task.func_75249_e();
		return task;
	}

	@Test
	public void climbingVillagerOpensTheTrapdoorAboveAndClosesItAfter() throws Exception {
		WorldServer world = twoStoreys();
		EntityAIOpenTrapDoor task = headFor(villager(world, 5.5, 65, 5.5), 68);
		// The trapdoor's metadata goes from 3 to 7 while it is open, and back to 3 on reset.
		assertEquals(7, world.func_72805_g(5, 67, 5));
		task.func_75251_c();
		assertEquals(3, world.func_72805_g(5, 67, 5));
	}

	@Test
	public void trapdoorBelowOpensAndAStuckVillagerIsNudgedTheWayItFaces() throws Exception {
		WorldServer world = twoStoreys();
		// Standing on the trapdoor above the top of the ladder, heading down.
		EntityVillager v = villager(world, 5.5, 67.2, 5.5);
		headFor(v, 64);
		assertEquals(7, world.func_72805_g(5, 67, 5));
		// Below it on the way up, stuck for more than 40 ticks
		v.func_70107_b(5.5, 65, 5.5);
		EntityAIOpenTrapDoor task = headFor(v, 68);
		// 50 calls, more than the 40-tick limit for being stuck.
		for (int i = 0; i < 50; i++) {
			assertTrue(task.func_75253_b());
		}
		// Pushed along +x, the way the trapdoor faces, with no push along z.
		assertTrue(v.field_70159_w > 0);
		assertEquals(0, v.field_70179_y, 0);
	}

}
