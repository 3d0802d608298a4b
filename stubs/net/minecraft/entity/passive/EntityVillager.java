// Stand-in for Minecraft 1.6.4's net.minecraft.entity.passive.EntityVillager: the game's villager
// tasks the mod looks for, mating, children, and its position queued for the village door scan.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIAvoidEntity;
import net.minecraft.entity.ai.EntityAIMoveIndoors;
import net.minecraft.entity.ai.EntityAIMoveTowardsRestriction;
import net.minecraft.entity.ai.EntityAIRestrictOpenDoor;
import net.minecraft.entity.ai.EntityAIVillagerMate;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * Holds part of the game's villager task list, which also has swimming, trading, door-opening,
 * golem and play tasks.
 */
public class EntityVillager extends EntityAgeable {
	private boolean isMating;
	private int randomTickDivider;

	public EntityVillager(World world) {
		super(world);
		func_70661_as().func_75498_b(true);
		func_70661_as().func_75491_a(true);
		field_70714_bg.func_75776_a(1, new EntityAIAvoidEntity(this, EntityZombie.class, 8.0F, 0.6D, 0.6D));
		field_70714_bg.func_75776_a(2, new EntityAIMoveIndoors(this));
		field_70714_bg.func_75776_a(3, new EntityAIRestrictOpenDoor(this));
		field_70714_bg.func_75776_a(5, new EntityAIMoveTowardsRestriction(this, 0.6D));
		field_70714_bg.func_75776_a(6, new EntityAIVillagerMate(this));
		field_70714_bg.func_75776_a(9, new EntityAIWander(this, 0.6D));
		field_70714_bg.func_75776_a(10, new EntityAIWatchClosest(this, EntityLiving.class, 8.0F));
	}

	/** isMating */
	public boolean func_70941_o() {
		return isMating;
	}

	/** setMating */
	public void func_70947_e(boolean mating) {
		isMating = mating;
	}

	/** createChild */
	public EntityVillager func_90012_b(EntityAgeable mate) {
		return new EntityVillager(field_70170_p);
	}

	/** Every 70 to 119 ticks the villager's position is queued for the village door scan. */
	public void func_70071_h_() {
		// The game does this in its AI tick and also sets the home area from the nearest village;
		// this stub does not.
		if (--randomTickDivider <= 0) {
			field_70170_p.field_72982_D.func_75551_a(MathHelper.func_76128_c(field_70165_t), MathHelper.func_76128_c(field_70163_u), MathHelper.func_76128_c(field_70161_v));
			randomTickDivider = 70 + func_70681_au().nextInt(50);
		}
		super.func_70071_h_();
	}
}
