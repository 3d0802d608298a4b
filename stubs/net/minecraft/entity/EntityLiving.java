// Stand-in for Minecraft 1.6.4's net.minecraft.entity.EntityLiving: AI tasks, navigator and helpers,
// name tag and lead. Its update runs its tasks, then its navigator.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.entity.ai.EntityMoveHelper;
import net.minecraft.entity.ai.EntitySenses;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.world.World;

/**
 * Every entity runs its tasks here; the game only does so with AI enabled, and adds target tasks
 * and helper updates.
 */
public abstract class EntityLiving extends EntityLivingBase {
	/** tasks */
	public EntityAITasks field_70714_bg = new EntityAITasks();
	/** navigator */
	private PathNavigate field_70699_by;
	private EntityLookHelper lookHelper = new EntityLookHelper();
	private EntityMoveHelper moveHelper = new EntityMoveHelper();
	private EntitySenses senses = new EntitySenses();
	private String customName = "";
	private Entity leashedTo;

	public EntityLiving(World world) {
		super(world);
		field_70699_by = new PathNavigate(this, world);
	}

	/** getNavigator */
	public PathNavigate func_70661_as() {
		return field_70699_by;
	}

	/** getLookHelper */
	public EntityLookHelper func_70671_ap() {
		return lookHelper;
	}

	/** getMoveHelper */
	public EntityMoveHelper func_70605_aq() {
		return moveHelper;
	}

	/** getEntitySenses */
	public EntitySenses func_70635_at() {
		return senses;
	}

	/** getVerticalFaceSpeed */
	public int func_70646_bf() {
		return 40;
	}

	/** setCustomNameTag */
	public void func_94058_c(String name) {
		customName = name;
	}

	/** getCustomNameTag */
	public String func_94057_bL() {
		return customName;
	}

	/** setLeashedToEntity */
	public void func_110162_b(Entity holder, boolean sendPacket) {
		// sendPacket is ignored; the game also sends an attach packet on a server.
		leashedTo = holder;
	}

	/** getLeashedToEntity */
	public Entity func_110166_bE() {
		return leashedTo;
	}

	public void func_70071_h_() {
		super.func_70071_h_();
		field_70714_bg.func_75774_a();
		field_70699_by.func_75501_e();
	}
}
