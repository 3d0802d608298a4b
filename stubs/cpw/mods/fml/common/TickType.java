// Stand-in for FML's cpw.mods.fml.common.TickType: the kinds of tick a handler can ask for.
package cpw.mods.fml.common;

public enum TickType {
	SERVER, CLIENT
}
