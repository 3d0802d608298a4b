package melvero.Revamp;

import net.minecraft.block.Block;
import net.minecraft.block.BlockTrapDoor;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.MathHelper;

import melvero.Revamp.pathfinding.PathEntity;
import melvero.Revamp.pathfinding.PathNavigate;
import melvero.Revamp.pathfinding.PathPoint;

/**
 * Base task that spots a trapdoor on the mob's path or at its position, then nudges the mob along
 * if it stays stuck under one.
 */
public abstract class EntityAITrapDoorInteract extends EntityAIBase
{
    protected EntityLiving theEntity;
    
    protected int entityPosX;
    protected int entityPosY;
    protected int entityPosZ;

    /** The trapdoor block. */
    protected BlockTrapDoor targetDoor;
    private int nudgeCount; 
    private int ticksHere;
    private int lastY;
    
    boolean hasStoppedDoorInteraction;
    float entityPositionX;
    float entityPositionZ;

    public EntityAITrapDoorInteract(EntityLiving par1EntityLiving)
    {
        this.theEntity = par1EntityLiving;
        nudgeCount = 0;
        ticksHere = 0;
    }

    /**
     * Returns whether the EntityAIBase should begin execution.
     */
    public boolean func_75250_a()
    {
    	if (!this.isNearTrapDoor())
        {
            return false;
        }
    	PathNavigate path = ((PathNavigate)this.theEntity.func_70661_as());
    	PathEntity pathtoTarget = path.getPath();
    	if ((pathtoTarget == null) || pathtoTarget.func_75879_b())
    	{
    		return false;
    	}
    	
        // Scans path points from the start up to two past the current index, bounded by the path
        // length.
        for (int i=0; i<Math.min(pathtoTarget.func_75873_e()+2, pathtoTarget.func_75874_d()); i++)
        {
	        
        	PathPoint pathpt = pathtoTarget.getPathPointFromIndex(i);
        	
        	entityPosX = pathpt.field_75839_a;
            // The Y value is one above the path point, so findUsableTrapDoor checks the point's
            // own level (Y - 1) and two above it (Y + 1).
            entityPosY = pathpt.field_75837_b+1;
            entityPosZ = pathpt.field_75838_c;
            
            // check to see if we're within striking distance of the trapdoor
            if (theEntity.func_70092_e(entityPosX, theEntity.field_70163_u, entityPosZ) > 1.21D)
            	continue;
            
            // check to see if the path continues two points further
            if (pathtoTarget.func_75874_d() > i+2)
            {
            	PathPoint npt = pathtoTarget.getPathPointFromIndex(i+2);
            	
            	// skip here if we are already AT the trapdoor
            	if (Math.floor(theEntity.field_70163_u) == npt.field_75837_b)
            		return false;
            	
            }
            
            targetDoor = this.findUsableTrapDoor(entityPosX, entityPosY, entityPosZ);
            
            if (targetDoor != null)
                return true;
        }
        
        // if we have reached here, either we are focussed on something else or there wasn't a nearby trapdoor
        // so we check the entity's local position instead
        
        entityPosX = MathHelper.func_76128_c(theEntity.field_70165_t);
        entityPosY = MathHelper.func_76128_c(theEntity.field_70163_u + 1.0D);
        entityPosZ = MathHelper.func_76128_c(theEntity.field_70161_v);
        targetDoor = this.findUsableTrapDoor(entityPosX, entityPosY, entityPosZ);
        
        return (targetDoor != null);
    }
    
    private boolean isNearTrapDoor()
    {
    	// a trapdoor at the entity's feet or two blocks above them
    	int adjustedX = MathHelper.func_76128_c(theEntity.field_70165_t);
        int adjustedZ = MathHelper.func_76128_c(theEntity.field_70161_v);
        
    	// Only the vanilla trapdoor block id counts; the Y value is truncated with (int), not
    	// floored.
    	if (theEntity.field_70170_p.func_72798_a(adjustedX, (int)theEntity.field_70163_u, adjustedZ) == Block.field_72005_bk.field_71990_ca
    			|| theEntity.field_70170_p.func_72798_a(adjustedX, (int)theEntity.field_70163_u+2, adjustedZ) == Block.field_72005_bk.field_71990_ca)
    	{
    	    return true;
    	}
    	return false;
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    public boolean func_75253_b()
    {
        if (hasStoppedDoorInteraction)
        	return false;
     
        int direction = -1;
        float nudgeX = 0F;
        float nudgeZ = 0F;
        boolean isStuck = false;

        int checkY = (int)theEntity.field_70163_u+2;
        
        // Counts ticks while the target Y stays unchanged; after more than 40 such ticks the mob
        // counts as stuck.
        if (lastY == entityPosY)
        	ticksHere++;
        
        // if we've been here for too long it means we're stuck
        // and we need to nudge the mob
        if (ticksHere > 40)
        	isStuck = true;
        
        if (isStuck && theEntity.field_70170_p.func_72798_a(entityPosX, checkY, entityPosZ) == Block.field_72005_bk.field_71990_ca)
        {
            direction = theEntity.field_70170_p.func_72805_g(entityPosX, checkY, entityPosZ);
            // Trapdoor metadata carries more bits; the low two give the facing that picks the
            // nudge axis.
            direction &= 3; // mask it so we only get the values 0-3!

            // Each stuck tick adds 0.02 to the motion, facing 0/1 on Z and 2/3 on X.
            float nudgeFactor = 0.02F;
            switch (direction)
            {
            	case 0:
            	    nudgeZ = -nudgeFactor;
            	    break;
            	case 1:
            	    nudgeZ = nudgeFactor;
            	    break;
            	case 2:
            	    nudgeX = -nudgeFactor;
            	    break;
            	case 3:
            	    nudgeX = nudgeFactor;
            	    break;
            	default:
            	    break;
            }
            nudgeCount++;
            theEntity.field_70159_w += nudgeX;
            theEntity.field_70179_y += nudgeZ;
        }
        lastY = entityPosY;
        return !hasStoppedDoorInteraction;
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    public void func_75249_e()
    {
    	hasStoppedDoorInteraction = false;
    	// Stores the starting offset from the trapdoor block centre, used later as the reference
    	// direction.
    	entityPositionX = (float)(entityPosX + 0.5F - this.theEntity.field_70165_t);
    	entityPositionZ = (float)(entityPosZ + 0.5F - this.theEntity.field_70161_v);
    }

    /**
     * Updates the task
     */
    public void func_75246_d()
    {
        float distanceFromMidX = (float)(entityPosX + 0.5F - this.theEntity.field_70165_t);
        float distanceFromMidZ = (float)(entityPosZ + 0.5F - this.theEntity.field_70161_v);
        // Dot product of the starting and current offsets; it turns negative once the mob has
        // crossed the centre of the block.
        float offsetDotProduct = this.entityPositionX * distanceFromMidX + this.entityPositionZ * distanceFromMidZ;
        
        if (offsetDotProduct < 0.0F)
        {
           // Crossing the centre ends the interaction and clears the stuck counters.
           this.hasStoppedDoorInteraction = true;
           nudgeCount = 0;
           ticksHere = 0;
        }
    }
    
    /**
     * Finds a usable trapdoor
     */
    private BlockTrapDoor findUsableTrapDoor(int x, int y, int z)
    {
        // Looks below the given Y first and only then above it; returns null when neither block is
        // a trapdoor.
        int blockId = this.theEntity.field_70170_p.func_72798_a(x, y - 1, z);

        if (blockId != Block.field_72005_bk.field_71990_ca)
        {
        	blockId = this.theEntity.field_70170_p.func_72798_a(x, y + 1, z);
        }
        
        return blockId != Block.field_72005_bk.field_71990_ca ? null : (BlockTrapDoor)Block.field_71973_m[blockId];
    }
}
