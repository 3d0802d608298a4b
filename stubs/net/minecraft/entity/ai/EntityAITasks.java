// Stand-in for Minecraft 1.6.4's net.minecraft.entity.ai.EntityAITasks: runs an entity's tasks each
// update. A running task goes on while it continues; a stopped one starts when it should and no
// running task of higher priority (a lower number) shares a mutex bit with it.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;

public class EntityAITasks {
	/** taskEntries */
	public List field_75782_a = new ArrayList();
	private List<EntityAITaskEntry> executing = new ArrayList<EntityAITaskEntry>();

	/** addTask */
	public void func_75776_a(int priority, EntityAIBase task) {
		field_75782_a.add(new EntityAITaskEntry(priority, task));
	}

	/** onUpdateTasks */
	public void func_75774_a() {
		for (Object o : field_75782_a) {
			EntityAITaskEntry entry = (EntityAITaskEntry) o;
			if (executing.contains(entry)) {
				if (!entry.field_75733_a.func_75253_b()) {
					entry.field_75733_a.func_75251_c();
					executing.remove(entry);
				}
			} else if (canUse(entry) && entry.field_75733_a.func_75250_a()) {
				entry.field_75733_a.func_75249_e();
				executing.add(entry);
			}
		}
		for (EntityAITaskEntry entry : executing) {
			entry.field_75733_a.func_75246_d();
		}
	}

	private boolean canUse(EntityAITaskEntry entry) {
		for (EntityAITaskEntry other : executing) {
			// Equal priority never blocks and running tasks aren't preempted here, unlike the
			// game.
			if (other.field_75731_b < entry.field_75731_b && (other.field_75733_a.func_75247_h() & entry.field_75733_a.func_75247_h()) != 0) {
				return false;
			}
		}
		return true;
	}
}
