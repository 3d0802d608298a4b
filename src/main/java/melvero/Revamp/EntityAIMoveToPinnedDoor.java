package melvero.Revamp;

import cpw.mods.fml.common.ObfuscationReflectionHelper;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.village.Village;
import net.minecraft.village.VillageDoorInfo;
import net.minecraft.world.biome.BiomeGenBase;

/**
 * At night or in rain, sends a villager that is not yet safely indoors towards the door pinned to it.
 */
public class EntityAIMoveToPinnedDoor extends EntityAIBase
{
	private EntityCreature entityObj;
	private VillageDoorInfo pinnedDoor;

	private float speed = 0.3f;
	
	/**
	 * Start is tried on about one call in fifty.
	 */
	private int freqMoveIndoors = 50;
	private boolean isInside;
	private VillageDoorInfo doorInfo;

	//Indoors values, for when a villager goes indoors at night
	private int insidePosX = -1;
	private int insidePosZ = -1;
	private double indoorDistanceLimit = 4.00;

	private int extraVillageDistance = 14;

	public EntityAIMoveToPinnedDoor(EntityCreature par1EntityCreature, float speed)
	{
		this.entityObj = par1EntityCreature;
		func_75248_a(1);
		this.speed = speed;
	}

	public boolean func_75250_a()
	{
		// Looked up before the weather tests because the door-pinning branches below also need it.
		Village villageObj = this.entityObj.field_70170_p.field_72982_D.func_75550_a(MathHelper.func_76128_c(this.entityObj.field_70165_t), MathHelper.func_76128_c(this.entityObj.field_70163_u), MathHelper.func_76128_c(this.entityObj.field_70161_v), extraVillageDistance);

		//Clear day or nether: nothing to do here
		if((this.entityObj.field_70170_p.func_72935_r() && !this.entityObj.field_70170_p.func_72896_J()) || this.entityObj.field_70170_p.field_73011_w.field_76576_e)
		{
			// A villager being chased keeps its current door settings.
			if(!Revamp.beingChased.containsKey(entityObj.field_70157_k) && !this.entityObj.func_70661_as().func_75507_c())
			{
				this.entityObj.func_70661_as().func_75498_b(true);
				this.entityObj.func_70661_as().func_75490_c(true);
			}
			return false;
		}
		
		boolean biomeHasRain = (Boolean)ObfuscationReflectionHelper.getPrivateValue(BiomeGenBase.class,
				this.entityObj.field_70170_p.func_72807_a((int)entityObj.field_70165_t, (int)entityObj.field_70161_v), new String[]{"enableRain", "field_76765_S"});
		
		// Unlike the indoors task, any daytime in a rainless biome stops here, whether raining or
		// not.
		if(!biomeHasRain && this.entityObj.field_70170_p.func_72935_r())
		{
			return false;
		}
		
		if(this.entityObj.func_70681_au().nextInt(freqMoveIndoors) != 0)
		{
			return false;
		}
		
		if(Revamp.beingChased.containsKey(entityObj.field_70157_k))
		{
			return false;
		}
		
		//Not in a safe house and not underground
		if(!Utils.isSafeHouse(this.entityObj) && !Utils.inCave(entityObj))
		{
			// Called before door passing is switched back on for a villager caught outside.
			Revamp.pinnedDoors.update(true);
			this.entityObj.func_70661_as().func_75498_b(true);
			this.entityObj.func_70661_as().func_75490_c(true);
		}

		//If already inside don't try to find a bed or door.  BUT first check if they have a door assigned to them.  IF NOT assign one,
		if(!this.entityObj.func_70661_as().func_75507_c() && Utils.isSafeHouse(this.entityObj) || Revamp.beingChased.containsKey(entityObj.field_70157_k))
		{
			// A villager settled indoors gets the nearest door pinned if it has none, so later
			// nights use the same door.
			if(Revamp.pinnedDoors.getVillagerDoor((EntityVillager) entityObj) == null)
			{
				VillageDoorInfo nearestDoor = Revamp.pinnedDoors.findNearestDoor((EntityVillager) entityObj, villageObj);
				Revamp.pinnedDoors.addVillagerToDoor((EntityVillager) entityObj, nearestDoor);
			}
			return false;
		}

		//If we already have indoors position and are there... return
		if(insidePosX != -1 && entityObj.func_70092_e(insidePosX,  entityObj.field_70163_u, insidePosZ) < indoorDistanceLimit && Utils.isSafeHouse(this.entityObj) && !Utils.inCave(entityObj))
		{
			return false;
		}

		//Am I in a village?
		if (villageObj == null)
		{
			return false;
		}

		//Do I have a pinned door?  If so use that
		pinnedDoor = Revamp.pinnedDoors.getVillagerDoor((EntityVillager) this.entityObj);

		//No pinned door yet: use the nearest one
		if(pinnedDoor == null)
		{
			// Used for this trip only; the pin itself is added just below.
			pinnedDoor = Revamp.pinnedDoors.findNearestDoor((EntityVillager) this.entityObj, villageObj);
		}

		if (pinnedDoor != null)
		{
			//Pin the nearest door to the villager if none is pinned yet
			if(Revamp.pinnedDoors.getVillagerDoor((EntityVillager) this.entityObj) == null)
			{
				VillageDoorInfo nearestDoor = Revamp.pinnedDoors.findNearestDoor((EntityVillager) entityObj, villageObj);
				Revamp.pinnedDoors.addVillagerToDoor((EntityVillager) entityObj, nearestDoor);
			}
			return true;
		}
		return false;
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
		if (entityObj.func_70092_e(pinnedDoor.func_75471_a(), pinnedDoor.field_75479_b, pinnedDoor.func_75472_c()) > RevampConfiguration.PATHFINDINGRANGE * RevampConfiguration.PATHFINDINGRANGE)
		{
			Vec3 targetPos = RandomPositionGeneratorRevamp.findRandomTargetBlockTowards(this.entityObj, 14, 3, this.entityObj.field_70170_p.func_82732_R().func_72345_a(pinnedDoor.func_75471_a() + 0.5D, pinnedDoor.func_75473_b(), pinnedDoor.func_75472_c() + 0.5D));

			if (targetPos != null)
			{
				entityObj.func_70661_as().func_75492_a(targetPos.field_72450_a, targetPos.field_72448_b, targetPos.field_72449_c, speed);
			}
		}
		else
		{
			entityObj.func_70661_as().func_75492_a(pinnedDoor.func_75471_a() + 0.5D, pinnedDoor.func_75473_b(), pinnedDoor.func_75472_c() + 0.5D, speed);
		}
	}

	/**
	 * Resets the task
	 */
	public void func_75251_c()
	{
		if(pinnedDoor != null)
		{
			insidePosX = pinnedDoor.func_75471_a();
			insidePosZ = pinnedDoor.func_75472_c();
			// On arrival door passing is switched off so the villager stays inside its house.
			this.entityObj.func_70661_as().func_75498_b(false);
			this.entityObj.func_70661_as().func_75490_c(false);
		}
		pinnedDoor = null;
	}
}
