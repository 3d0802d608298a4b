// Stand-in for Minecraft 1.6.4's net.minecraft.world.biome.BiomeGenBase: whether it rains there.
package net.minecraft.world.biome;

public class BiomeGenBase {
	/** enableRain */
	private boolean field_76765_S;

	public BiomeGenBase(boolean enableRain) {
		field_76765_S = enableRain;
	}
}
