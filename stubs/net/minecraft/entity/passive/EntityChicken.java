// Stand-in for Minecraft 1.6.4's net.minecraft.entity.passive.EntityChicken with the game's tasks the
// mod looks for.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Not an IAnimals here, unlike the game's chicken.
 */
public class EntityChicken extends EntityAgeable {
	public EntityChicken(World world) {
		super(world);
		field_70714_bg.func_75776_a(5, new EntityAIWander(this, 1.0D));
		field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityPlayer.class, 6.0F));
	}
}
