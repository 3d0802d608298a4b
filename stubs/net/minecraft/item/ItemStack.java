// Stand-in for Minecraft 1.6.4's net.minecraft.item.ItemStack: an item with an optional display name.
package net.minecraft.item;

public class ItemStack {
	/** itemID */
	public int field_77993_c;
	private String displayName;

	public ItemStack(Item item) {
		field_77993_c = item.field_77779_bT;
	}

	/** hasDisplayName */
	public boolean func_82837_s() {
		return displayName != null;
	}

	/** getDisplayName */
	public String func_82833_r() {
		// The game gives the item's translated name instead.
		return displayName != null ? displayName : "item." + field_77993_c;
	}

	/** setItemName: renames the stack. */
	public ItemStack func_82834_c(String name) {
		displayName = name;
		return this;
	}
}
