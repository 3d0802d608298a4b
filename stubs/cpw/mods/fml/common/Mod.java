// Stand-in for FML's cpw.mods.fml.common.Mod: the annotation that marks a mod class for the loader.
package cpw.mods.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
	String modid();
	String name() default "";
	String version() default "";

	/** The static field the loader fills with the mod's instance. */
	@Retention(RetentionPolicy.RUNTIME)
	public @interface Instance {
		String value() default "";
	}

	/** A method the loader calls with the start-up event its parameter names. */
	@Retention(RetentionPolicy.RUNTIME)
	public @interface EventHandler {
	}
}
