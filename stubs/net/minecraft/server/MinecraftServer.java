// Stand-in for the Minecraft 1.6.4 server: the start. It loads the mod as FML does, builds a small
// village in a WorldServer, runs ticks by day and by night as the server does, lets a player
// right-click a villager with a name tag, and prints what the mod did. It asserts nothing.
package net.minecraft.server;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.ObfuscationReflectionHelper;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import melvero.Revamp.Revamp;
import melvero.Revamp.RevampConfiguration;
import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityTracker;
import net.minecraft.entity.EntityTrackerEntry;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAITaskEntry;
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

/**
 * Unlike the game's server class, which starts a dedicated or integrated server, main drives one
 * hand-built world: 240 ticks, time set to 13000, 240 more, then a name-tag interaction before it
 * prints tasks, tracker ranges, villages and the mod's door and chase state.
 */
public class MinecraftServer {

	/** One server tick: the SERVER tick handlers' tickStart, the world tick, then their tickEnd. */
	public static void tick(World world) {
		// FML passes each handler only the tick types in progress and runs WORLD ticks around each
		// world; here every SERVER handler gets its full ticks() set and no world data.
		List<ITickHandler> handlers = TickRegistry.getTickHandlers(Side.SERVER);
		for (ITickHandler h : handlers) {
			h.tickStart(h.ticks());
		}
		world.func_72835_b();
		for (ITickHandler h : handlers) {
			h.tickEnd(h.ticks());
		}
	}

	public static void main(String[] args) throws Exception {
		File configDir = new File(args.length > 0 ? args[0] : "run/config");
		Loader.loadMod(Revamp.class, configDir);
		System.out.println("settings file: " + new File(configDir, "Revamp.cfg").getPath());
		for (Field f : RevampConfiguration.class.getFields()) {
			System.out.println("setting " + f.getName() + " = " + f.get(null));
		}

		WorldServer world = new WorldServer();
		buildVillage(world);
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
		List<EntityVillager> villagers = new ArrayList<EntityVillager>();
		double[][] at = { { 2.5, -3.5 }, { 4.5, -3.5 }, { 3.5, -12.5 }, { 6.5, -4.5 } };
		for (double[] p : at) {
			EntityVillager v = new EntityVillager(world);
			v.func_70107_b(p[0], 64, p[1]);
			villagers.add(v);
		}
		villagers.get(3).func_70873_a(-24000);
		EntityZombie zombie = new EntityZombie(world);
		zombie.func_70107_b(3.5, 64, -30.5);
		EntityChicken chicken = new EntityChicken(world);
		chicken.func_70107_b(7.5, 64, -4.5);
		EntityPlayer player = new EntityPlayer(world);
		player.func_70107_b(3.5, 64, -2.5);
		for (Entity e : new Entity[] { villagers.get(0), villagers.get(1), villagers.get(2), villagers.get(3), zombie, chicken, player }) {
			world.func_72838_d(e);
		}

		for (int i = 0; i < 240; i++) {
			tick(world);
		}
		world.func_72877_b(13000);
		for (int i = 0; i < 240; i++) {
			tick(world);
		}
		player.field_71071_by.heldItem = new ItemStack(Item.field_111212_ci).func_82834_c("Bob");
		MinecraftForge.EVENT_BUS.post(new EntityInteractEvent(player, villagers.get(0)));

		for (EntityVillager v : villagers) {
			List<String> tasks = new ArrayList<String>();
			for (Object o : v.field_70714_bg.field_75782_a) {
				tasks.add(((EntityAITaskEntry) o).field_75733_a.getClass().getSimpleName());
			}
			System.out.println("villager " + v.field_70157_k + (v.func_70631_g_() ? " (child)" : "") + " tasks " + tasks + " navigator " + v.func_70661_as().getClass().getName());
		}
		Set entries = (Set) ObfuscationReflectionHelper.getPrivateValue(EntityTracker.class, world.func_73039_n(), "field_72793_b");
		for (Object o : entries) {
			EntityTrackerEntry entry = (EntityTrackerEntry) o;
			System.out.println("tracker range " + entry.field_73132_a.getClass().getSimpleName() + " " + entry.field_73132_a.field_70157_k + ": " + entry.field_73130_b);
		}
		System.out.println("zombie follow range: " + zombie.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e());
		for (Object o : world.field_72982_D.func_75540_b()) {
			Village village = (Village) o;
			StringBuilder doors = new StringBuilder();
			for (Object d : village.func_75558_f()) {
				VillageDoorInfo door = (VillageDoorInfo) d;
				doors.append(" (" + door.field_75481_a + "," + door.field_75479_b + "," + door.field_75480_c + (world.func_72937_j(door.field_75481_a + 6, door.field_75479_b, door.field_75480_c) ? "" : " cave") + ")");
			}
			System.out.println("village at " + village.func_75577_a().field_71574_a + "," + village.func_75577_a().field_71572_b + "," + village.func_75577_a().field_71573_c + " radius " + village.func_75568_b() + " doors" + doors);
		}
		System.out.println("pinned doors: " + Revamp.pinnedDoors);
		for (EntityVillager v : villagers) {
			VillageDoorInfo door = Revamp.pinnedDoors.getVillagerDoor(v);
			System.out.println("villager " + v.field_70157_k + " door: " + (door == null ? "none" : door.field_75481_a + "," + door.field_75479_b + "," + door.field_75480_c));
		}
		System.out.println("being chased: " + Revamp.beingChased.keySet());
		System.out.println("villager " + villagers.get(0).field_70157_k + " named: " + villagers.get(0).func_94057_bL());
	}

	/**
	 * Stone ground; a lit two-storey house with a wooden door in a village, its floors joined by a
	 * ladder under a trapdoor; and a roofed cave room with a wooden door that no sky reaches.
	 */
	private static void buildVillage(World world) {
		int stone = Block.field_71981_t.field_71990_ca;
		int door = Block.field_72054_aE.field_71990_ca;
		world.fill(-20, 63, -32, 24, 63, 20, stone);
		world.fill(0, 64, 0, 6, 71, 6, stone);
		world.fill(1, 64, 1, 5, 66, 5, 0);
		world.fill(1, 68, 1, 5, 70, 5, 0);
		world.fill(5, 64, 5, 5, 66, 5, Block.field_72055_aF.field_71990_ca);
		world.func_94575_c(5, 67, 5, Block.field_72005_bk.field_71990_ca);
		world.func_72832_d(3, 64, 0, door, 1, 3);
		world.func_72832_d(3, 65, 0, door, 8, 3);
		for (int x = 1; x <= 5; x++) {
			for (int y = 64; y <= 70; y++) {
				for (int z = 1; z <= 5; z++) {
					world.setBlockLight(x, y, z, 12);
				}
			}
		}
		Village village = new Village(world);
		village.func_75576_a(new VillageDoorInfo(3, 64, 0, 0, 1, 0));
		world.field_72982_D.func_75540_b().add(village);

		world.fill(10, 63, -2, 22, 67, 2, stone);
		world.fill(10, 64, 0, 21, 65, 0, 0);
		world.func_72832_d(16, 64, 0, door, 0, 3);
		world.func_72832_d(16, 65, 0, door, 8, 3);
		for (int x = 17; x <= 21; x++) {
			world.setBlockLight(x, 64, 0, 10);
		}
	}
}
