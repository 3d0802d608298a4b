// Stand-in for Minecraft 1.6.4's net.minecraft.block.Block: the few blocks the mod looks at, by id.
// Air (id 0, no Block), doors, ladders, trapdoors and water let an entity through; stone does not.
package net.minecraft.block;

public class Block {
	/** blocksList */
	public static final Block[] field_71973_m = new Block[4096];
	/** stone */
	public static final Block field_71981_t = new Block(1, false);
	/** waterStill */
	public static final Block field_71943_B = new Block(9, true);
	/** doorWood */
	public static final Block field_72054_aE = new BlockDoor(64);
	/** ladder */
	public static final Block field_72055_aF = new Block(65, true);
	/** trapdoor */
	public static final Block field_72005_bk = new BlockTrapDoor(96);

	/** blockID */
	public final int field_71990_ca;
	private final boolean passable;

	public Block(int id, boolean passable) {
		field_71990_ca = id;
		this.passable = passable;
		field_71973_m[id] = this;
	}

	/** Whether an entity can pass through a block of this id. */
	public static boolean letsEntityThrough(int id) {
		return id == 0 || field_71973_m[id] != null && field_71973_m[id].passable;
	}
}
