/*
 * Mirrors the world's village collection into this object on each tick and adds cave doors to it.
 * Each tick copies the collection's villageList (from func_75540_b) and its private newDoors,
 * villagerPositionsList and tickCounter, the last three read by field name through reflection. It
 * then scans around the first stored villager position for wooden doors, and queues unknown ones
 * only when no sampled block beside them passes func_72937_j. Each queued door then joins the
 * first village in range or founds a new one. The list is written back, and newDoors is emptied.
 * getVillageList is only current after tick has run.
 */
package melvero.Revamp;

import cpw.mods.fml.common.ObfuscationReflectionHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDoor;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.village.Village;
import net.minecraft.village.VillageCollection;
import net.minecraft.village.VillageDoorInfo;
import net.minecraft.world.World;

public class CaveVillageCollection {
    private World worldObj;
    /**
     * villagerPositionsList and newDoors hold the very list objects read from the collection's
     * private fields, so adding to or clearing newDoors changes the collection's own list.
     */
    private List villagerPositionsList = new ArrayList();
    private List newDoors = new ArrayList();
    private List villageList = new ArrayList();
    /**
     * Copy of the collection's tickCounter, stamped onto every door that is seen or queued during
     * the current tick.
     */
    private int tickCounter = 0;

    public CaveVillageCollection(World par1World)
    {
	this.worldObj = par1World;
    }

    public void tick()
    {
	// Refreshed at the start of every call so the scan and the assignment work on current state.
	// Each reflection lookup is given two field names, and the helper tries each of them.
	this.villageList = worldObj.field_72982_D.func_75540_b();
	this.newDoors = (List)ObfuscationReflectionHelper.getPrivateValue(VillageCollection.class, 
		worldObj.field_72982_D, new String[]{"newDoors", "field_75555_c"});
	    
	this.villagerPositionsList = (List)ObfuscationReflectionHelper.getPrivateValue(VillageCollection.class, 
		worldObj.field_72982_D, new String[]{"villagerPositionsList", "field_75554_b"});

	this.tickCounter = (Integer)ObfuscationReflectionHelper.getPrivateValue(VillageCollection.class, 
		worldObj.field_72982_D, new String[]{"tickCounter", "field_75553_e"});
	// The scan must come first: it adds this tick's unknown doors to newDoors, which the
	// assignment step then drains.
	scanOldestVillagerPosition();
	addNewDoorsToVillageOrCreateVillage();
    }

    /**
     * Returns the list read by the last tick, or the initial empty list if tick has never run.
     */
    public List getVillageList() {
	return villageList;
    }

    private void scanOldestVillagerPosition()
    {
	// Only the entry at index 0 is scanned per tick; with no stored positions, nothing is scanned.
	if (!this.villagerPositionsList.isEmpty())
	{
	    addUnassignedWoodenDoorsAroundToNewDoorsList((ChunkCoordinates)this.villagerPositionsList.get(0));
	}
    }

    private void addNewDoorsToVillageOrCreateVillage()
    {
	// Every queued door ends up in exactly one village, either the first existing one in range or
	// a newly created one.
	for (int doorIndex = 0; doorIndex < this.newDoors.size(); doorIndex++)
	{
	    VillageDoorInfo door = (VillageDoorInfo)this.newDoors.get(doorIndex);
	    boolean addedToVillage = false;
	    Iterator iterator = this.villageList.iterator();
	    while (iterator.hasNext())
	    {
		Village village = (Village)iterator.next();
		// The value from func_71569_e is truncated to int before the comparison.
		int distanceSq = (int)village.func_75577_a().func_71569_e(door.field_75481_a, door.field_75479_b, door.field_75480_c);
		// The acceptance radius grows with func_75568_b. For a value of 10 the range is 42, so a
		// door qualifies up to distanceSq 1764; because of the break, the first village in list
		// order wins.
		int range = 32 + village.func_75568_b();

		if (distanceSq <= range * range)
		{
		    village.func_75576_a(door);
		    // The list is written back into the collection's villageList field after each change.
		    ObfuscationReflectionHelper.setPrivateValue(VillageCollection.class, 
			    worldObj.field_72982_D, this.villageList, new String[]{"villageList", "field_75552_d"});
		    addedToVillage = true;
		    break;
		}
	    }

	    if (!addedToVillage)
	    {
		// No village was in range, so the door founds a new Village, which is appended and written
		// back like an update.
		Village newVillage = new Village(worldObj);
		newVillage.func_75576_a(door);
		this.villageList.add(newVillage);
		ObfuscationReflectionHelper.setPrivateValue(VillageCollection.class, 
			worldObj.field_72982_D, this.villageList, new String[]{"villageList", "field_75552_d"});

	    }
	}

	// This also empties the collection's own newDoors list, so no door is assigned twice.
	this.newDoors.clear();
    }

    /**
     * Visits a box 64 wide in x and z and 16 tall, with exclusive upper bounds (x runs from cx-32
     * to cx+31): 65536 positions in all.
     */
    private void addUnassignedWoodenDoorsAroundToNewDoorsList(ChunkCoordinates coords)
    {
	int rangeX = 32;
	int rangeY = 8;
	int rangeZ = 32;

	for (int x = coords.field_71574_a - rangeX; x < coords.field_71574_a + rangeX; ++x)
	{
	    for (int y = coords.field_71572_b - rangeY; y < coords.field_71572_b + rangeY; ++y)
	    {
		for (int z = coords.field_71573_c - rangeZ; z < coords.field_71573_c + rangeZ; ++z)
		{
		    if (isWoodenDoorAt(x, y, z))
		    {
			// Doors already known, whether queued or held by a village, are refreshed with the
			// current tick rather than added again.
			VillageDoorInfo existingDoor = getVillageDoorAt(x, y, z);
			if (existingDoor == null)
			{
			    addDoorToNewListIfAppropriate(x, y, z);
			}
			else
			{
			    existingDoor.field_75475_f = this.tickCounter;
			}
		    }
		}
	    }
	}
    }

    /**
     * Looks in newDoors first, matching x and z exactly and y within 1, so either block of a
     * two-block door matches a queued entry. It then asks each village through func_75578_e and
     * returns the first non-null answer, or null when neither source knows the door.
     */
    private VillageDoorInfo getVillageDoorAt(int x, int y, int z)
    {
	Iterator iterator = this.newDoors.iterator();
	VillageDoorInfo newDoor;

	do
	{
	    if (!iterator.hasNext()) {
		iterator = this.villageList.iterator();
		VillageDoorInfo villageDoor;
		do
		{
		    if (!iterator.hasNext()) {
			return null;
		    }
		    Village village = (Village)iterator.next();
		    villageDoor = village.func_75578_e(x, y, z);
		} while (villageDoor == null);
		return villageDoor;
	    }
	    newDoor = (VillageDoorInfo)iterator.next();
	} while ((newDoor.field_75481_a != x || newDoor.field_75480_c != z || Math.abs(newDoor.field_75479_b - y) > 1));

	return newDoor;
    }

    private void addDoorToNewListIfAppropriate(int doorX, int doorY, int doorZ)
    {
	// The door's orientation picks the sampling axis: values 0 and 2 sample along x, and anything
	// else samples along z.
	int doorOrientation = ((BlockDoor) Block.field_72054_aE).func_72235_d(this.worldObj, doorX, doorY, doorZ);
	// Five blocks on each side of the door are sampled, ten in all.
	int skyLimit = 5;
	int skyBlocks = 0;

	int brightnessNeg;
	int offset;
	int brightnessPos;
	int doorInside;
	if (doorOrientation != 0 && doorOrientation != 2)
	{
	    brightnessNeg = 0;
	    for (offset = -skyLimit; offset < 0; ++offset)
	    {
		brightnessNeg += this.worldObj.func_72957_l(doorX, doorY, doorZ + offset);

		if (this.worldObj.func_72937_j(doorX, doorY, doorZ + offset)) //canBlockSeeTheSky
                {
		    ++skyBlocks;
		}
	    }

	    brightnessPos = 0;
	    for (offset = 1; offset <= skyLimit; ++offset)
	    {
		brightnessPos += this.worldObj.func_72957_l(doorX, doorY, doorZ + offset);

		if (this.worldObj.func_72937_j(doorX, doorY, doorZ + offset))
		{
		    ++skyBlocks;
		}
	    }

	    // A door is queued only when none of the ten sampled blocks passes func_72937_j; a door
	    // with sky on either side is ignored.
	    if (skyBlocks == 0)
	    {
		// The sign points toward the side with the smaller func_72957_l sum. With brightnessNeg 40
		// and brightnessPos 10 it is 2, and a tie gives -2. On this axis it is the fifth
		// constructor argument, with 0 as the fourth.
		doorInside = (brightnessPos < brightnessNeg) ? 2 : -2;
		this.newDoors.add(new VillageDoorInfo(doorX, doorY, doorZ, 0, doorInside, this.tickCounter));
	    }
	}
	else
	{
	    brightnessNeg = 0;
	    for (offset = -skyLimit; offset < 0; ++offset)
	    {
		brightnessNeg += this.worldObj.func_72957_l(doorX + offset, doorY, doorZ);

		if (this.worldObj.func_72937_j(doorX + offset, doorY, doorZ))
                {
		    ++skyBlocks;
                }
	    }

	    brightnessPos = 0;
	    for (offset = 1; offset <= skyLimit; ++offset)
	    {
		brightnessPos += this.worldObj.func_72957_l(doorX + offset, doorY, doorZ);

		if (this.worldObj.func_72937_j(doorX + offset, doorY, doorZ))
                {
		    ++skyBlocks;
                }
	    }

	    if (skyBlocks == 0)
	    {
		doorInside = (brightnessPos < brightnessNeg) ? 2 : -2;
		// Same rule along x, but here the value is the fourth constructor argument and the fifth
		// is 0.
		this.newDoors.add(new VillageDoorInfo(doorX, doorY, doorZ, doorInside, 0, this.tickCounter));
	    }
	}
    }

    private boolean isWoodenDoorAt(int x, int y, int z)
    {
	int blockId = this.worldObj.func_72798_a(x, y, z);
	// Compares block ids against the same block whose func_72235_d supplies the door orientation
	// above.
	return blockId == Block.field_72054_aE.field_71990_ca;
    }
}
