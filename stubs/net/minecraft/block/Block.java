// Stand-in for Minecraft 1.6.4's net.minecraft.block.Block: the few blocks the mod looks at, by id.
// Air (id 0, no Block), ladders and water let an entity through; stone, wooden doors and trapdoors
// do not (their materials block movement).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class Block {
	/** blocksList */
	public static final Block[] field_71973_m = new Block[4096];
	/** stone */
	public static final Block field_71981_t = new Block(1, new Material(true));
	/** waterStill */
	public static final Block field_71943_B = new Block(9, new Material(false));
	/** doorWood */
	public static final Block field_72054_aE = new BlockDoor(64);
	/** ladder */
	public static final Block field_72055_aF = new Block(65, new Material(false));
	/** trapdoor */
	public static final Block field_72005_bk = new BlockTrapDoor(96);

	/** blockID */
	public final int field_71990_ca;
	/** blockMaterial */
	public final Material field_72018_cp;

	public Block(int id, Material material) {
		field_71990_ca = id;
		field_72018_cp = material;
		// A taken id is overwritten here; Minecraft throws instead.
		field_71973_m[id] = this;
	}
}
