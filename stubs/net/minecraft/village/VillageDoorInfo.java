// Stand-in for Minecraft 1.6.4's net.minecraft.village.VillageDoorInfo: a village door, the direction
// of its inside, when it was last seen and how often it was kept shut.
package net.minecraft.village;

public class VillageDoorInfo {
	public final int field_75481_a;
	public final int field_75479_b;
	public final int field_75480_c;
	/** insideDirectionX */
	public final int field_75477_d;
	/** insideDirectionZ */
	public final int field_75478_e;
	/** lastActivityTimestamp */
	public int field_75475_f;
	/** isDetachedFromVillageFlag */
	public boolean field_75476_g;
	private int openingRestrictionCounter;

	public VillageDoorInfo(int x, int y, int z, int insideX, int insideZ, int timestamp) {
		field_75481_a = x;
		field_75479_b = y;
		field_75480_c = z;
		field_75477_d = insideX;
		field_75478_e = insideZ;
		field_75475_f = timestamp;
	}

	/** getInsidePosX */
	public int func_75471_a() {
		return field_75481_a + field_75477_d;
	}

	/** getInsidePosY */
	public int func_75473_b() {
		return field_75479_b;
	}

	/** getInsidePosZ */
	public int func_75472_c() {
		return field_75480_c + field_75478_e;
	}

	/** getDistanceSquared to the door */
	public int func_75474_b(int x, int y, int z) {
		int dx = x - field_75481_a;
		int dy = y - field_75479_b;
		int dz = z - field_75480_c;
		return dx * dx + dy * dy + dz * dz;
	}

	/** incrementDoorOpeningRestrictionCounter */
	public void func_75470_e() {
		openingRestrictionCounter++;
	}

	/** getDoorOpeningRestrictionCounter */
	public int func_75468_f() {
		return openingRestrictionCounter;
	}
}
