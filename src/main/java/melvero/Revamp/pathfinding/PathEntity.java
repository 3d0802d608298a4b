package melvero.Revamp.pathfinding;

/**
 * The points of a path and how far along them the entity has come.
 */
public class PathEntity {

	private final PathPoint[] points;
	/**
	 * Only ever moves forward. Reaching points.length marks the path done.
	 */
	private int currentPathIndex = 0;

	public PathEntity(PathPoint[] points) {
		this.points = points;
	}

	public void incrementPathIndex() {
		currentPathIndex++;
	}

	/** True once every point has been reached. */
	public boolean func_75879_b() {
		return currentPathIndex >= points.length;
	}

	public int func_75873_e() {
		return currentPathIndex;
	}

	public int func_75874_d() {
		return points.length;
	}

	public PathPoint getPathPointFromIndex(int index) {
		// No bounds check: callers must test func_75879_b before reading the current index.
		return points[index];
	}

}
