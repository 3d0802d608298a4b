/*
 * Villager AI task that now and then calls func_75551_a on the world's village collection at six
 * points around the villager. The points are 6 above, 6 below and four diagonal corners 8 out in x
 * and z. The start check passes 1 time in 500 and the start action acts on 1 in 100 of those, so
 * any single check leads to the calls with a chance of 1 in 50000.
 */
package melvero.Revamp;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.passive.EntityVillager;

public class EntityAICheckReachableDoors extends EntityAIBase {
    private EntityCreature entityObj;
    private int insidePosX = -1;
    private int insidePosZ = -1;
    private double xPosition;
    private double yPosition;
    private double zPosition;
    private double indoorDistanceLimit = 4.0;
    private int cooldown = 1000;

    public EntityAICheckReachableDoors(EntityVillager par1EntityVillager) {
        this.entityObj = par1EntityVillager;
        this.func_75248_a(1);
    }

    public boolean func_75250_a() {

	// nextInt(500) returns 0 for one value out of 500.
	if(this.entityObj.func_70681_au().nextInt(500) != 0) {
	    return false;
	}
        return true;
    }

    public void func_75249_e() {

	if (this.entityObj.func_70681_au().nextInt(100) == 0) {
	    // The constructor accepts only an EntityVillager and entityObj is never reassigned, so
	    // this test passes for every instance.
	    if(this.entityObj instanceof EntityVillager) {
		// Register villager positions around the entity so nearby doors get picked up.
		this.entityObj.field_70170_p.field_72982_D.func_75551_a((int) entityObj.field_70165_t, (int) entityObj.field_70163_u+6, (int) entityObj.field_70161_v);
		// Casting to int truncates toward zero, so at x -3.5 the point uses -3 rather than the
		// floor, -4.
		this.entityObj.field_70170_p.field_72982_D.func_75551_a((int) entityObj.field_70165_t, (int) entityObj.field_70163_u-6, (int) entityObj.field_70161_v);
		this.entityObj.field_70170_p.field_72982_D.func_75551_a((int) entityObj.field_70165_t+8, (int) entityObj.field_70163_u, (int) entityObj.field_70161_v+8);
		this.entityObj.field_70170_p.field_72982_D.func_75551_a((int) entityObj.field_70165_t+8, (int) entityObj.field_70163_u, (int) entityObj.field_70161_v-8);
		this.entityObj.field_70170_p.field_72982_D.func_75551_a((int) entityObj.field_70165_t-8, (int) entityObj.field_70163_u, (int) entityObj.field_70161_v+8);
		this.entityObj.field_70170_p.field_72982_D.func_75551_a((int) entityObj.field_70165_t-8, (int) entityObj.field_70163_u, (int) entityObj.field_70161_v-8);

	    }
	}
    }	   
}
