// Stand-in for Minecraft 1.6.4's net.minecraft.entity.monster.EntityZombie with the game's tasks the
// mod looks for; its navigator breaks doors.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityZombie extends EntityCreature {
	/**
	 * Follow range stays 16 here; the game's zombie sets it to 40.
	 */
	public EntityZombie(World world) {
		super(world);
		func_70661_as().func_75498_b(true);
		field_70714_bg.func_75776_a(7, new EntityAIWander(this, 1.0D));
		field_70714_bg.func_75776_a(8, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
	}
}
