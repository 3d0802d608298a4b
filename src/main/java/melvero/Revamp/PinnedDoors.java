/*
 * Tracks which village door each villager is pinned to and how many villagers share each door, so
 * that villagers spread out across the doors. homeCounts also holds reachability: a failed path
 * test sets a door's count to Integer.MIN_VALUE, and isReachable treats any negative count as
 * unreachable. findNearestDoor picks the closest door among the reachable, lit, zombie-free doors
 * with the lowest count, and reassignVillager uses it to move villagers off crowded or dark doors.
 * update now and then prunes dead villagers and gone or dark doors, then re-runs the path test on
 * every remaining door. Both maps are static, so building a new instance clears the state that all
 * instances share.
 */
package melvero.Revamp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.TreeMap;

import net.minecraft.block.Block;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.village.Village;
import net.minecraft.village.VillageDoorInfo;
import net.minecraft.world.World;

public class PinnedDoors {

	/**
	 * Villager to pinned door. Entries leave only through the iterators in the prune methods.
	 */
	private static HashMap<EntityVillager, VillageDoorInfo> villagerHomes;
	/**
	 * Door to number of pinned villagers, or a negative sentinel when unreachable. getDoorCounter
	 * adds a 0 entry for any door it reads, including a null door.
	 */
	private static HashMap<VillageDoorInfo, Integer> homeCounts;
	private World worldObj;

	public PinnedDoors(World theWorld) {
		worldObj = theWorld;
		villagerHomes = new HashMap<EntityVillager, VillageDoorInfo>();
		homeCounts = new HashMap<VillageDoorInfo, Integer>();
	}

	/**
	 * put replaces an earlier door without lowering its count, so a caller moving a villager must
	 * call removeVillagerFromDoor first, as reassignVillager does.
	 */
	public void addVillagerToDoor(EntityVillager theVillager, VillageDoorInfo door) {
		villagerHomes.put(theVillager, door);
		incrementDoorCounter(door);
	}

	/**
	 * Only lowers the count. The villager's own entry stays, so callers that drop it remove it
	 * through their own iterator.
	 */
	private void removeVillagerFromDoor(EntityVillager theVillager) {
		decrementDoorCounter(getVillagerDoor(theVillager));
	}

	public VillageDoorInfo getVillagerDoor(EntityVillager theVillager) {
		return villagerHomes.get(theVillager);
	}

	/**
	 * Matches doors by identity (==), not equals. Removing through the iterator keeps the keySet
	 * loop from failing mid-iteration.
	 */
	private void removeAllVillagersFromDoor(VillageDoorInfo door) {
		for (Iterator<EntityVillager> iter = villagerHomes.keySet().iterator(); iter.hasNext(); ) {
			EntityVillager v = iter.next();
			if (villagerHomes.get(v) == door) {
				removeVillagerFromDoor(v);
				iter.remove();
			}
		}
	}
	
	private void removeOldVillagers() {
		for (Iterator<EntityVillager> iter = villagerHomes.keySet().iterator(); iter.hasNext(); ) {
			EntityVillager v = iter.next();
			if (v.field_70128_L) {
				removeVillagerFromDoor(v);
				iter.remove();
			}
		}
	}

	/**
	 * Only unpins the villagers. The caller's iterator removes the door's own entry.
	 */
	private void removeDoorFromCount(VillageDoorInfo door) {
		removeAllVillagersFromDoor(door);
	}
	
	/**
	 * A door is dropped when field_75476_g is set, when its block is no longer the wooden door
	 * block, or, while field_72995_K is false, when func_72957_l there is below MINIMUMHOUSELIGHT.
	 * For example, with a minimum of 8, light 7 drops the door and light 8 keeps it.
	 */
	private void removeOldDoors() {
		for (Iterator<VillageDoorInfo> iter = homeCounts.keySet().iterator(); iter.hasNext(); ) {
			VillageDoorInfo door = iter.next();
			if (door == null) continue;
			if (door.field_75476_g || !isWoodenDoorAt(door.field_75481_a, door.field_75479_b, door.field_75480_c)) {
				removeDoorFromCount(door);
				iter.remove();
			} else if (!worldObj.field_72995_K) {
				int light = worldObj.func_72957_l(door.func_75471_a(), door.func_75473_b(), door.func_75472_c());
				if (light < RevampConfiguration.MINIMUMHOUSELIGHT) {
					removeDoorFromCount(door);
					iter.remove();
				}
			}
		}
	}

	/**
	 * Buckets usable doors by count in a TreeMap, so firstKey is the lowest count. Only that
	 * bucket competes on distance: with counts A=0, B=1, C=0, only A and C are considered, even if
	 * B is closer.
	 */
	public VillageDoorInfo findNearestDoor(EntityVillager theVillager, Village theVillage) {
		VillageDoorInfo nearestDoor = null;
		int closest = Integer.MAX_VALUE;
		int leastUsed = Integer.MAX_VALUE;
		boolean addDoor = false;
		// A null result here leads reassignVillager to pin the villager to null.
		if (theVillage == null) return null;
		List villageDoorInfoList = theVillage.func_75558_f();
		TreeMap<Integer, ArrayList<VillageDoorInfo>> usableDoors = new TreeMap<Integer, ArrayList<VillageDoorInfo>>();
		for (Iterator villageDoorInfoIter = villageDoorInfoList.iterator(); villageDoorInfoIter.hasNext(); ) {
			VillageDoorInfo door = (VillageDoorInfo) villageDoorInfoIter.next();
			Integer uses = getDoorCounter(door);
			// Only doors with count 0 are path-tested here, including doors seen for the first
			// time. A door already marked negative is not retested until update runs.
			if (uses == 0) checkPathToDoor(door);
			if (isReachable(door)) {
				addDoor = true;
				if (!worldObj.field_72995_K) {
					int light = worldObj.func_72957_l(door.func_75471_a(), door.func_75473_b(), door.func_75472_c());
					if (light < RevampConfiguration.MINIMUMHOUSELIGHT) addDoor = false;
				}
				if (addDoor) {
					// The zombie search box spans ±6 blocks in x and z and ±2 in y around the
					// door.
					List zombies = worldObj.func_72872_a(EntityZombie.class, AxisAlignedBB.func_72330_a(door.field_75481_a - 6, door.field_75479_b - 2, door.field_75480_c - 6, door.field_75481_a + 6, door.field_75479_b + 2, door.field_75480_c + 6));
					if (!zombies.isEmpty()) addDoor = false;
				}
				if (addDoor) {
					ArrayList<VillageDoorInfo> doorsAtUses = new ArrayList<VillageDoorInfo>();
					if (usableDoors.containsKey(uses)) {
						doorsAtUses = usableDoors.get(uses);
					}
					doorsAtUses.add(door);
					usableDoors.put(uses, doorsAtUses);
				}
			}
		}
		if (usableDoors.isEmpty()) return null;
		ArrayList<VillageDoorInfo> bestDoors = usableDoors.get(usableDoors.firstKey());
		for (Iterator<VillageDoorInfo> doorIter = bestDoors.iterator(); doorIter.hasNext(); ) {
			VillageDoorInfo door = doorIter.next();
			// The villager's x and z get +0.5 before truncation, and y is truncated. Because of
			// the strict <, a tie keeps the door that comes first in the village list.
			int squaredDistToDoor = door.func_75474_b((int) (theVillager.field_70165_t + 0.5), (int) (theVillager.field_70163_u), (int) (theVillager.field_70161_v + 0.5));
			if (squaredDistToDoor < closest) {
				nearestDoor = door;
				closest = squaredDistToDoor;
			}
		}
		return nearestDoor;
	}
	
	/**
	 * Incrementing a door marked Integer.MIN_VALUE still leaves a negative count, so the door
	 * stays unreachable.
	 */
	private void incrementDoorCounter(VillageDoorInfo door) {
		homeCounts.put(door, getDoorCounter(door) + 1);
	}

	/**
	 * Counts stop at 0, and a negative sentinel is left untouched.
	 */
	private void decrementDoorCounter(VillageDoorInfo door) {
		if (getDoorCounter(door) > 0) {
			homeCounts.put(door, getDoorCounter(door) - 1);
		}
	}

	private Integer getDoorCounter(VillageDoorInfo door) {
		Integer useCount = homeCounts.get(door);
		if (useCount == null) {
			useCount = 0;
			homeCounts.put(door, useCount);
		}
		return useCount;
	}

	/**
	 * Overwrites any count of 0 or more, including villagers still counted, with the sentinel.
	 */
	private void markDoorUnreachable(VillageDoorInfo door) {
		if (getDoorCounter(door) >= 0) {
			homeCounts.put(door, Integer.MIN_VALUE);
		}
	}

	/**
	 * Only resets a sentinel to 0. A positive count is kept.
	 */
	private void markDoorReachable(VillageDoorInfo door) {
		if (getDoorCounter(door) < 0) {
			homeCounts.put(door, 0);
		}
	}

	public boolean isReachable(VillageDoorInfo door) {
		if (getDoorCounter(door) < 0) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Places a temporary villager two blocks out along -field_75477_d/-field_75478_e and asks
	 * func_70661_as().func_75492_a for a path to half a block past the door. For example, with
	 * field_75477_d=1, field_75478_e=0 and the door at x=10, it starts at x=8 and targets x=10.5.
	 * On failure, the door's villagers are unpinned and the door is marked unreachable.
	 */
	private void checkPathToDoor(VillageDoorInfo door) {
		if (door == null) {
			return;
		}
		EntityVillager doorChecker = new EntityVillager(worldObj);
		doorChecker.field_70122_E = true;
		doorChecker.func_70107_b(door.func_75471_a() + -2.0*door.field_75477_d, door.func_75473_b(), door.func_75472_c() + -2.0*door.field_75478_e);
		boolean testpath = doorChecker.func_70661_as().func_75492_a(door.func_75471_a() + 0.5*door.field_75477_d, door.func_75473_b(), door.func_75472_c() + 0.5*door.field_75478_e, 0.0D);

		if (!testpath) {
			removeAllVillagersFromDoor(door);
			markDoorUnreachable(door);
		} else {
			markDoorReachable(door);
		}
		worldObj.func_72900_e(doorChecker);
	}

	/**
	 * Keeps the current door while its count is below the busiest door's count or all counts are
	 * level. This holds only while func_72957_l there is strictly above MINIMUMHOUSELIGHT or
	 * field_72995_K is set. Otherwise, or with no door, the villager moves to the door
	 * findNearestDoor picks. The door returned is the one held before the call.
	 */
	public VillageDoorInfo reassignVillager(EntityVillager theVillager, Village theVillage) {
		VillageDoorInfo homeDoor = getVillagerDoor(theVillager);
		Integer myHomeCount = getDoorCounter(homeDoor);
		int minHomeCount = minHomeCount();
		int maxHomeCount = maxHomeCount();
		// With counts 1, 2 and 3: a home count of 2 is kept, since 2<3. A home count of 3 is
		// reassigned. If every count is 2, the door is kept, because max<=min.
		if (homeDoor != null && (myHomeCount < maxHomeCount || maxHomeCount <= minHomeCount)) {
			int light = worldObj.func_72957_l(homeDoor.func_75471_a(), homeDoor.func_75473_b(), homeDoor.func_75472_c());
			if (light > RevampConfiguration.MINIMUMHOUSELIGHT || worldObj.field_72995_K) {
				return homeDoor;
			}
		}
		// If you got this far, then reassign villager to new door
		VillageDoorInfo nearestDoor = findNearestDoor(theVillager, theVillage);
		// Lowering the old count before raising the new one gives a net change of zero when
		// findNearestDoor returns the same door.
		removeVillagerFromDoor(theVillager);
		addVillagerToDoor(theVillager, nearestDoor);
		return homeDoor;
	}

	/**
	 * Sorted ascending, so the last value is the largest. The negative sentinel is the result only
	 * when every door is unreachable.
	 */
	private int maxHomeCount() {
		ArrayList<Integer> counts = new ArrayList<Integer>(homeCounts.values());
		Collections.sort(counts);
		if (counts.isEmpty()) return 0;
		return counts.get(counts.size() - 1);
	}

	/**
	 * Skips negative sentinels and returns the smallest count of 0 or more. It returns 0 when
	 * there are no counts or when all are negative.
	 */
	private int minHomeCount() {
		int min = 0;
		ArrayList<Integer> counts = new ArrayList<Integer>(homeCounts.values());
		Collections.sort(counts);
		if (counts.isEmpty()) min = 0;
		for (int index = 0; index < counts.size(); index++) {
			if (counts.get(index) < 0) continue;
			min = counts.get(index);
			break;
		}
		return min;
	}

	/**
	 * Does nothing while no villager is pinned. Otherwise it runs when forced or on a 1-in-500
	 * chance per call. Pruning comes before the path recheck, so only surviving doors are
	 * retested.
	 */
	public void update(boolean force) {
		if (villagerHomes.isEmpty()) return;
		if (force || new Random().nextInt(500) == 0) {
			removeOldVillagers();
			removeOldDoors();
			for (Iterator<VillageDoorInfo> doorIter = homeCounts.keySet().iterator(); doorIter.hasNext(); ) {
				VillageDoorInfo door = doorIter.next();
				checkPathToDoor(door);
			}
		}
	}
	
	private boolean isWoodenDoorAt(int x, int y, int z) {
		int blockId = worldObj.func_72798_a(x, y, z);
		return blockId == Block.field_72054_aE.field_71990_ca;
	}
	
	@Override
	public String toString() {
		// Min/Max include the effect of sentinels, so the max can be negative when every door is
		// unreachable.
		return "Doors: " + homeCounts.size() + " Villagers: " + villagerHomes.size() + " Min/Max: " + minHomeCount() + "/" + maxHomeCount();
	}

}
