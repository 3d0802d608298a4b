/*
 * Forge event listener for villager interaction, entities joining a world, and world loading.
 * Right-clicking a villager while holding one of two items applies that item's effect and cancels
 * the event. Each joining living entity gets the configured render factor. On the server, each
 * joining creature is appended to entitiesToConvert. The server's overworld load sets the mod's
 * world and cave village collection.
 */
package melvero.Revamp;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.player.EntityInteractEvent;
import net.minecraftforge.event.world.WorldEvent;

public class EntityEventHandler
{
	/**
	 * Filled only by onEntityJoinedWorld and without a duplicate check, so an entity that joins
	 * again is added again.
	 */
	public List<EntityCreature> entitiesToConvert = new ArrayList<EntityCreature>();
	boolean debugOn = false;
	
	@ForgeSubscribe
	public void onEntityInteract(EntityInteractEvent event)
	{
		EntityPlayer player = event.entityPlayer;

		if (event.target instanceof EntityVillager)
		{
			EntityVillager villager = (EntityVillager)event.target;
	        ItemStack itemstack = player.field_71071_by.func_70448_g();

	        if (itemstack != null)
	        {
	            // The item must also pass func_82837_s before its func_82833_r value becomes the
	            // villager's name.
	            if (itemstack.field_77993_c == Item.field_111212_ci.field_77779_bT && itemstack.func_82837_s())
	            {
	                villager.func_94058_c(itemstack.func_82833_r());
	                // Cancelling keeps the default interaction with the villager from also
	                // running.
	                event.setCanceled(true);
	            }
	            else if (itemstack.field_77993_c == Item.field_111214_ch.field_77779_bT)
	            {
	                villager.func_110162_b(player, true);
	                event.setCanceled(true);
	            }
	        }
		}
	}
	
	@ForgeSubscribe
    public void onEntityJoinedWorld(EntityJoinWorldEvent event)
    {	
    	if (event.entity instanceof EntityLiving)
    	{
    		event.entity.field_70155_l = (float) RevampConfiguration.ENTITYRENDERFACTOR;
    	}
    	// Only runs when field_72995_K is false, the same server-side check onWorldLoad uses.
    	if (!event.world.field_72995_K)
    	{
    		
    		if (event.entity instanceof EntityCreature)
    		{	
    			entitiesToConvert.add((EntityCreature)event.entity);
    		}
    		
    	}
    	
    	// When debugOn is set, each villager is named by its field_70157_k value.
    	if (debugOn && event.entity instanceof EntityVillager)
    	{
    		((EntityVillager)event.entity).func_94058_c(String.valueOf(event.entity.field_70157_k));
    	}
    }
	
    @ForgeSubscribe
    public void onWorldLoad(WorldEvent.Load event)
    {	
    	if (event.world != null && !event.world.field_72995_K && event.world.field_73011_w.field_76574_g == 0)
    	{
	    	// A fresh collection is built each time the server's overworld loads and replaces the
	    	// previous one; other dimensions loading after it leave it be.
	    	Revamp.instance.setCaveVillageCollection(new CaveVillageCollection(event.world));
	    	Revamp.instance.setWorldObj(event.world);
    	}
    }

}
