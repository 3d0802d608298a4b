package melvero.Revamp;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Task that turns the mob's head toward the nearest entity of a given class, for 40 to 79 ticks.
 */
public class EntityAIWatchClosestRevamp
	extends EntityAIBase
{
	/** The entity that does the watching. */
	private EntityLiving theWatcher;
	protected Entity closestEntity;

	/** This is the Maximum distance that the AI will look for the Entity */
	private float maxDistance;
	private int lookTime;
	private float chance;
	private Class watchedClass;

	public EntityAIWatchClosestRevamp(EntityLiving par1EntityLiving, Class par2Class, float maxDistance)
	{
		this.theWatcher = par1EntityLiving;
		this.watchedClass = par2Class;
		this.maxDistance = maxDistance;
		// Default chance to start of 2 percent per check.
		this.chance = 0.02F;
		this.func_75248_a(2);
	}

	public EntityAIWatchClosestRevamp(EntityLiving par1EntityLiving, Class par2Class, float maxDistance, float chance)
	{
		this.theWatcher = par1EntityLiving;
		this.watchedClass = par2Class;
		this.maxDistance = maxDistance;
		this.chance = chance;
		this.func_75248_a(2);
	}

	/**
	 * Returns whether the EntityAIBase should begin execution.
	 */
	public boolean func_75250_a()
	{
		if (this.theWatcher == null)
		{
			return false;
		}
		else if (this.theWatcher.func_70681_au().nextFloat() >= this.chance)
		{
			return false;
		}
		else
		{
			if (this.watchedClass == EntityPlayer.class)
			{
				// Players use the world's closest-player lookup. Other classes use a box grown by
				// the range, with 3 vertically.
				this.closestEntity = this.theWatcher.field_70170_p.func_72890_a(this.theWatcher, this.maxDistance);
			}
			else
			{
				this.closestEntity = this.theWatcher.field_70170_p.func_72857_a(this.watchedClass, this.theWatcher.field_70121_D.func_72314_b(this.maxDistance, 3.0D, this.maxDistance), this.theWatcher);
			}

			// An invisible target blocks the task.
			if (this.closestEntity != null && this.closestEntity.func_82150_aj())
			{
				return false;
			}
			
			return this.closestEntity != null;
		}
	}

	/**
	 * Returns whether an in-progress EntityAIBase should continue executing
	 */
	public boolean func_75253_b()
	{
		// Continues while the target is alive, within range (squared distance compared to the
		// range squared), and look time remains.
		return this.closestEntity != null && this.theWatcher != null ? (!this.closestEntity.func_70089_S() ? false : (this.theWatcher.func_70068_e(this.closestEntity) > this.maxDistance * this.maxDistance ? false : this.lookTime > 0)) : false;
	}

	/**
	 * Execute a one shot task or start executing a continuous task
	 */
	public void func_75249_e()
	{
		this.lookTime = 40 + this.theWatcher.func_70681_au().nextInt(40);
	}

	/**
	 * Resets the task
	 */
	public void func_75251_c()
	{
		this.closestEntity = null;
	}

	/**
	 * Updates the task
	 */
	public void func_75246_d()
	{
		// The look target is at eye height, not at the entity's feet.
		this.theWatcher.func_70671_ap().func_75650_a(this.closestEntity.field_70165_t, this.closestEntity.field_70163_u + this.closestEntity.func_70047_e(), this.closestEntity.field_70161_v, 10.0F, this.theWatcher.func_70646_bf());
		--this.lookTime;
	}
}
