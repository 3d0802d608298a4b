/*
 * Starts the night task only when it is neither clear day nor the sky-less dimension the other
 * tasks call the nether, and only while something sits above the creature's block column; the
 * whole decision is the start check.
 */
package melvero.Revamp;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.MathHelper;

public class EntityAIMoveToBed extends EntityAIBase
{
	private EntityCreature entityObj;

	//Night stuff.  So villagers can stay home at night
	private int insidePosX = -1;
	private int insidePosZ = -1;
	private double xPosition;
	private double yPosition;
	private double zPosition;

	public EntityAIMoveToBed(EntityCreature par1EntityCreature)
	{
		this.entityObj = par1EntityCreature;
		func_75248_a(1);
	}

	/**
	 * Rain by day still passes the first test, because a clear day needs daylight and no rain.
	 */
	public boolean func_75250_a()
	{
		if((this.entityObj.field_70170_p.func_72935_r() && !this.entityObj.field_70170_p.func_72896_J()) || this.entityObj.field_70170_p.field_73011_w.field_76576_e)
		{
			return false;
		}
		//Are they under a roof?
		else
		{
			if(underRoof())
			{
				return true;
			}
			else
			{
				return false;
			}
		}
	}

	public boolean underRoof()
	{
		// The entity's own block column, floored: -3.2 gives -4 and 3.2 gives 3.
		int adjustedX = MathHelper.func_76128_c(this.entityObj.field_70165_t);
		int adjustedZ = MathHelper.func_76128_c(this.entityObj.field_70161_v);

		// The scan starts two blocks above the truncated feet height, so the two cells at and just
		// above the feet never count as roof. For example, y 64.7 starts at 66 and checks up to
		// 255.
		for(int i = (int)this.entityObj.field_70163_u + 2; i < 256; i++)
		{
			if(!this.entityObj.field_70170_p.func_72799_c(adjustedX, i, adjustedZ))
			{
				return true;
			}
		}

		// Reached only when every block from the start height to 255 is empty; a start of 256 or
		// more skips the loop.
		return false;
	}
}
