package melvero.Revamp;

import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityVillager;

/**
 * AI task that makes a child villager walk to a nearby unridden adult chicken and mount it,
 * mostly in daytime.
 */
public class EntityAIRideChicken
        extends EntityAIBase
{
    /** The villager that wants to ride the chicken. */
    private EntityCreature theVillager;
    private EntityChicken theChicken;
    private double xPosition;
    private double yPosition;
    private double zPosition;
    private float speed;
    private int cooldown = 1000;

    public EntityAIRideChicken(EntityVillager par1EntityVillager, float speed)
    {
        this.theVillager = par1EntityVillager;
        this.speed = speed;
        // Mutex bit 1, so this task cannot run alongside other tasks that also claim bit 1.
        this.func_75248_a(1);
    }

    /**
     * Returns whether the EntityAIBase should begin execution.
     */
    public boolean func_75250_a()
    {
        // Cast to EntityAgeable; only a child villager passes this check, since a false result
        // exits here.
        if (!((EntityAgeable)this.theVillager).func_70631_g_())
        {
            return false;
        }
        else if (this.theVillager.func_70681_au().nextInt(120) != 0 && !this.theVillager.field_70170_p.func_72935_r())
        {
            return false;
        }
        else if (this.theVillager.func_70115_ae())
        {
            return false;
        }
        else
        {
            // Searches a box grown by 8 blocks horizontally and 4 vertically around the villager.
            List nearbyChickens = this.theVillager.field_70170_p.func_72872_a(EntityChicken.class, this.theVillager.field_70121_D.func_72314_b(8.0D, 4.0D, 8.0D));

            if (nearbyChickens.isEmpty())
            {
                return false;
            }
            else
            {
                Iterator iterator = nearbyChickens.iterator();

                while (iterator.hasNext())
                {
                    EntityChicken chicken = (EntityChicken)iterator.next();

                    // Takes the first chicken with no rider that is not a child; theChicken keeps
                    // a previous pick if no chicken here qualifies.
                    if (chicken.field_70153_n == null && !chicken.func_70631_g_())
                    {
                        this.theChicken = chicken;
                        break;
                    }
                }

                return this.theChicken != null;
            }
        }
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    public void func_75249_e()
    {
        // Walking speed toward the chicken is fixed and does not use the speed field.
        this.theVillager.func_70661_as().func_75497_a(this.theChicken, 0.3499999940395355D);
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    public boolean func_75253_b()
    {
    	if(!theVillager.func_70115_ae())
    	{
    		// A chicken that died or took another rider on the way is given up.
    		if (!this.theChicken.func_70089_S() || this.theChicken.field_70153_n != null)
    		{
    			return false;
    		}
    		// Mounts once the squared distance is at most 3, which is about 1.7 blocks; until then
    		// it keeps walking toward the chicken.
    		if (this.theVillager.func_70068_e(this.theChicken) <= 3.0D)
            {
                this.theVillager.func_70078_a(this.theChicken);
                return true;
            }
            else
            {
            	// Ends when no path reaches the chicken.
            	return this.theVillager.func_70661_as().func_75497_a(this.theChicken, 0.3499999940395355D);
            }
    	}
    	else if (this.theVillager.func_70115_ae() && (this.theVillager.func_70681_au().nextInt(500) == 0 || !this.theVillager.field_70170_p.func_72935_r()))
        {
            return false;
        }
        else if (this.theChicken == null)
        {
            return false;
        }
        else if (this.theChicken.field_70153_n == null || this.theChicken.field_70153_n == this.theVillager)
        {
        	return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Resets the task
     */
    public void func_75251_c()
    {
    	// Called with the chicken it is already riding, this toggles the villager off the mount; a
    	// villager still walking to the chicken stays on foot.
    	if (theChicken.field_70153_n == theVillager)
    	{
    		theVillager.func_70078_a(theChicken);
    	}
    	theChicken = null;
    }
}
