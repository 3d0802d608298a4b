// Stand-in for Minecraft 1.6.4's net.minecraft.entity.player.InventoryPlayer: only the held stack.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
	public ItemStack heldItem;

	/** getCurrentItem */
	public ItemStack func_70448_g() {
		return heldItem;
	}
}
