/*
 * Mod entry point that holds static state read elsewhere: the configuration, the cave village
 * collection, the current world with its PinnedDoors, and chase flags keyed by integer. preInit
 * reads the configuration before load registers one event handler on the Forge bus and hands that
 * same handler to a client tick handler and a server tick handler.
 */
package melvero.Revamp;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.util.HashMap;

import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

@Mod(modid="Revamp", name="Revamp", version="1.2.2")
@NetworkMod(clientSideRequired=true, serverSideRequired=false)

public class Revamp {

	@Mod.Instance("Revamp")
	public static Revamp instance;
	/**
	 * FML fills this with the client or server proxy class, depending on the running side.
	 */
	@SidedProxy(clientSide = "melvero.Revamp.ClientProxyRevamp", serverSide = "melvero.Revamp.CommonProxyRevamp")
	public static CommonProxyRevamp proxy;
	public static RevampConfiguration conf;	
	public static CaveVillageCollection CaveVillageCollectionObj;
	public static World worldObj;
	public static PinnedDoors pinnedDoors;
	public static HashMap<Integer, Boolean> beingChased = new HashMap<Integer, Boolean>();
	
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
        conf = new RevampConfiguration(event);        
    }

    @Mod.EventHandler
	public void load(FMLInitializationEvent evt) {
	    EntityEventHandler evh = new EntityEventHandler();
	    MinecraftForge.EVENT_BUS.register(evh);
	    // Both tick handlers wrap the same EntityEventHandler instance that is registered on the
	    // event bus.
	    TickRegistry.registerTickHandler(new ClientTickerRevamp(evh), Side.CLIENT);
	    TickRegistry.registerTickHandler(new ServerTickerRevamp(evh), Side.SERVER);
	}
    
    public void setCaveVillageCollection(CaveVillageCollection cvc) {
        CaveVillageCollectionObj = cvc;
    }
    
	public void setWorldObj(World world) {
		worldObj = world;
		// A new PinnedDoors clears the static door maps, so pinning restarts with each world set.
		pinnedDoors = new PinnedDoors(worldObj);
	}
	
}
