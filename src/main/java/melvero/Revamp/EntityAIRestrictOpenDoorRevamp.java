package melvero.Revamp;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.util.MathHelper;
import net.minecraft.village.VillageDoorInfo;

/**
 * At night keeps a villager that stands inside its pinned door from passing doors, and lets it out
 * by day.
 */
public class EntityAIRestrictOpenDoorRevamp extends EntityAIBase
{
	private EntityVillager entityObj;
	private VillageDoorInfo frontDoor;

	public EntityAIRestrictOpenDoorRevamp(EntityVillager par1EntityVillager)
	{
		this.entityObj = par1EntityVillager;
	}

	public boolean func_75250_a()
	{
		// The task never starts by day; the continue check also ends it once day comes.
		if (this.entityObj.field_70170_p.func_72935_r())
		{
			return false;
		}
		// Kept in a field because the continue and tick methods use it without a null check, and
		// they run only after this returned true.
		frontDoor = Revamp.pinnedDoors.getVillagerDoor(this.entityObj);
		// Starts within 1.5 blocks (2.25 squared) of the door's inside position.
		return frontDoor != null && this.entityObj.func_70092_e(frontDoor.func_75471_a() + 0.5D, frontDoor.func_75473_b(), frontDoor.func_75472_c() + 0.5D) < 2.25D;
	}

	/**
	 * Goes on at night while the door is still in its village and the villager is on its inside.
	 */
	public boolean func_75253_b()
	{
		// The offset from the door block, dotted with the door's stored direction. For example,
		// direction (0, 1) and a villager 3 blocks along z gives 3, so it stays; a negative result
		// ends the task.
		int offsetX = MathHelper.func_76128_c(this.entityObj.field_70165_t) - frontDoor.field_75481_a;
		int offsetZ = MathHelper.func_76128_c(this.entityObj.field_70161_v) - frontDoor.field_75480_c;
		return !this.entityObj.field_70170_p.func_72935_r() && !frontDoor.field_75476_g
				&& offsetX * frontDoor.field_75477_d + offsetZ * frontDoor.field_75478_e >= 0;
	}

	public void func_75249_e()
	{
		// Doors can be neither broken nor entered while the task runs; the reset turns both back
		// on.
		this.entityObj.func_70661_as().func_75498_b(false);
		this.entityObj.func_70661_as().func_75490_c(false);
	}

	public void func_75251_c()
	{
		this.entityObj.func_70661_as().func_75498_b(true);
		this.entityObj.func_70661_as().func_75490_c(true);
		// Cleared so the next start looks the pinned door up again instead of reusing this one.
		frontDoor = null;
	}

	public void func_75246_d()
	{
		frontDoor.func_75470_e();
	}
}
