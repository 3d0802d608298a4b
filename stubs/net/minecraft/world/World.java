// Stand-in for Minecraft 1.6.4's net.minecraft.world.World: blocks, light, time, weather and
// entities kept in plain maps and lists. No physics: entities move only when their position is set.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.command.IEntitySelector;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Vec3Pool;
import net.minecraft.village.VillageCollection;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public class World {
	/** isRemote: true on a client's copy of the world. */
	public boolean field_72995_K;
	/** provider */
	public WorldProvider field_73011_w = new WorldProvider();
	/** villageCollectionObj */
	public VillageCollection field_72982_D;
	/** The world's one biome. */
	public BiomeGenBase biome = new BiomeGenBase(true);
	public List<Entity> loadedEntityList = new ArrayList<Entity>();
	private HashMap<Long, int[]> blocks = new HashMap<Long, int[]>();
	private long worldTime;
	private boolean raining;
	private Vec3Pool vec3Pool = new Vec3Pool();

	public World() {
		field_72982_D = new VillageCollection(this);
	}

	// Each block is {id, metadata, light}.
	private int[] cell(int x, int y, int z, boolean create) {
		// Any y is stored under its own key, while Minecraft gives air outside 0 to 255.
		long key = ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF);
		int[] c = blocks.get(key);
		if (c == null && create) {
			c = new int[3];
			blocks.put(key, c);
		}
		return c;
	}

	/** getBlockId: 0 is air. */
	public int func_72798_a(int x, int y, int z) {
		int[] c = cell(x, y, z, false);
		return c == null ? 0 : c[0];
	}

	/** getBlockMetadata */
	public int func_72805_g(int x, int y, int z) {
		int[] c = cell(x, y, z, false);
		return c == null ? 0 : c[1];
	}

	/** getBlockMaterial: air's for id 0, else the block's. */
	public Material func_72803_f(int x, int y, int z) {
		int id = func_72798_a(x, y, z);
		return id == 0 ? Material.field_76249_a : Block.field_71973_m[id].field_72018_cp;
	}

	/** isAirBlock */
	public boolean func_72799_c(int x, int y, int z) {
		return func_72798_a(x, y, z) == 0;
	}

	/** canBlockSeeTheSky: only air above, up to the build limit. */
	public boolean func_72937_j(int x, int y, int z) {
		for (int i = y + 1; i < 256; i++) {
			if (!func_72799_c(x, i, z)) {
				return false;
			}
		}
		return true;
	}

	/** getBlockLightValue: the value stored for the block, 0 unless set. */
	public int func_72957_l(int x, int y, int z) {
		int[] c = cell(x, y, z, false);
		return c == null ? 0 : c[2];
	}

	public void setBlockLight(int x, int y, int z, int light) {
		cell(x, y, z, true)[2] = light;
	}

	/** setBlock */
	public boolean func_94575_c(int x, int y, int z, int id) {
		return func_72832_d(x, y, z, id, 0, 3);
	}

	/** setBlock with metadata */
	public boolean func_72832_d(int x, int y, int z, int id, int meta, int flags) {
		int[] c = cell(x, y, z, true);
		c[0] = id;
		c[1] = meta;
		return true;
	}

	/** setBlockMetadataWithNotify */
	public boolean func_72921_c(int x, int y, int z, int meta, int flags) {
		cell(x, y, z, true)[1] = meta;
		return true;
	}

	/** Sets every block of the box, corners included, to the id. */
	public void fill(int x1, int y1, int z1, int x2, int y2, int z2, int id) {
		for (int x = x1; x <= x2; x++) {
			for (int y = y1; y <= y2; y++) {
				for (int z = z1; z <= z2; z++) {
					func_94575_c(x, y, z, id);
				}
			}
		}
	}

	/** setWorldTime */
	public void func_72877_b(long time) {
		worldTime = time;
	}

	/** isDaytime: the time of day is below 12000. */
	public boolean func_72935_r() {
		return worldTime % 24000 < 12000;
	}

	/** isRaining */
	public boolean func_72896_J() {
		return raining;
	}

	public void setRaining(boolean raining) {
		this.raining = raining;
	}

	/** getBiomeGenForCoords */
	public BiomeGenBase func_72807_a(int x, int z) {
		return biome;
	}

	/** getWorldVec3Pool */
	public Vec3Pool func_82732_R() {
		return vec3Pool;
	}

	/** spawnEntityInWorld: posts EntityJoinWorldEvent first; a cancelled entity does not join. */
	public boolean func_72838_d(Entity entity) {
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) {
			return false;
		}
		loadedEntityList.add(entity);
		onEntityAdded(entity);
		return true;
	}

	protected void onEntityAdded(Entity entity) {
	}

	/** removeEntity */
	public void func_72900_e(Entity entity) {
		entity.func_70106_y();
		loadedEntityList.remove(entity);
		onEntityRemoved(entity);
	}

	protected void onEntityRemoved(Entity entity) {
	}

	/** getEntitiesWithinAABB */
	public List func_72872_a(Class entityClass, AxisAlignedBB box) {
		return func_82733_a(entityClass, box, null);
	}

	/** selectEntitiesWithinAABB */
	public List func_82733_a(Class entityClass, AxisAlignedBB box, IEntitySelector selector) {
		List<Entity> found = new ArrayList<Entity>();
		for (Entity e : loadedEntityList) {
			if (entityClass.isInstance(e) && e.field_70121_D.intersectsWith(box) && (selector == null || selector.func_82704_a(e))) {
				found.add(e);
			}
		}
		return found;
	}

	/** findNearestEntityWithinAABB: the nearest other than the entity, or null. */
	public Entity func_72857_a(Class entityClass, AxisAlignedBB box, Entity entity) {
		Entity nearest = null;
		for (Object o : func_72872_a(entityClass, box)) {
			Entity e = (Entity) o;
			if (e != entity && (nearest == null || entity.func_70068_e(e) < entity.func_70068_e(nearest))) {
				nearest = e;
			}
		}
		return nearest;
	}

	/** getClosestPlayerToEntity: the nearest player within the distance, or null. */
	public EntityPlayer func_72890_a(Entity entity, double distance) {
		EntityPlayer nearest = null;
		for (Entity e : loadedEntityList) {
			if (e instanceof EntityPlayer && entity.func_70068_e(e) <= distance * distance
					&& (nearest == null || entity.func_70068_e(e) < entity.func_70068_e(nearest))) {
				nearest = (EntityPlayer) e;
			}
		}
		return nearest;
	}

	/** setEntityState: no effect here. */
	public void func_72960_a(Entity entity, byte state) {
	}

	/** tick: advances time, ticks the village collection, then updates each living entity. */
	public void func_72835_b() {
		worldTime++;
		field_72982_D.tick();
		for (Entity e : new ArrayList<Entity>(loadedEntityList)) {
			if (e instanceof EntityLiving && !e.field_70128_L) {
				e.func_70071_h_();
			}
		}
	}
}
