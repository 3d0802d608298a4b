// Stand-in for FML's cpw.mods.fml.common.event.FMLInitializationEvent: the start-up event after preInit.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {
}
