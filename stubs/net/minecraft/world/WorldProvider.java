// Stand-in for Minecraft 1.6.4's net.minecraft.world.WorldProvider: the dimension's flags.
package net.minecraft.world;

public class WorldProvider {
	/** isHellWorld: true in the nether. */
	public boolean field_76576_e;
	/** dimensionId: 0 for the overworld, -1 the nether, 1 the end. */
	public int field_76574_g;
}
