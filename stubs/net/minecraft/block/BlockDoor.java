// Stand-in for Minecraft 1.6.4's net.minecraft.block.BlockDoor: a two-block door whose upper half
// has metadata bit 8 and whose lower half keeps the facing in bits 0-1.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;

public class BlockDoor extends Block {
	public BlockDoor(int id) {
		super(id, new Material(true));
	}

	/** getDoorOrientation: the lower half's metadata & 3. */
	public int func_72235_d(World world, int x, int y, int z) {
		int meta = world.func_72805_g(x, y, z);
		if ((meta & 8) != 0) {
			meta = world.func_72805_g(x, y - 1, z);
		}
		return meta & 3;
	}
}
