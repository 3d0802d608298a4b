// Stand-in for Minecraft 1.6.4's net.minecraft.block.material.Material: only whether a block of this
// material stops an entity.
package net.minecraft.block.material;

public class Material {
	/** air */
	public static final Material field_76249_a = new Material(false);

	private final boolean blocksMovement;

	public Material(boolean blocksMovement) {
		this.blocksMovement = blocksMovement;
	}

	/** blocksMovement */
	public boolean func_76230_c() {
		return blocksMovement;
	}
}
