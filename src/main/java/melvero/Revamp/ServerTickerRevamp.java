package melvero.Revamp;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.ObfuscationReflectionHelper;
import cpw.mods.fml.common.TickType;

import java.util.ConcurrentModificationException;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityTracker;
import net.minecraft.entity.EntityTrackerEntry;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAvoidEntity;
import net.minecraft.entity.ai.EntityAIMoveIndoors;
import net.minecraft.entity.ai.EntityAIMoveTowardsRestriction;
import net.minecraft.entity.ai.EntityAIRestrictOpenDoor;
import net.minecraft.entity.ai.EntityAITaskEntry;
import net.minecraft.entity.ai.EntityAITempt;
import net.minecraft.entity.ai.EntityAIVillagerMate;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.ai.attributes.AttributeInstance;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.item.Item;
import net.minecraft.village.Village;
import net.minecraft.world.WorldServer;

import melvero.Revamp.pathfinding.PathNavigate;

//To change the render factor for an individual entity, its tracker entry
//is looked up and adjusted
public class ServerTickerRevamp implements ITickHandler {

	/**
	 * Spawn fields carry state from tickStart to tickEnd: forcedCounts keeps each forced village's
	 * own numGolems and modNumGolems, and is cleared each tick; the reset reads them back into the
	 * count fields village by village.
	 */
	EntityEventHandler evh;
	int numGolems;
	int numVillagers;
	int endNumGolems;
	int modNumGolems;
	int finalNumGolems = 0;
	boolean forcingSpawn = false;
	Map<Village, int[]> forcedCounts = new HashMap<Village, int[]>();
	float villagersPerGolem;

	public ServerTickerRevamp(EntityEventHandler evh) {
		this.evh = evh;
		// Read once here, while the on/off check reads the config every tick.
		villagersPerGolem = Revamp.conf.VILLAGERSPERGOLEM;

	}

	@Override
	public void tickStart(EnumSet<TickType> type, Object... tickData) {

		if (type.equals(EnumSet.of(TickType.SERVER)))
			onStartTickInGame();
	}

	@Override
	public void tickEnd(EnumSet<TickType> type, Object... tickData) {

		if (type.equals(EnumSet.of(TickType.SERVER)))
			onEndTickInGame();

	}

	/**
	 * Runs before the village tick so the golem counts written here are in place when villages
	 * run.
	 */
	private void onStartTickInGame() {
		// Apply AI and tracking changes to the newly added entities
		runConversions(evh.entitiesToConvert);
		// Do the golem spawns. Cave villages are kept in the world's own list, so one pass covers
		// them; a second pass would read back the -1 written by the first.
		if (Revamp.conf.VILLAGERSPERGOLEM != 10) {
			updateVillageGolemSpawn(Revamp.instance.worldObj.field_72982_D
					.func_75540_b());
		}
		Revamp.instance.pinnedDoors.update(false);

	}

	/**
	 * Ticks the cave villages first, then restores the counts that updateVillageGolemSpawn
	 * overwrote.
	 */
	private void onEndTickInGame() {
		Revamp.instance.CaveVillageCollectionObj.tick();
		if (Revamp.conf.VILLAGERSPERGOLEM != 10) {
			resetVillageGolemSpawn(Revamp.instance.worldObj.field_72982_D
					.func_75540_b());
		}

	}

	@Override
	public EnumSet<TickType> ticks() {
		return EnumSet.of(TickType.SERVER);
	}

	@Override
	public String getLabel() {
		return null;
	}

	/**
	 * Each queued entity is converted once, since the list is emptied at the end.
	 */
	private void runConversions(List<EntityCreature> entitiesToConvert) {
		Iterator i;
		for (EntityCreature e : entitiesToConvert) {
			if (Revamp.conf.ENTITYRENDERFACTOR != 1) {
				// Scans every tracked entry for each queued entity. The cost grows with both
				// counts.
				Set et = (Set) ObfuscationReflectionHelper.getPrivateValue(
						EntityTracker.class, ((WorldServer) Revamp.instance.worldObj)
								.func_73039_n(), "trackedEntities",
						"field_72793_b");
				Iterator h = et.iterator();
				while (h.hasNext()) {
					EntityTrackerEntry ete = (EntityTrackerEntry) h.next();
					if (ete.field_73132_a.equals(e)) {
						// Scaled and truncated toward zero: a factor of 1.5 on 80 gives 120, and
						// 0.3 on 10 gives 3.
						ete.field_73130_b = (int) (Revamp.conf.ENTITYRENDERFACTOR * ete.field_73130_b);
					}
				}

			}
			if (e instanceof EntityZombie) {
				EntityZombie zombie = (EntityZombie) e;
				if (zombie != null) {
					// Scale the zombie's follow range from the pathfinding range
					AttributeInstance instance = zombie.func_110148_a(SharedMonsterAttributes.field_111265_b);
					instance.func_111128_a(Revamp.conf.PATHFINDINGRANGE*0.75f);
				}
			}
			if (e instanceof EntityChicken) {
				EntityChicken chicken = (EntityChicken) e;
				// Add a new aitask so that chickens don't run away
				if (chicken != null && Revamp.conf.CHILDRENRIDECHICKENS) {
					chicken.field_70714_bg.func_75776_a(1,
							new EntityAIPanicChicken(chicken, 0.5f));

				}

			} else if (e instanceof EntityVillager) {
				EntityVillager villager = (EntityVillager) e;
				if (villager != null) {
					float villagerMaxSpeed = 0.64f;
					
					AttributeInstance instance = villager.func_110148_a(SharedMonsterAttributes.field_111265_b);
					instance.func_111128_a(Revamp.conf.PATHFINDINGRANGE);
					

					villager.field_70714_bg.func_75776_a(3,
							new EntityAITempt(villager, 0.6f, Item.field_77817_bH.field_77779_bT,
									false));
					villager.field_70714_bg.func_75776_a(10,
							new EntityAICheckReachableDoors(villager));
					if (Revamp.conf.VILLAGERSUSELADDERS) {
						villager.field_70714_bg
								.func_75776_a(4, new EntityAIOpenTrapDoor(villager,
										true));
					}
					if (Revamp.conf.CHILDRENRIDECHICKENS) {
						villager.field_70714_bg.func_75776_a(10,
								new EntityAIRideChicken(villager, 0.62f));
					}
					// Swap in the custom navigator so villagers can use ladders
					if (Revamp.conf.VILLAGERSUSELADDERS) {
						// Read both flags before the swap and set them on the new navigator, so
						// the old settings carry over.
						boolean canBreakDoors = villager.func_70661_as()
								.func_75507_c();
						boolean avoidsWater = villager.func_70661_as()
								.func_75486_a();
						ObfuscationReflectionHelper.setPrivateValue(
								EntityLiving.class, villager, new PathNavigate(
										e, e.field_70170_p), "navigator",
								"field_70699_by");
						villager.func_70661_as()
								.func_75498_b(canBreakDoors);
						villager.func_70661_as()
								.func_75491_a(avoidsWater);
					}
					i = villager.field_70714_bg.field_75782_a.iterator();
					EntityAITaskEntry AITask;
					while (i.hasNext()) {
						// Replace the EntityAI that does indoor and outdoor
						// moving with our own classes
						try {
							AITask = (EntityAITaskEntry) i.next();
						} catch (ConcurrentModificationException cme) {
							System.out
									.println("Could not iterate over AITasks list, aborting for this entity");
							break;
						}
						// Each match swaps the task object in place, keeping its entry and
						// priority. The continue skips later checks.
						if (AITask.field_75733_a instanceof EntityAIMoveTowardsRestriction
								&& Revamp.conf.LOADENTITYAIWANDER) {
							AITask.field_75733_a = new EntityAIMoveTowardsVillage(
									villager, villagerMaxSpeed);
							continue;
						}
						if (AITask.field_75733_a instanceof EntityAIMoveIndoors
								&& Revamp.conf.PINNEDDOORSELECTION) {
							AITask.field_75733_a = new EntityAIMoveToPinnedDoor(
									villager, villagerMaxSpeed);
							continue;
						}
						if (AITask.field_75733_a instanceof EntityAIRestrictOpenDoor
								&& Revamp.conf.PINNEDDOORSELECTION) {
							AITask.field_75733_a = new EntityAIRestrictOpenDoorRevamp(
									villager);
							continue;
						}

						if (AITask.field_75733_a instanceof EntityAIVillagerMate
								&& Revamp.conf.USECUSTOMBREEDING) {
							AITask.field_75733_a = new EntityAIVillagerMateRevamp(
									villager);
							continue;
						}
						// Only replaced when both zombie avoidance and ladder use are on.
						if (AITask.field_75733_a instanceof EntityAIAvoidEntity) {
							if (Revamp.conf.AVOIDZOMBIES
									&& Revamp.conf.VILLAGERSUSELADDERS) {
								AITask.field_75733_a = new EntityAIAvoidEntityRevamp(
										villager, EntityZombie.class, 24.0F,
										0.6, 0.6);
							}
						}
					}
				}
			}
			// Runs for every converted creature, villagers included, after their own replacements.
			i = e.field_70714_bg.field_75782_a.iterator();
			EntityAITaskEntry AITask;
			while (i.hasNext()) {
				try {
					AITask = (EntityAITaskEntry) i.next();
				} catch (ConcurrentModificationException cme) {
					System.out
							.println("Could not iterate over AITasks list, aborting for this entity");
					break;
				}
				// Allow entities to avoid getting too far from home
				if (AITask.field_75733_a instanceof EntityAIWander
						&& Revamp.conf.LOADENTITYAIWANDER) {
					// The wander speed is private, so it is read by reflection and passed as both
					// speeds.
					double mobSpeed = (Double) ObfuscationReflectionHelper
							.getPrivateValue(EntityAIWander.class,
									(EntityAIWander) AITask.field_75733_a,
									"speed", "field_75454_e");
					AITask.field_75733_a = new EntityAIWanderRevamp(e,
							mobSpeed, mobSpeed);

				}
				if (AITask.field_75733_a instanceof EntityAIWatchClosest) {
					AITask.field_75733_a = new EntityAIWatchClosestRevamp(e,
							EntityLiving.class, 8.0F);

				}

			}

		}

		entitiesToConvert.clear();
	}

	private void updateVillageGolemSpawn(List<Village> villageList) {
		for (int i = 0; i < villageList.size(); i++) {
			// The village's own counts are private and are read by reflection.
			numGolems = (Integer) ObfuscationReflectionHelper.getPrivateValue(
					Village.class, villageList.get(i), "numIronGolems",
					"field_75587_j");
			numVillagers = (Integer) ObfuscationReflectionHelper
					.getPrivateValue(Village.class, villageList.get(i),
							"numVillagers", "field_75588_h");
			// The village is forced only if this happens
			modNumGolems = (int) (numVillagers / villagersPerGolem);
			if (modNumGolems > numGolems) {
				forcedCounts.put(villageList.get(i), new int[] { numGolems, modNumGolems });
				// Writing -1 makes the village see a golem shortage during its tick.
				// resetVillageGolemSpawn puts a real count back.
				ObfuscationReflectionHelper.setPrivateValue(Village.class,
						villageList.get(i), -1, "numIronGolems",
						"field_75587_j");
			}
		}
	}

	private void resetVillageGolemSpawn(List<Village> villageList) {
		for (int i = 0; i < villageList.size(); i++) {
			endNumGolems = (Integer) ObfuscationReflectionHelper
					.getPrivateValue(Village.class, villageList.get(i),
							"numIronGolems", "field_75587_j");
			int[] counts = forcedCounts.get(villageList.get(i));
			forcingSpawn = counts != null;
			if (forcingSpawn) {
				numGolems = counts[0];
				modNumGolems = counts[1];
			}
			// The golem count reached the target, so it is kept.
			if (endNumGolems == modNumGolems) {
				// An iron golem has spawned, so reset to wear out quicker
				finalNumGolems = endNumGolems;
			} else if (endNumGolems > -1 && forcingSpawn) {
				// No spawn from above, but the force spawn has occurred to start
				// timer for another spawn
				if (endNumGolems == numGolems) {
					// First tick, or timer hasn't expired
					finalNumGolems = endNumGolems;

				} else {
					// Timer has expired, set to +1 so timer can start again
					finalNumGolems = numGolems + 1;
				}
			} else if (forcingSpawn) {
				// The force spawn has caused a golem spawn, so reset
				finalNumGolems = numGolems;

			} else {
				// Nothing has happened, so just reset
				finalNumGolems = endNumGolems;

			}
			// Always written back, so no -1 left by the start of the tick survives past the end.
			ObfuscationReflectionHelper.setPrivateValue(Village.class,
					villageList.get(i), finalNumGolems, "numIronGolems",
					"field_75587_j");
		}
		// Cleared once the list is done, so it never carries into the next tick.
		forcedCounts.clear();
	}

}
