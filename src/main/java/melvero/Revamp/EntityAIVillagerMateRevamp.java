package melvero.Revamp;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.util.MathHelper;
import net.minecraft.village.Village;
import net.minecraft.world.World;

/**
 * Villager breeding task, allowed only while the village has enough doors for another villager.
 * Twins are possible.
 */
public class EntityAIVillagerMateRevamp extends EntityAIBase
{
    /** The villager object entity. */
    private EntityVillager villagerObj;
    
    /** The mate entity object. */
    private EntityVillager mate;

    /** The world object that the villager is located in. */
    private World worldObj;
    
    /** This is the timer used for the mating system! */
    private int matingTimeout = 0;

    /** The nearest village to the villager. */
    Village villageObj;
    
    private double doorsPerVillager;
 

    public EntityAIVillagerMateRevamp(EntityVillager par1EntityVillager)
    {
    	// Read once at construction; later config changes do not reach existing tasks.
    	doorsPerVillager = RevampConfiguration.DOORSPERVILLAGER;
    	
    	this.villagerObj = par1EntityVillager;
        this.worldObj = par1EntityVillager.field_70170_p;
        this.func_75248_a(3);
    }

    /**
     * Returns whether the EntityAIBase should begin execution.
     */
    public boolean func_75250_a()
    {
    	/* if we're too young, or still on breeding cooldown, then get out of here! */
        if (this.villagerObj.func_70874_b() != 0)
        {
            return false;
        }
        else
        {
            // Attempts start on a 1 in 500 roll per check.
            if (this.villagerObj.func_70681_au().nextInt(500) != 0)
            {
                return false;
            }
            else
            {
            	// The last argument is a search radius of 0, so only a village whose area already
            	// covers this villager is found.
            	villageObj = this.worldObj.field_72982_D.func_75550_a(MathHelper.func_76128_c(this.villagerObj.field_70165_t), MathHelper.func_76128_c(this.villagerObj.field_70163_u), MathHelper.func_76128_c(this.villagerObj.field_70161_v), 0);
                
                if (villageObj == null)
                {
                    return false;
                }
                // if the requirements for a new villager have not been met, do not progress!
                if (!this.checkSufficientDoorsPresentForNewVillager())
                	return false;
                
                
                
                // Nearest other villager within 8 horizontally and 3 vertically; it must also be
                // an adult off cooldown.
                Entity nearestVillager = this.worldObj.func_72857_a(EntityVillager.class, this.villagerObj.field_70121_D.func_72314_b(8.0D, 3.0D, 8.0D), this.villagerObj);

                
                if (nearestVillager == null)
                {
                    return false;
                }
                else
                {
                	mate = (EntityVillager)nearestVillager;
                    return mate.func_70874_b() == 0;
                }
            }
        }
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    public void func_75249_e()
    {
    	//reset the mating timer!
        this.matingTimeout = 300;
        
        //set the villager state to inLove
        this.villagerObj.func_70947_e(true);
    }

    /**
     * Resets the task
     */
    public void func_75251_c()
    {
        this.villageObj = null;
        this.mate = null;
        
        //set the villager state to ! inLove
        this.villagerObj.func_70947_e(false);
        
        //reset villager focus
        this.func_75248_a(3);
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    public boolean func_75253_b()
    {
        // The door check runs every tick, so a full village cancels the courtship early.
        return this.matingTimeout >= 0 && this.checkSufficientDoorsPresentForNewVillager() && this.villagerObj.func_70874_b() == 0;
    }

    /**
     * Updates the task
     */
    public void func_75246_d()
    {
    	matingTimeout--;
    	
    	this.villagerObj.func_70671_ap().func_75651_a(mate, 10.0F, 30.0F);
        
        float slow = 0.25f;
        
    	// halfway through, change the task's mutex bits
        switch (matingTimeout)
        {
        	// At 150 ticks left, the mutex bits change from 3 to 4 and free bits 1 and 2 for other
        	// tasks.
        	case 150:
        		this.func_75248_a(4);
        		break;
        	default:
        		break;
        }
        
        
        //CHECK TO SEE IF THEY NEED TO APPROACH EACH OTHER!
        if (this.villagerObj.func_70068_e(this.mate) > 4.25D)
        {
        	this.villagerObj.func_70661_as().func_75497_a(this.mate, slow);
        }
        
    	//IS IT BABY MAKING TIME?
        if (matingTimeout <= 0)
        {
        	
        	// A birth needs the mate to also be in love. A timeout that goes negative ends the
        	// task at the next continue check.
        	if (mate.func_70941_o())
        	{
        		this.giveBirth();
        		
        		// roll for twins
        		Random rand = this.villagerObj.func_70681_au();

        		// Integer division: 25 percent gives 1 in 4, and 30 percent gives 1 in 3. A value
        		// of 0 gives no twins, and a value over 100 gives a denominator of 0, which nextInt
        		// rejects.
        		if (RevampConfiguration.VILLAGERTWINSPERCENT > 0 && rand.nextInt(100 / RevampConfiguration.VILLAGERTWINSPERCENT)==0)
        		{
        			this.giveBirth();
        		}
        		
        		
        	}
        }

        if (this.villagerObj.func_70681_au().nextInt(35) == 0)
        {
        	//heart a pickin
        	this.worldObj.func_72960_a(this.villagerObj, (byte)12);
        }
    }
    
    private boolean checkSufficientDoorsPresentForNewVillager()
    {
        // The village must report true here. Otherwise no villager limit is computed.
        if (!this.villageObj.func_82686_i())
        {
            return false;
        }
        else
        {
        	// The limit is doors times the ratio, truncated; for example, 10 doors at 0.35 gives
        	// 3, so births stop once 3 villagers live there.
        	int villagerLimit = (int)(villageObj.func_75567_c()*this.doorsPerVillager);
            return this.villageObj.func_75562_e() < villagerLimit;
        }
    }
    
    private void giveBirth()
    {
    	// create a new villager!!!!!
        EntityVillager baby = this.villagerObj.func_90012_b(this.mate);

        // add 300 seconds of pining time for the parents
        this.mate.func_70873_a(6000);
        this.villagerObj.func_70873_a(6000);
        
        // give the baby 24000 ticks of baby time :)
        baby.func_70873_a(-24000);
        baby.func_70012_b(this.villagerObj.field_70165_t, this.villagerObj.field_70163_u, this.villagerObj.field_70161_v, 0.0F, 0.0F);
        this.worldObj.func_72838_d(baby);
        this.worldObj.func_72960_a(baby, (byte)12);
    }
}
