// Stand-in for Minecraft 1.6.4's net.minecraft.entity.ai.attributes.AttributeInstance: one value.
package net.minecraft.entity.ai.attributes;

public class AttributeInstance {
	private double value;

	public AttributeInstance(double value) {
		this.value = value;
	}

	/** setAttribute */
	public void func_111128_a(double newValue) {
		value = newValue;
	}

	/** getAttributeValue */
	public double func_111126_e() {
		return value;
	}
}
