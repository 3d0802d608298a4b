package melvero.Revamp.pathfinding;

/**
 * One block of a path.
 */
public class PathPoint extends net.minecraft.pathfinding.PathPoint {

	/**
	 * Block coordinates as given. The navigator adds 0.5 in x and z when it aims for one.
	 */
	public PathPoint(int x, int y, int z) {
		super(x, y, z);
	}

}
