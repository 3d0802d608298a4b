package melvero.Revamp;

import cpw.mods.fml.common.Loader;

import java.io.File;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityAITaskEntry;
import net.minecraft.server.MinecraftServer;
import net.minecraft.village.Village;
import net.minecraft.village.VillageDoorInfo;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

/**
 * Loads the mod as the start does and builds small stand-in worlds for the tests.
 */
class Host {

	static final int STONE = 1, WATER = 9, DOOR = 64, LADDER = 65, TRAPDOOR = 96;

	/** Loads the mod with these settings lines, then loads a server world with stone ground at y 63. */
	static WorldServer load(String... settings) throws Exception {
		// A fresh folder on each call, so settings from an earlier test never carry over.
		File dir = Files.createTempDirectory("revamp").toFile();
		PrintWriter out = new PrintWriter(new File(dir, "Revamp.cfg"));
		// The section header comes first so the settings lines fall under it.
		out.println("[general]");
		for (String s : settings) {
			out.println(s);
		}
		// Closed before loading, so the whole file is written when the mod reads it.
		out.close();
		Loader.loadMod(Revamp.class, dir);
		WorldServer world = new WorldServer();
		// A single stone layer at y 63, so entities spawned at y 64 stand on it.
		world.fill(-20, 63, -20, 20, 63, 20, STONE);
		// Runs the mod's world-load handler as at start-up, which resets the pins and the cave
		// village collection.
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
		return world;
	}

	static <T extends Entity> T spawn(World world, T entity, double x, double y, double z) {
		entity.func_70107_b(x, y, z);
		world.func_72838_d(entity);
		return entity;
	}

	static void tick(World world, int ticks) {
		for (int i = 0; i < ticks; i++) {
			MinecraftServer.tick(world);
		}
	}

	static <T> T task(EntityLiving entity, Class<T> type) {
		for (Object o : entity.field_70714_bg.field_75782_a) {
			if (type.isInstance(((EntityAITaskEntry) o).field_75733_a)) {
				return type.cast(((EntityAITaskEntry) o).field_75733_a);
			}
		}
		return null;
	}

	static List<Class<?>> taskClasses(EntityLiving entity) {
		List<Class<?>> classes = new ArrayList<Class<?>>();
		for (Object o : entity.field_70714_bg.field_75782_a) {
			classes.add(((EntityAITaskEntry) o).field_75733_a.getClass());
		}
		return classes;
	}

	/** Asks the task to start until it says yes, as its dice allow; false when it never does. */
	static boolean starts(EntityAIBase task) {
		for (int i = 0; i < 20000; i++) {
			if (task.func_75250_a()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A stone room under a roof, inside x+1..x+3, y 64..66, z+1..z+3, at this light, with a wooden
	 * door in the middle of its z wall that joins the world's first village.
	 */
	static VillageDoorInfo house(World world, int x, int z, int light) {
		world.fill(x, 64, z, x + 4, 67, z + 4, STONE);
		// Hollows the inside; the walls and the roof at y 67 stay stone.
		world.fill(x + 1, 64, z + 1, x + 3, 66, z + 3, 0);
		// Both door halves go in the z wall at x + 2, the middle of x+1..x+3.
		world.func_72832_d(x + 2, 64, z, DOOR, 1, 3);
		world.func_72832_d(x + 2, 65, z, DOOR, 8, 3);
		for (int i = 0; i < 27; i++) {
			// i % 3 gives x, i / 3 % 3 gives z and i / 9 gives y. For example, i 13 lights (x + 2,
			// 65, z + 2).
			world.setBlockLight(x + 1 + i % 3, 64 + i / 9, z + 1 + i / 3 % 3, light);
		}
		VillageDoorInfo door = new VillageDoorInfo(x + 2, 64, z, 0, 1, 0);
		village(world).func_75576_a(door);
		return door;
	}

	/** The world's first village, made when there is none. */
	static Village village(World world) {
		// The world's own list, so a village added here becomes one of the world's villages.
		List list = world.field_72982_D.func_75540_b();
		if (list.isEmpty()) {
			list.add(new Village(world));
		}
		return (Village) list.get(0);
	}

}
