/*
 * Makes a creature run to a random nearby spot when either of two entity references is set. While
 * it runs, the creature now and then hops if it is on the ground. The target is picked in the
 * start check and stored in fields, then used when the task begins.
 */
package melvero.Revamp;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.RandomPositionGenerator;
import net.minecraft.util.Vec3;

public class EntityAIPanicChicken extends EntityAIBase
{
	private EntityCreature theEntityCreature;
	private float speed;
	private double randPosX;
	private double randPosY;
	private double randPosZ;

	public EntityAIPanicChicken(EntityCreature par1EntityCreature, float speed)
	{
		theEntityCreature = par1EntityCreature;
		this.speed = speed;
		func_75248_a(1);
	}

	public boolean func_75250_a()
	{
		// Both references null means no cause to flee, so the task does not start.
		if(theEntityCreature.func_70643_av() == null && theEntityCreature.field_70153_n == null)
		{
			return false;
		}
		else
		{
			// Picks a point within 5 blocks horizontally and 4 vertically; it is null when no
			// usable spot exists.
			Vec3 randomPos = RandomPositionGenerator.func_75463_a(this.theEntityCreature, 5, 4);

			if(randomPos == null)
			{
				return false;
			}
			else
			{
				randPosX = randomPos.field_72450_a;
				randPosY = randomPos.field_72448_b;
				randPosZ = randomPos.field_72449_c;
				return true;
			}
		}
	}

	public void func_75249_e()
	{
		theEntityCreature.func_70661_as().func_75492_a(randPosX, randPosY, randPosZ, speed);
	}

	public boolean func_75253_b()
	{
		// Each continue check has a 1 in 100 chance of a hop, and only while field_70122_E is set.
		if(theEntityCreature.func_70681_au().nextInt(100) == 0)
		{
			if(theEntityCreature.field_70122_E)
			{
				jump();
			}
		}
		return !theEntityCreature.func_70661_as().func_75500_f();
	}

	protected void jump()
	{
		// Sets the vertical velocity directly to 0.4, replacing any current vertical motion rather
		// than adding to it.
		theEntityCreature.field_70181_x = 0.4000000059604645D;
		theEntityCreature.field_70160_al = true;
	}
}
