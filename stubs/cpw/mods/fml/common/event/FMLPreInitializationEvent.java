// Stand-in for FML's cpw.mods.fml.common.event.FMLPreInitializationEvent: the first start-up event.
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
	private File configDir;
	private String modId;

	public FMLPreInitializationEvent(File configDir, String modId) {
		this.configDir = configDir;
		this.modId = modId;
	}

	/** The config folder's file for this mod: modid.cfg. */
	public File getSuggestedConfigurationFile() {
		return new File(configDir, modId + ".cfg");
	}
}
