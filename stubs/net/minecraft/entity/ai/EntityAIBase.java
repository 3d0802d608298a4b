// Stand-in for Minecraft 1.6.4's net.minecraft.entity.ai.EntityAIBase: an AI task and its mutex bits.
package net.minecraft.entity.ai;

public abstract class EntityAIBase {
	private int mutexBits;

	/** shouldExecute: a plain game task never starts here. */
	public boolean func_75250_a() {
		return false;
	}

	/** continueExecuting */
	public boolean func_75253_b() {
		return func_75250_a();
	}

	/** startExecuting */
	public void func_75249_e() {
	}

	/** resetTask */
	public void func_75251_c() {
	}

	/** updateTask */
	public void func_75246_d() {
	}

	/** setMutexBits */
	public void func_75248_a(int bits) {
		mutexBits = bits;
	}

	/** getMutexBits */
	public int func_75247_h() {
		return mutexBits;
	}
}
