/*
 * Keeps a villager's home area tied to the village around it and walks the villager back when it
 * strays outside. Each start check re-pins home to the centre of the village found within 32
 * blocks, with a widened radius. It then picks a random target leading towards home and hands it
 * to the navigator, which runs until the path finishes.
 */
package melvero.Revamp;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.RandomPositionGenerator;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.village.Village;

public class EntityAIMoveTowardsVillage extends EntityAIBase
{
	/** The entity that is moving towards the village. */
	private EntityCreature theEntity;
	private double movePosX;
	private double movePosY;
	private double movePosZ;
	private float movementSpeed;

	public EntityAIMoveTowardsVillage(EntityCreature par1EntityCreature, float movementSpeed)
	{
		this.theEntity = par1EntityCreature;
		this.movementSpeed = movementSpeed;
		this.func_75248_a(1);
	}

	/**
	 * Returns whether the EntityAIBase should begin execution.
	 */
	public boolean func_75250_a()
	{
		// Widens the home radius past the village edge, truncated to int: a village radius of 32
		// gives 40, and 10 gives 12.
		float villageRadiusModifier = 1.25f;
		
		// This cast throws ClassCastException if the task is attached to any creature that is not
		// a villager.
		EntityVillager theVillager = (EntityVillager) this.theEntity;
		
		Village theVillage = theVillager.field_70170_p.field_72982_D.func_75550_a(MathHelper.func_76128_c(theVillager.field_70165_t), MathHelper.func_76128_c(theVillager.field_70163_u), MathHelper.func_76128_c(theVillager.field_70161_v), 32);
	
		if (theVillage != null)
		{
			int villageRadius = theVillage.func_75568_b();
			ChunkCoordinates chunkCoords = theVillage.func_75577_a();
			// Runs on every start check, so home follows the village centre as the village grows
			// or shifts. With no village nearby, the previous home is kept.
			theVillager.func_110171_b(chunkCoords.field_71574_a, chunkCoords.field_71572_b, chunkCoords.field_71573_c, (int) (villageRadius * villageRadiusModifier));
		}
		
		// Already inside the home area: there is nothing to do.
		if (this.theEntity.func_110173_bK())
		{
			return false;
		}
		else
		{
			ChunkCoordinates homePosition = this.theEntity.func_110172_bL();
			// The random point lies towards home, within the configured range sideways and 7
			// blocks vertically. It can be null when no usable block is found.
			Vec3 randomPos = RandomPositionGenerator.func_75464_a(this.theEntity, RevampConfiguration.PATHFINDINGRANGE, 7, this.theEntity.field_70170_p.func_82732_R().func_72345_a(homePosition.field_71574_a, homePosition.field_71572_b, homePosition.field_71573_c));

			if (randomPos == null)
			{
				return false;
			}
			else
			{
				this.movePosX = randomPos.field_72450_a;
				this.movePosY = randomPos.field_72448_b;
				this.movePosZ = randomPos.field_72449_c;
				return true;
			}
		}
	}

	/**
	 * Returns whether an in-progress EntityAIBase should continue executing
	 */
	public boolean func_75253_b()
	{
		// Stops once the navigator has no path left, whether it arrived or gave up.
		return !this.theEntity.func_70661_as().func_75500_f();
	}

	/**
	 * Execute a one shot task or start executing a continuous task
	 */
	public void func_75249_e()
	{
		this.theEntity.func_70661_as().func_75492_a(this.movePosX, this.movePosY, this.movePosZ, this.movementSpeed);
	}
}
