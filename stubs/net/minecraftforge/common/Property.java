// Stand-in for Forge's net.minecraftforge.common.Property: one setting of a Configuration.
package net.minecraftforge.common;

public class Property {
	String value;
	public String comment;

	Property(String value) {
		this.value = value;
	}

	/** The stored value, or the default when it is neither true nor false. */
	public boolean getBoolean(boolean defaultValue) {
		if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) {
			return Boolean.parseBoolean(value);
		}
		return defaultValue;
	}

	public int getInt(int defaultValue) {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public double getDouble(double defaultValue) {
		try {
			return Double.parseDouble(value);
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
}
