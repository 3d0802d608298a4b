/*
 * Opens the trapdoors one block below and one above the position stored by the parent interaction
 * task. If closing is enabled, it stays active for up to 20 ticks and then shuts both again on
 * reset.
 */
package melvero.Revamp;

import net.minecraft.entity.EntityLiving;

public class EntityAIOpenTrapDoor extends EntityAITrapDoorInteract
{
	public EntityAIOpenTrapDoor(EntityLiving par1EntityLiving, boolean closeTrapDoor)
	{
		super(par1EntityLiving);
		theEntity = par1EntityLiving;
		this.closeTrapDoor = closeTrapDoor;
	}

	public boolean func_75253_b()
	{
		// Without closing, this is always false, so the task acts once and ends with its trapdoors
		// left open.
		return closeTrapDoor && closeTrapDoorTimer > 0 && super.func_75253_b();
	}

	public void func_75249_e()
	{	
		// Counts down in the update method, so the closing variant lasts about 20 updates.
		closeTrapDoorTimer = 20;
		this.targetDoor.func_72138_a(this.theEntity.field_70170_p, this.entityPosX, this.entityPosY - 1, this.entityPosZ, true);
		this.targetDoor.func_72138_a(this.theEntity.field_70170_p, this.entityPosX, this.entityPosY + 1, this.entityPosZ, true);
	}

	public void func_75251_c()
	{
		if (closeTrapDoor)
		{
			this.targetDoor.func_72138_a(this.theEntity.field_70170_p, this.entityPosX, this.entityPosY - 1, this.entityPosZ, false);
			this.targetDoor.func_72138_a(this.theEntity.field_70170_p, this.entityPosX, this.entityPosY + 1, this.entityPosZ, false);
		}
	}

	public void func_75246_d()
	{
		// Decremented before the parent's update, so the continue check sees the reduced count.
		--closeTrapDoorTimer;
		super.func_75246_d();
	}

	//Variables
	boolean closeTrapDoor;
	int closeTrapDoorTimer;
}
