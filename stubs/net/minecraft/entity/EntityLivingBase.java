// Stand-in for Minecraft 1.6.4's net.minecraft.entity.EntityLivingBase: random numbers, attributes,
// the attacker and the idle age.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Random;

import net.minecraft.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
	private Random rand = new Random();
	private HashMap<String, AttributeInstance> attributes = new HashMap<String, AttributeInstance>();
	private EntityLivingBase revengeTarget;
	/** Ticks since the entity last did something; set by the host. */
	public int entityAge;
	/** deathTime */
	public int field_70725_aQ;

	public EntityLivingBase(World world) {
		super(world);
		// Players get this too here; the game registers follow range only in EntityLiving.
		attributes.put(SharedMonsterAttributes.field_111265_b, new AttributeInstance(16.0D));
	}

	/** getRNG */
	public Random func_70681_au() {
		return rand;
	}

	/** getEntityAttribute */
	public AttributeInstance func_110148_a(String attribute) {
		return attributes.get(attribute);
	}

	/** getAITarget */
	public EntityLivingBase func_70643_av() {
		return revengeTarget;
	}

	/** setRevengeTarget */
	public void func_70604_c(EntityLivingBase attacker) {
		revengeTarget = attacker;
	}

	/** getAge: idle ticks */
	public int func_70654_ax() {
		return entityAge;
	}

	/** isChild */
	public boolean func_70631_g_() {
		return false;
	}

	/** isPlayerSleeping */
	public boolean func_70608_bn() {
		return false;
	}
}
