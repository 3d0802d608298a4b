// Stand-in for Minecraft 1.6.4's net.minecraft.pathfinding.PathEntity: a path's points.
package net.minecraft.pathfinding;

public class PathEntity {
	private final PathPoint[] points;

	public PathEntity(PathPoint... points) {
		this.points = points;
	}

	/** getFinalPathPoint */
	public PathPoint func_75870_c() {
		return points.length > 0 ? points[points.length - 1] : null;
	}
}
