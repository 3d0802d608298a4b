/*
 * Villager AI task that, once started, calls func_70608_bn on every update while func_72935_r
 * stays false, and sets field_70725_aQ to 0 when it ends.
 */
package melvero.Revamp;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.passive.EntityVillager;

public class EntityAILayInBed extends EntityAIBase {
    private EntityCreature entityObj;
    private int insidePosX = -1;
    private int insidePosZ = -1;
    private double xPosition;
    private double yPosition;
    private double zPosition;
    private double indoorDistanceLimit = 4.0;
    private int cooldown = 1000;

    public EntityAILayInBed(EntityVillager par1EntityVillager) {
        this.entityObj = par1EntityVillager;
        this.func_75248_a(1);
    }

    public boolean func_75250_a() {

	// && binds tighter than ||, so the task is refused when func_72935_r is true and func_72896_J
	// is false, when field_76576_e on field_73011_w is set, or when Utils.isSafeHouse fails.
	if (this.entityObj.field_70170_p.func_72935_r() && ! this.entityObj.field_70170_p.func_72896_J() || this.entityObj.field_70170_p.field_73011_w.field_76576_e || !Utils.isSafeHouse(this.entityObj)) 	return false;

	return true;
    }

    public void func_75249_e() {
    }
    
    public boolean func_75253_b() {
	// Continuation ignores rain and the house test; it stops only once func_72935_r is true.
	if (this.entityObj.field_70170_p.func_72935_r()) 	return false;
	
	return true;
    }

    public void func_75246_d() {
	this.entityObj.func_70608_bn();
    }

    public void func_75251_c() {
    	this.entityObj.field_70725_aQ = 0;
    }
}
