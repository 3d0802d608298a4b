/*
 * Entity filter for EntityAIAvoidEntityRevamp. Every mode requires func_70089_S, and visible mode
 * also requires that the avoiding creature's func_70635_at().func_75522_a accepts the entity.
 */
package melvero.Revamp;

import net.minecraft.command.IEntitySelector;
import net.minecraft.entity.Entity;

class EntityAIAvoidEntitySelectorRevamp implements IEntitySelector {

    final EntityAIAvoidEntityRevamp entityAvoiderAI;
    boolean findVisible = true;

    EntityAIAvoidEntitySelectorRevamp(EntityAIAvoidEntityRevamp entityAvoider, boolean findVisible) {
	this.entityAvoiderAI = entityAvoider;
	this.findVisible = findVisible;
    }

    @Override
    public boolean func_82704_a(Entity entity) {
	if (this.findVisible) {
	    // The avoider's creature is reached through the static getTheEntity accessor, since the
	    // field is private.
	    return entity.func_70089_S() && EntityAIAvoidEntityRevamp.getTheEntity(this.entityAvoiderAI).func_70635_at().func_75522_a(entity);
	}
	else {
	    return entity.func_70089_S();
	}
    }

}
