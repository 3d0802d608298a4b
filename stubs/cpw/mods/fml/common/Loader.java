// Stand-in for FML's cpw.mods.fml.common.Loader: loads one mod on a fresh host (new event bus, no
// tick handlers), as FML does on the server: makes the mod, fills its @Mod.Instance field and its
// @SidedProxy fields with the server-side class, then calls its @Mod.EventHandler methods, preInit
// then load.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.TickRegistry;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.EventBus;

public class Loader {

	public static Object loadMod(Class<?> modClass, File configDir) throws ReflectiveOperationException {
		MinecraftForge.EVENT_BUS = new EventBus();
		TickRegistry.clear();
		Object mod = modClass.newInstance();
		for (Field f : modClass.getDeclaredFields()) {
			if (f.isAnnotationPresent(Mod.Instance.class)) {
				f.set(null, mod);
			}
			if (f.isAnnotationPresent(SidedProxy.class)) {
				f.set(null, Class.forName(f.getAnnotation(SidedProxy.class).serverSide()).newInstance());
			}
		}
		callEventHandlers(mod, new FMLPreInitializationEvent(configDir, modClass.getAnnotation(Mod.class).modid()));
		// FML goes on to a postInit event; this stub stops after load.
		callEventHandlers(mod, new FMLInitializationEvent());
		return mod;
	}

	private static void callEventHandlers(Object mod, Object event) throws ReflectiveOperationException {
		for (Method m : mod.getClass().getMethods()) {
			if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
				m.invoke(mod, event);
			}
		}
	}
}
