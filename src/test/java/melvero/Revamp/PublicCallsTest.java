/*
 * Builds tasks and checks from the mod directly on a Host world with a lit house at 0, 0, then
 * calls their start, continue and end methods by hand. It checks when these tasks may start, where
 * a path leads, and what Utils reports about light, roofs, caves and reach.
 */
package melvero.Revamp;

import static org.junit.Assert.*;

import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.village.VillageDoorInfo;
import net.minecraft.world.WorldServer;

import org.junit.Test;

/**
 * Calls the mod offers without starting them itself.
 */
public class PublicCallsTest {

	@Test
	public void moveIndoorsSendsAVillagerToAVillageDoorAtNight() throws Exception {
		WorldServer world = Host.load();
		VillageDoorInfo door = Host.house(world, 0, 0, 15);
		EntityVillager v = VillagerTest.villager(world, 2.5, -3.5);
		EntityAIMoveIndoorsRevamp task = new EntityAIMoveIndoorsRevamp(v, 0.6f);
		// Host.starts retries many times because the start check is random, so false after every
		// try means the task is held back, not just unlucky.
		assertFalse(Host.starts(task));
		world.func_72877_b(13000);
		assertTrue(Host.starts(task));
		task.func_75249_e();
		// Starting the task must leave a path that ends at the house's door.
		VillagerTest.assertAt(door, VillagerTest.pathEnd(v));
	}

	@Test
	public void bedTasksRunAtNightUnderARoof() throws Exception {
		WorldServer world = Host.load();
		Host.house(world, 0, 0, 15);
		EntityVillager v = new EntityVillager(world);
		v.func_70107_b(2.5, 64, 2.5);
		EntityAILayInBed lay = new EntityAILayInBed(v);
		EntityAIMoveToBed move = new EntityAIMoveToBed(v);
		// The villager stands inside the house, yet neither bed task may start before the
		// func_72877_b call.
		assertFalse(lay.func_75250_a() || move.func_75250_a());
		world.func_72877_b(13000);
		assertTrue(lay.func_75250_a() && move.func_75250_a());
		assertTrue(lay.func_75253_b());
		// This spot is outside the house, where no roof covers the villager.
		v.func_70107_b(2.5, 64, -3.5);
		assertFalse(lay.func_75250_a() || move.func_75250_a());
		// Only a roof over the villager's own block column counts
		world.func_94575_c(3, 70, -4, Host.STONE);
		assertFalse(move.func_75250_a());
		world.func_94575_c(2, 70, -4, Host.STONE);
		assertTrue(move.func_75250_a());
		world.func_72877_b(24000);
		assertFalse(lay.func_75253_b());
	}

	@Test
	public void mobSelectorAcceptsZombiesOnly() throws Exception {
		WorldServer world = Host.load();
		assertTrue(IMobZombie.mobSelector.func_82704_a(new EntityZombie(world)));
		assertFalse(IMobZombie.mobSelector.func_82704_a(new EntityVillager(world)));
	}

	@Test
	public void utilsTellShelterCavesAndReach() throws Exception {
		WorldServer world = Host.load();
		Host.house(world, 0, 0, 15);
		EntityVillager v = new EntityVillager(world);
		v.func_70107_b(2.5, 64, 2.5);
		assertTrue(Utils.underRoof(v) && Utils.hasSafeLight(v) && Utils.isSafeHouse(v));
		// A light of 7 on the villager's own block is enough to make both light checks fail.
		world.setBlockLight(2, 64, 2, 7);
		assertFalse(Utils.hasSafeLight(v) || Utils.isSafeHouse(v));
		v.func_70107_b(10.5, 64, 10.5);
		assertFalse(Utils.underRoof(v));
		// Five solid, air, five solid above is no cave; six solid in a row is.
		world.fill(10, 66, 10, 10, 76, 10, Host.STONE);
		// Stone fills y 66 to 76, then y 71 is cleared, leaving 66 to 70 and 72 to 76 as five
		// solid blocks each.
		world.func_94575_c(10, 71, 10, 0);
		assertTrue(Utils.underRoof(v));
		assertFalse(Utils.inCave(v));
		world.func_94575_c(10, 71, 10, Host.STONE);
		assertTrue(Utils.inCave(v));
		EntityZombie zombie = new EntityZombie(world);
		zombie.func_70107_b(14.5, 64, 10.5);
		// A zombie 4 blocks away is reachable; one 30 blocks away is not.
		assertTrue(Utils.canEntityReachMe(v, zombie));
		zombie.func_70107_b(40.5, 64, 10.5);
		assertFalse(Utils.canEntityReachMe(v, zombie));
	}

}
