/*
 * Each test loads the mod through Host, which writes a settings file, loads the mod from that
 * directory and posts a world load. The tests then check the settings file and the values read
 * from it, the single EntityEventHandler shared by the event bus and both tick handlers, and how
 * world loads reset the door pins. They also cover interaction events, the render factor, the
 * tasks and navigator given to spawned creatures, and the golem count the server ticker sets
 * around each world tick. Static state such as RevampConfiguration and Revamp.pinnedDoors is
 * loaded again by every test.
 */
package melvero.Revamp;

import static org.junit.Assert.*;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.ObfuscationReflectionHelper;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EntityTracker;
import net.minecraft.entity.EntityTrackerEntry;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.*;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.village.Village;
import net.minecraft.village.VillageDoorInfo;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityInteractEvent;
import net.minecraftforge.event.world.WorldEvent;

import org.junit.Test;

/**
 * Settings, start-up, world load, events, conversion and the golem ratio.
 */
public class ModTest {

	@Test
	public void freshSettingsFileListsEverySetting() throws Exception {
		File dir = Files.createTempDirectory("revamp").toFile();
		Loader.loadMod(Revamp.class, dir);
		// Only lines holding an = and not starting with # are counted, so comment lines that
		// mention = are left out; loading into an empty directory must write all 15 settings.
		int settings = 0;
		for (String line : Files.readAllLines(new File(dir, "Revamp.cfg").toPath())) {
			settings += line.contains("=") && !line.startsWith("#") ? 1 : 0;
		}
		assertEquals(15, settings);
		// With no file to read, the defaults apply: pinned door selection on and a path range of
		// 40.
		assertTrue(RevampConfiguration.PINNEDDOORSELECTION);
		assertEquals(40, RevampConfiguration.PATHFINDINGRANGE);
	}

	@Test
	public void editedSettingsAreReadAndBadOnesFallBack() throws Exception {
		// far is not a number and maybe is not a boolean, so those two keep their defaults of 40
		// and true, while the readable 5 and 1.5 are taken as written.
		Host.load("villagersPerGolem=5", "pathFindingRange=far", "avoidZombies=maybe", "entityRenderFactor=1.5");
		assertEquals(5, RevampConfiguration.VILLAGERSPERGOLEM);
		assertEquals(40, RevampConfiguration.PATHFINDINGRANGE);
		assertTrue(RevampConfiguration.AVOIDZOMBIES);
		assertEquals(1.5, RevampConfiguration.ENTITYRENDERFACTOR, 0);
		// The file defaults, which differ from the values held before loading
		assertEquals(90, RevampConfiguration.WANDERFREQUENCYINDOOR);
		assertEquals(60, RevampConfiguration.WANDERFREQUENCYOUTDOOR);
	}

	@Test
	public void loadSharesOneHandlerBetweenTheBusAndBothTickers() throws Exception {
		World world = Host.load();
		List<ITickHandler> server = TickRegistry.getTickHandlers(Side.SERVER);
		List<ITickHandler> client = TickRegistry.getTickHandlers(Side.CLIENT);
		// Exactly one handler per side shows that loading registers each ticker once.
		assertEquals(1, server.size());
		assertEquals(1, client.size());
		// The evh field is package-visible, so the test compares the two tickers' handler
		// references directly.
		EntityEventHandler evh = ((ServerTickerRevamp) server.get(0)).evh;
		assertSame(evh, ((ClientTickerRevamp) client.get(0)).evh);
		EntityVillager v = Host.spawn(world, new EntityVillager(world), 0, 64, 0);
		// A world with field_72995_K set counts as client side, so its villager must not be
		// queued, and only v is left in entitiesToConvert.
		World clientWorld = new World();
		clientWorld.field_72995_K = true;
		Host.spawn(clientWorld, new EntityVillager(clientWorld), 0, 64, 0);
		assertEquals(Arrays.asList(v), evh.entitiesToConvert);
	}

	@Test
	public void serverWorldLoadClearsThePins() throws Exception {
		WorldServer world = Host.load();
		EntityVillager v = new EntityVillager(world);
		Revamp.pinnedDoors.addVillagerToDoor(v, Host.house(world, 0, 0, 15));
		// Loading a second server world must drop the pin made in the first world.
		WorldServer next = new WorldServer();
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(next));
		// A client world load must leave Revamp.worldObj pointing at next.
		World clientWorld = new World();
		clientWorld.field_72995_K = true;
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(clientWorld));
		// The nether loading after the overworld leaves the overworld's data in place
		WorldServer nether = new WorldServer();
		nether.field_73011_w.field_76574_g = -1;
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(nether));
		assertSame(next, Revamp.worldObj);
		assertNull(Revamp.pinnedDoors.getVillagerDoor(v));
		// After one tick the cave village collection returns the very list object held by next's
		// village collection, so it follows the latest server world.
		Revamp.CaveVillageCollectionObj.tick();
		assertSame(next.field_72982_D.func_75540_b(), Revamp.CaveVillageCollectionObj.getVillageList());
	}

	@Test
	public void nameTagNamesAndLeadLeashesInsteadOfTrading() throws Exception {
		World world = Host.load();
		EntityPlayer player = new EntityPlayer(world);
		EntityVillager v = new EntityVillager(world);
		player.field_71071_by.heldItem = new ItemStack(Item.field_111212_ci).func_82834_c("Bob");
		// A post that returns true means the event was cancelled, so the name is set and the usual
		// trade does not happen.
		assertTrue(MinecraftForge.EVENT_BUS.post(new EntityInteractEvent(player, v)));
		assertEquals("Bob", v.func_94057_bL());
		player.field_71071_by.heldItem = new ItemStack(Item.field_111214_ch);
		assertTrue(MinecraftForge.EVENT_BUS.post(new EntityInteractEvent(player, v)));
		assertSame(player, v.func_110166_bE());
		// An unnamed tag, another item or an empty hand trade as usual.
		for (ItemStack held : new ItemStack[] { new ItemStack(Item.field_111212_ci), new ItemStack(Item.field_77817_bH), null }) {
			player.field_71071_by.heldItem = held;
			assertFalse(MinecraftForge.EVENT_BUS.post(new EntityInteractEvent(player, v)));
		}
		// The unnamed tag was not allowed to overwrite or clear the earlier name.
		assertEquals("Bob", v.func_94057_bL());
	}

	@Test
	public void renderWeightAndTrackerRangeFollowTheFactorOnce() throws Exception {
		WorldServer world = Host.load("entityRenderFactor=1.5");
		EntityZombie zombie = Host.spawn(world, new EntityZombie(world), 0.5, 64, 0.5);
		// The factor is stored on the entity as soon as it is spawned.
		assertEquals(1.5, zombie.field_70155_l, 0);
		// Two ticks run before the tracker's private set is read through reflection. The first
		// entry is expected at 120, so the factor is applied once and not again on the second
		// tick.
		Host.tick(world, 2);
		Set entries = (Set) ObfuscationReflectionHelper.getPrivateValue(EntityTracker.class, world.func_73039_n(), "field_72793_b");
		assertEquals(120, ((EntityTrackerEntry) entries.iterator().next()).field_73130_b);
	}

	/**
	 * Reads the same attribute that the mod's PathNavigate uses as its search range.
	 */
	static double followRange(EntityLivingBase e) {
		return e.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e();
	}

	@Test
	public void creaturesGetTheModsTasksOnTheNextTick() throws Exception {
		WorldServer world = Host.load();
		EntityVillager v = Host.spawn(world, new EntityVillager(world), 0.5, 64, 0.5);
		EntityZombie zombie = Host.spawn(world, new EntityZombie(world), 15.5, 64, 0.5);
		EntityChicken chicken = Host.spawn(world, new EntityChicken(world), -5.5, 64, 0.5);
		// Spawning only queues the creature, and conversion happens during a tick, so the checks
		// wait two ticks.
		Host.tick(world, 2);
		// Lists are compared in task-list order, so the order in which the conversion adds tasks
		// matters too.
		assertEquals(Arrays.asList(EntityAIAvoidEntityRevamp.class, EntityAIMoveToPinnedDoor.class, EntityAIRestrictOpenDoorRevamp.class,
				EntityAIMoveTowardsVillage.class, EntityAIVillagerMateRevamp.class, EntityAIWanderRevamp.class, EntityAIWatchClosestRevamp.class,
				EntityAITempt.class, EntityAICheckReachableDoors.class, EntityAIOpenTrapDoor.class), Host.taskClasses(v));
		assertEquals(melvero.Revamp.pathfinding.PathNavigate.class, v.func_70661_as().getClass());
		// These are the two flags RandomPositionGeneratorRevamp passes to canStandAt as passDoors
		// and avoidWater.
		assertTrue(v.func_70661_as().func_75507_c());
		assertTrue(v.func_70661_as().func_75486_a());
		// The villager gets the path range default of 40, while the zombie keeps 30.
		assertEquals(40, followRange(v), 0);
		assertEquals(30, followRange(zombie), 0);
		assertEquals(Arrays.asList(EntityAIWanderRevamp.class, EntityAIWatchClosestRevamp.class), Host.taskClasses(zombie));
		assertEquals(Arrays.asList(EntityAIWanderRevamp.class, EntityAIWatchClosestRevamp.class), Host.taskClasses(chicken));
	}

	@Test
	public void conversionFollowsItsSettings() throws Exception {
		// Every feature that swaps in the mod's own classes is switched off here, and riding
		// chickens is switched on.
		WorldServer world = Host.load("villagersUseLadders=false", "pinnedDoorSelection=false", "useCustomBreeding=false",
				"loadEntityAIWander=false", "childrenRideChickens=true");
		EntityVillager v = Host.spawn(world, new EntityVillager(world), 0.5, 64, 0.5);
		EntityChicken chicken = Host.spawn(world, new EntityChicken(world), -5.5, 64, 0.5);
		// A villager beside a trapdoor with ladders off
		world.func_94575_c(1, 64, 0, Host.TRAPDOOR);
		world.func_94575_c(0, 66, 0, Host.TRAPDOOR);
		// Twenty ticks give the queued creatures time to be converted.
		Host.tick(world, 20);
		// Most tasks fall back to the game's own classes, but EntityAIWatchClosestRevamp is still
		// added with wander switched off.
		assertEquals(Arrays.asList(EntityAIAvoidEntity.class, EntityAIMoveIndoors.class, EntityAIRestrictOpenDoor.class,
				EntityAIMoveTowardsRestriction.class, EntityAIVillagerMate.class, EntityAIWander.class, EntityAIWatchClosestRevamp.class,
				EntityAITempt.class, EntityAICheckReachableDoors.class, EntityAIRideChicken.class), Host.taskClasses(v));
		assertEquals(net.minecraft.pathfinding.PathNavigate.class, v.func_70661_as().getClass());
		assertEquals(Arrays.asList(EntityAIWander.class, EntityAIWatchClosestRevamp.class, EntityAIPanicChicken.class), Host.taskClasses(chicken));
	}

	/**
	 * The golem count is a private field, so it is read through reflection.
	 */
	static int golems(Village village) {
		return (Integer) ObfuscationReflectionHelper.getPrivateValue(Village.class, village, "field_75587_j");
	}

	@Test
	public void villagesLackingGolemsReadMinusOneOnlyWhileTheyTick() throws Exception {
		WorldServer world = Host.load("villagersPerGolem=5");
		Village village = Host.village(world);
		village.func_75576_a(new VillageDoorInfo(0, 64, 0, 0, 1, 0));
		for (int i = 0; i < 10; i++) {
			// Villagers are spread along x at y 80, one block apart.
			Host.spawn(world, new EntityVillager(world), i, 80, 0);
		}
		// The ticker is called by hand around the world tick, so the golem count can be read
		// between tickStart and tickEnd.
		ITickHandler ticker = TickRegistry.getTickHandlers(Side.SERVER).get(0);
		for (int tick = 0; tick < 3; tick++) {
			ticker.tickStart(ticker.ticks());
			// The villagers are counted by the first village tick.
			assertEquals(tick == 0 ? 0 : -1, golems(village));
			world.func_72835_b();
			ticker.tickEnd(ticker.ticks());
			// tickEnd always puts the count back to 0, so -1 is only seen while the world tick
			// runs.
			assertEquals(0, golems(village));
		}
	}

	@Test
	public void golemCountAfterTheTickInEachCase() throws Exception {
		Host.load("villagersPerGolem=5");
		// Revamp.worldObj is the world load just posted, and its first village is the one the
		// ticker handles.
		Village village = Host.village(Revamp.worldObj);
		ITickHandler ticker = TickRegistry.getTickHandlers(Side.SERVER).get(0);
		// {golems before, golems the game's village tick leaves, golems after}; 10 villagers want 2.
		int[][] cases = { { 2, 2, 2 }, { 5, 5, 5 }, { 0, -1, 0 }, { 0, 0, 0 }, { 0, 3, 1 } };
		for (int[] c : cases) {
			// Both private fields are set again before each case, so the result of one case cannot
			// carry into the next.
			ObfuscationReflectionHelper.setPrivateValue(Village.class, village, 10, "field_75588_h");
			ObfuscationReflectionHelper.setPrivateValue(Village.class, village, c[0], "field_75587_j");
			ticker.tickStart(ticker.ticks());
			ObfuscationReflectionHelper.setPrivateValue(Village.class, village, c[1], "field_75587_j");
			ticker.tickEnd(ticker.ticks());
			// Counts already at or above the 2 that 10 villagers need pass through unchanged; in
			// the last case 0 before and 3 from the game's tick must end at 1.
			assertEquals(c[2], golems(village));
		}
		// Each village gets its own count back, in either order: 10 villagers with none is forced, 5 with 3 is not.
		Village other = new Village(Revamp.worldObj);
		List villages = Revamp.worldObj.field_72982_D.func_75540_b();
		villages.add(other);
		for (int order = 0; order < 2; order++) {
			// Both villages are set again at the start of each pass, because tickEnd has changed
			// their counts.
			ObfuscationReflectionHelper.setPrivateValue(Village.class, village, 0, "field_75587_j");
			ObfuscationReflectionHelper.setPrivateValue(Village.class, other, 5, "field_75588_h");
			ObfuscationReflectionHelper.setPrivateValue(Village.class, other, 3, "field_75587_j");
			ticker.tickStart(ticker.ticks());
			ticker.tickEnd(ticker.ticks());
			assertEquals(0, golems(village));
			assertEquals(3, golems(other));
			// Reversing the game's own village list moves each village to the other position for
			// the second pass.
			Collections.reverse(villages);
		}
	}

}
