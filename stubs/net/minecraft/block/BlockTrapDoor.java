// Stand-in for Minecraft 1.6.4's net.minecraft.block.BlockTrapDoor: metadata bits 0-1 are the facing,
// bit 4 is open.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;

public class BlockTrapDoor extends Block {
	public BlockTrapDoor(int id) {
		super(id, new Material(true));
	}

	/** onPoweredBlockChange: opens or closes a trapdoor at the position; any other block is left alone. */
	public void func_72138_a(World world, int x, int y, int z, boolean open) {
		if (world.func_72798_a(x, y, z) == field_71990_ca) {
			int meta = world.func_72805_g(x, y, z);
			// Unlike Minecraft, no sound is played.
			world.func_72921_c(x, y, z, open ? meta | 4 : meta & ~4, 2);
		}
	}
}
