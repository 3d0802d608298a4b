// Stand-in for Minecraft 1.6.4's net.minecraft.item.Item: the items the mod looks at, by id.
package net.minecraft.item;

public class Item {
	/** emerald */
	public static final Item field_77817_bH = new Item(388);
	/** leash (lead) */
	public static final Item field_111214_ch = new Item(420);
	/** nameTag */
	public static final Item field_111212_ci = new Item(421);

	/** itemID */
	public final int field_77779_bT;

	public Item(int id) {
		// The id is stored as given; the game's constructor adds 256.
		field_77779_bT = id;
	}
}
