// Stand-in for Minecraft 1.6.4's net.minecraft.entity.SharedMonsterAttributes: attribute names.
package net.minecraft.entity;

public class SharedMonsterAttributes {
	/** followRange: 16 unless set. */
	public static final String field_111265_b = "generic.followRange";
}
