package melvero.Revamp;

import cpw.mods.fml.common.ObfuscationReflectionHelper;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.village.Village;
import net.minecraft.village.VillageDoorInfo;
import net.minecraft.world.biome.BiomeGenBase;

/**
 * At night or in rain, sends a villager that is not yet safely indoors towards a door of its village.
 */
public class EntityAIMoveIndoorsRevamp extends EntityAIBase
{
	/**
	 * The creature this task steers; set once in the constructor.
	 */
	private EntityCreature entityObj;
	private VillageDoorInfo doorInfo;

	//Indoors values, for when a villager goes indoors at night
	private int insidePosX = -1;
	private int insidePosZ = -1;

	private float speed = 0.3f;
	/**
	 * Squared distance, so being within 2 blocks of the remembered door column counts as arrived.
	 */
	private double indoorDistanceLimit = 4.00;
	
	/**
	 * Start is only tried on about one call in ten, spreading the search over time.
	 */
	private int freqMoveIndoors = 10;
	private int extraVillageDistance = 14;

	public EntityAIMoveIndoorsRevamp(EntityCreature par1EntityCreature, float speed)
	{
		this.entityObj = par1EntityCreature;
		// Mutex bit 1, so this task does not run alongside other tasks that use the same bit.
		func_75248_a(1);
		this.speed = speed;
	}

	public boolean func_75250_a()
	{
		//Clear day or nether: nothing to do here
		if((this.entityObj.field_70170_p.func_72935_r() && !this.entityObj.field_70170_p.func_72896_J()) || this.entityObj.field_70170_p.field_73011_w.field_76576_e)
		{
			if(!this.entityObj.func_70661_as().func_75507_c())
			{
				this.entityObj.func_70661_as().func_75498_b(true);
				this.entityObj.func_70661_as().func_75490_c(true);
			}
			return false;
		}
		
		// Read by reflection under both the readable and the mapped field name, so it works in
		// either environment.
		boolean biomeHasRain = (Boolean)ObfuscationReflectionHelper.getPrivateValue(BiomeGenBase.class,
				this.entityObj.field_70170_p.func_72807_a((int)entityObj.field_70165_t, (int)entityObj.field_70161_v), new String[]{"enableRain", "field_76765_S"});
		
		// Daytime rain over a biome where it cannot rain is not a reason to go in.
		if(!biomeHasRain && this.entityObj.field_70170_p.func_72935_r() && this.entityObj.field_70170_p.func_72896_J())
		{
			return false;
		}
		
		//Not in a safe house yet
		if(!Utils.isSafeHouse(this.entityObj))
		{
			// Outside, door passing is switched on again so the villager can path through doors.
			this.entityObj.func_70661_as().func_75498_b(true);
			this.entityObj.func_70661_as().func_75490_c(true);
		}
		
		// Idle, already in a safe house and not in a cave: stay put.
		if(!this.entityObj.func_70661_as().func_75507_c() && Utils.isSafeHouse(this.entityObj) && !Utils.inCave(entityObj))
		{
			return false;
		}

		//If we already have indoors position and are there... return
		if(insidePosX != -1 && entityObj.func_70092_e(insidePosX,  entityObj.field_70163_u, insidePosZ) < indoorDistanceLimit && Utils.isSafeHouse(this.entityObj) && !Utils.inCave(entityObj))
		{
			return false;
		}

		// Checked only after the cheap state tests and before the village lookup.
		if(this.entityObj.func_70681_au().nextInt(freqMoveIndoors) != 0)
		{
			return false;
		}

		// Counts villages whose radius plus 14 reaches the villager.
		Village village = this.entityObj.field_70170_p.field_72982_D.func_75550_a(MathHelper.func_76128_c(this.entityObj.field_70165_t), MathHelper.func_76128_c(this.entityObj.field_70163_u), MathHelper.func_76128_c(this.entityObj.field_70161_v), extraVillageDistance);

		//Am I in a village?
		if (village == null)
		{
			return false;
		}

		//Check at this location
		doorInfo = this.findNearestDoorUnrestricted(MathHelper.func_76128_c(this.entityObj.field_70165_t), MathHelper.func_76128_c(this.entityObj.field_70163_u), MathHelper.func_76128_c(this.entityObj.field_70161_v), village);

		//No doors?
		if (doorInfo == null)
		{
			return false;
		}

		return true;
	}

	/**
	 * Returns whether an in-progress EntityAIBase should continue
	 */
	public boolean func_75253_b()
	{
		if(this.entityObj.func_70661_as().func_75500_f())
		{
		}
		return !entityObj.func_70661_as().func_75500_f();
	}

	/**
	 * Execute a one shot task or start executing a continuous task
	 */
	public void func_75249_e()
	{
		//Moving into the door?  Lets say we are heading in for the night
		insidePosX = -1;

		//far from the door?
		if (entityObj.func_70092_e(doorInfo.func_75471_a(), doorInfo.field_75479_b, doorInfo.func_75472_c()) > 256.0D)
		{
			// Beyond 16 blocks (256 squared), path only to a random spot up to 14 blocks out
			// towards the door, since a long path may fail.
			Vec3 vec3 = RandomPositionGeneratorRevamp.findRandomTargetBlockTowards(this.entityObj, 14, 3, this.entityObj.field_70170_p.func_82732_R().func_72345_a(doorInfo.func_75471_a() + 0.5D, doorInfo.func_75473_b(), doorInfo.func_75472_c() + 0.5D));

			if (vec3 != null)
			{
				entityObj.func_70661_as().func_75492_a(vec3.field_72450_a, vec3.field_72448_b, vec3.field_72449_c, speed);
			}
		}
		else
		{
			entityObj.func_70661_as().func_75492_a(doorInfo.func_75471_a() + 0.5D, doorInfo.func_75473_b(), doorInfo.func_75472_c() + 0.5D, speed);
		}
	}

	/**
	 * Resets the task
	 */
	public void func_75251_c()
	{
		// Remembers the door column so later start checks can tell the villager has arrived;
		// doorInfo is assumed set here because start only succeeds with a door.
		insidePosX = doorInfo.func_75471_a();
		insidePosZ = doorInfo.func_75472_c();

		doorInfo = null;
	}

	public VillageDoorInfo findNearestDoorUnrestricted(int x, int y, int z, Village theVillage)
	{
		VillageDoorInfo nearestDoor = null;
		int closest = Integer.MAX_VALUE;
		List villageDoorInfoList = theVillage.func_75558_f();
		// Shuffling first makes ties on the score go to a random door instead of always the first
		// in the list.
		Collections.shuffle(villageDoorInfoList);
		Iterator i = villageDoorInfoList.iterator();

		while (i.hasNext())
		{
			VillageDoorInfo door = (VillageDoorInfo)i.next();

			// Score is squared distance plus the door's restriction value, so a door with a higher
			// restriction loses to an equally near one.
			int squaredDistToDoor = door.func_75474_b(x, y, z) + door.func_75468_f();
			if (squaredDistToDoor < closest)
			{
				nearestDoor = door;
				closest = squaredDistToDoor;
			}
		}
		// nearestDoor is read without a null check, so an empty door list fails here.
		System.out.println(entityObj.field_70157_k + " best door: " + nearestDoor.field_75481_a + "," + nearestDoor.field_75479_b + "," + nearestDoor.field_75480_c + ": " + nearestDoor.func_75474_b(x, y, z) + " restriction: " + nearestDoor.func_75468_f());
		return nearestDoor;
	}
}
