/*
 * Entity selector that accepts EntityZombie and its subclasses and rejects every other entity.
 */
package melvero.Revamp;

import net.minecraft.command.IEntitySelector;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityZombie;

final class FilterIMobZombie implements IEntitySelector
{
    public boolean func_82704_a(Entity entity)
    {
        return entity instanceof EntityZombie;
    }
}
