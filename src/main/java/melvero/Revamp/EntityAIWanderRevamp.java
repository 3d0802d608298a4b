/*
 * Picks a random nearby spot and walks the creature to it at a random speed. Each call to
 * func_75250_a first chooses the outdoor or indoor wander chance and range, then rolls the chance
 * and asks RandomPositionGeneratorRevamp.findRandomTarget for a target. That target is kept in the
 * three position fields until func_75249_e hands it to the navigator. The task then keeps running
 * while func_75500_f on the navigator returns false.
 */
package melvero.Revamp;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.village.Village;

public class EntityAIWanderRevamp extends EntityAIBase
{
    private EntityCreature entity;
    private double xPosition;
    private double yPosition;
    private double zPosition;
    private double minSpeed;
    private double maxSpeed;
    private double speed;
    
    /**
     * The start value of 120 is replaced by the configured outdoor frequency in the constructor.
     */
    private int wanderFreq = 120;

    private int indoorWanderFreq;
    private int outdoorWanderFreq;
    
    
    private int horizWander;
    private int vertWander;

    private int wanderHorizInside = 6;
    private int wanderVertInside = 9;
    
    private int wanderHorizOutside = 13;
    private int wanderVertOutside = 9;

    private float villageRadiusModifier = 1.0F;

    public EntityAIWanderRevamp(EntityCreature par1EntityCreature, double minSpeed, double maxSpeed)
    {
    	indoorWanderFreq = RevampConfiguration.WANDERFREQUENCYINDOOR;
    	
    	outdoorWanderFreq = RevampConfiguration.WANDERFREQUENCYOUTDOOR;
    	
        this.entity = par1EntityCreature;
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
        // Mutex bits set to 1, so this task cannot run alongside other tasks that use bit 1.
        this.func_75248_a(1);
        
        // Until the first func_75250_a call, the outdoor settings apply.
        this.wanderFreq = this.outdoorWanderFreq;
        horizWander = this.wanderHorizOutside;
        vertWander = this.wanderVertOutside;
    }

    /**
     * Returns whether the EntityAIBase should begin execution.
     */
    public boolean func_75250_a()
    {
    	// Without a path, or in clear daytime, wander like outdoors;
    	// otherwise keep to the smaller indoor range.
    	if (entity.func_70661_as().func_75507_c() || (entity.field_70170_p.func_72935_r() && !entity.field_70170_p.func_72896_J()))
    	{
    		wanderFreq = this.outdoorWanderFreq;
    		horizWander = this.wanderHorizOutside;
    		vertWander = this.wanderVertOutside;
    	}
    	else
    	{
    		wanderFreq = this.indoorWanderFreq;
    		horizWander = this.wanderHorizInside;
    		vertWander = this.wanderVertInside;
    	}
    	
    	// Once func_70654_ax reaches 100 or more, the task only starts if ENTITIESALWAYSWANDER is
    	// set.
    	if (this.entity.func_70654_ax() >= 100)
        {
    		if (!RevampConfiguration.ENTITIESALWAYSWANDER)
            	return false;
        }
    	
        // Gives a 1 in wanderFreq chance per check, for example 1 in 120. The configured
        // frequencies must be positive, because Random.nextInt rejects a bound of zero or less.
        if (this.entity.func_70681_au().nextInt(wanderFreq) != 0)
        {
            return false;
        }
        else
        {
        	int villageRadius = 16;
        	
            if (this.entity instanceof EntityVillager)
            {
                EntityVillager theVillager = (EntityVillager)this.entity;
                Village theVillage = theVillager.field_70170_p.field_72982_D.func_75550_a(MathHelper.func_76128_c(theVillager.field_70165_t), MathHelper.func_76128_c(theVillager.field_70163_u), MathHelper.func_76128_c(theVillager.field_70161_v), 32);
                if (theVillage != null)
                {
                	villageRadius = theVillage.func_75568_b();
                }
            }

            // The range given here is the one picked at the top of this method, 13 by 9 outdoors
            // or 6 by 9 indoors. A null result cancels the start.
            Vec3 target = RandomPositionGeneratorRevamp.findRandomTarget(this.entity, horizWander, vertWander);
            if (target == null)
            {
                return false;
            }
            else
            {
                this.xPosition = target.field_72450_a;
                this.yPosition = target.field_72448_b;
                this.zPosition = target.field_72449_c;
                return true;
            }
        }
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    public boolean func_75253_b()
    {
    	return !this.entity.func_70661_as().func_75500_f();
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    public void func_75249_e()
    {
    	// When func_72935_r is false, the walk always uses minSpeed.
    	double randSpeed = this.minSpeed;
        if (this.entity.field_70170_p.func_72935_r())
        {
        	// Speeds are scaled to whole hundredths so nextInt can pick among them. maxSpeed must
        	// not be below minSpeed, or the bound drops to zero or below.
        	int mxSpeed = (int)(this.maxSpeed*100);
        	int mnSpeed = (int)(this.minSpeed*100);
        	
        	// With a minSpeed of 0.3 and a maxSpeed of 0.5, this gives nextInt(21)+30, a value
        	// from 30 to 50. Dividing by 100 gives a speed from 0.30 to 0.50.
        	double higherSpeed = entity.func_70681_au().nextInt(mxSpeed-mnSpeed+1)+mnSpeed;
	        randSpeed = higherSpeed/100; //between minSpeed and maxSpeed
        }
       this.entity.func_70661_as().func_75492_a(this.xPosition, this.yPosition, this.zPosition, randSpeed);
    }
}
