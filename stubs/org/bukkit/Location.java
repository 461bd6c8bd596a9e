// Stand-in for a place in a world.
package org.bukkit;

import org.bukkit.util.Vector;

public record Location(World getWorld, double getX, double getY, double getZ) {

	/**
	 * This returns a new Location; Bukkit's add changes this one and returns it.
	 */
	public Location add(Vector vector) {
		return new Location(getWorld, getX + vector.x(), getY + vector.y(), getZ + vector.z());
	}
}
