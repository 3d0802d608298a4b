/*
 * Holds the mod's settings as public static fields that other classes read directly. The fields
 * are filled from the Forge configuration file when preInit builds an instance. Each field starts
 * with an in-code default, and that default stays in effect until construction runs. process loads
 * the file, reads each key with a fallback default, attaches a comment to the key, and then saves,
 * so keys missing from the file are written back with their defaults. After that, a field's value
 * comes from the file, or from the fallback passed in process, which can differ from the field's
 * initial value.
 */
package melvero.Revamp;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import net.minecraftforge.common.Configuration;

public class RevampConfiguration {

	public static boolean LOADENTITYAIWANDER = true;
	public static boolean ENTITIESALWAYSWANDER = true;
	public static boolean CHILDRENRIDECHICKENS = false;
	/**
	 * When the file lacks this key, process sets it to true, because it reads with fallback true,
	 * not the false shown here.
	 */
	public static boolean PINNEDDOORSELECTION = false;
	public static boolean USECUSTOMBREEDING = true;
	public static boolean AVOIDZOMBIES = true;
	public static boolean VILLAGERSUSELADDERS = true;
	public static double ENTITYRENDERFACTOR = 2.0;
	public static double DOORSPERVILLAGER = 1.0;
	public static int WANDERFREQUENCYINDOOR = 120;
	public static int WANDERFREQUENCYOUTDOOR = 90;
	public static int VILLAGERSPERGOLEM = 10;
	public static int VILLAGERTWINSPERCENT = 5;
	/**
	 * PinnedDoors drops or skips doors whose light is below this value, and reassignVillager keeps
	 * a home door only when its light is strictly above it.
	 */
	public static int MINIMUMHOUSELIGHT = 8;
	public static int PATHFINDINGRANGE = 40;

	private Configuration conf;

	
	/**
	 * Reading happens in the constructor, so the static fields hold file values only after preInit
	 * has built this object.
	 */
	public RevampConfiguration(FMLPreInitializationEvent event) {
		conf = new Configuration(event.getSuggestedConfigurationFile());
		process();
	}

	private void process() {
		// Loading must come first so that get returns values already in the file instead of fresh
		// defaults.
		conf.load();
		LOADENTITYAIWANDER = conf.get("general", "loadEntityAIWander", true).getBoolean(true);
		// The first get for a key creates it with its default when absent. The second get returns
		// that same property, so it only sets the comment text that save writes beside the value.
		conf.get("general", "loadEntityAIWander", true).comment = "Set to false if you want the Minecraft default wander behavior for Villagers and mobs. Mod default=true.";
		ENTITIESALWAYSWANDER = conf.get("general", "entitiesAlwaysWander", true).getBoolean(true);
		conf.get("general", "entitiesAlwaysWander", true).comment = "WARNING! Can be very CPU intensive! Should entities always wander, even if you are far away? Requires loadEntityAIWander to be true. Mod default=true.";
		CHILDRENRIDECHICKENS = conf.get("general", "childrenRideChickens", false).getBoolean(false);
		conf.get("general", "childrenRideChickens", false).comment = "Set to true if you want baby villagers to ride chickens. It's buggy. Mod default=false.";
		USECUSTOMBREEDING = conf.get("general", "useCustomBreeding", true).getBoolean(true);
		conf.get("general", "useCustomBreeding", true).comment = "Use custom breeding (villagerTwinsPercent, doorsPerVillager). Disable if you are using other mods that affect villager breeding. Mod default=true";
		PINNEDDOORSELECTION = conf.get("general", "pinnedDoorSelection", true).getBoolean(true);
		conf.get("general", "pinnedDoorSelection", true).comment = "Use \"pinned\" doors (resets on world load). Mod default=true.";
		AVOIDZOMBIES = conf.get("general", "avoidZombies", true).getBoolean(true);
		conf.get("general", "avoidZombies", true).comment = "Villagers don't open doors for zombies and can 'hear' them farther away. Requires VillagersUseLadder to be true. Mod default=true.";
		VILLAGERSUSELADDERS = conf.get("general", "villagersUseLadders", true).getBoolean(true);
		conf.get("general", "villagersUseLadders", true).comment = "Villagers will use ladders and trapdoors. Mod default=true.";
		ENTITYRENDERFACTOR = conf.get("general", "entityRenderFactor", 2.0).getDouble(2.0);
		conf.get("general", "entityRenderFactor", 2.0).comment = "WARNING! Can be very CPU intensive! Multiplier for how far away entities are rendered. Minecraft default=1.0, Mod default=2.0";
		DOORSPERVILLAGER = conf.get("general", "doorsPerVillager", 1.0).getDouble(1.0);
		conf.get("general", "doorsPerVillager", 1.0).comment = "Number of doors per villager. Minecraft default=0.35. Mod default=1.0";
		// The value is read with fallback 90, and the key is created by this first call. The 120
		// passed on the next line therefore does not change the stored default.
		WANDERFREQUENCYINDOOR = conf.get("general", "wanderFrequencyIndoor", 90).getInt(90);
		conf.get("general", "wanderFrequencyIndoor", 120).comment = "Frequency Villagers will wander around when indoors at night. (1/x chance when performed.) Set to 1 to have them always move. Minecraft default=120, Mod default=90";
		// The same pattern applies here: fallback 60 on read, while the later comment call passes
		// 90.
		WANDERFREQUENCYOUTDOOR = conf.get("general", "wanderFrequencyOutdoor", 60).getInt(60);
		conf.get("general", "wanderFrequencyOutdoor", 90).comment = "Frequency mobs will wander around. (1/x chance when performed.) Set to 1 to have them always move. Minecraft default=120, Mod default=60";
		VILLAGERSPERGOLEM = conf.get("general", "villagersPerGolem", 10).getInt(10);
		conf.get("general", "villagersPerGolem", 10).comment = "Number of villagers per iron golem.  Still requires 20 doors to get started. Minecraft default=10, Mod default=10.";
		VILLAGERTWINSPERCENT = conf.get("general", "villagerTwinsPercent", 5).getInt(5);
		conf.get("general", "villagerTwinsPercent", 5).comment = "Percent likelyhood that villagers will have twins. Set to 0 to disable. Mod default=5.";
		MINIMUMHOUSELIGHT = conf.get("general", "minimumHouseLight", 8).getInt(8);
		conf.get("general", "minimumHouseLight", 5).comment = "Minimum light needed to consider a house \"safe\". Lower this if you find your villagers running around at night. Set to 0 to disable. Mod default=8.";
		PATHFINDINGRANGE = conf.get("general", "pathFindingRange", 40).getInt(40);
		conf.get("general", "pathFindingRange", 40).comment = "Maximum distance villagers will pathfind. Used to counter the zombie's improved tracking. Note! Can be memory-intensive if set too high! Minecraft default=16. Mod default=40.";
		// Writes every key, including ones just created with defaults, together with the comments
		// back to the suggested configuration file.
		conf.save();
	}

}
