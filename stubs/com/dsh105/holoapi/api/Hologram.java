// Stand-in for a hologram: what its viewers see is printed.
package com.dsh105.holoapi.api;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Prints what each viewer sees, where HoloAPI shows them an actual hologram.
 */
public class Hologram {

	Location location;

	String text;

	Map<String, Player> viewers = new LinkedHashMap<>();

	public void show(Player player) {
		viewers.put(player.getName(), player);
		System.out.println(player.getName() + " sees " + text + " at " + location.getX() + " " + location.getY() + " "
				+ location.getZ());
	}

	public void move(Location location) {
		this.location = location;
	}

	public void clearAllPlayerViews() {
		for (String viewer : viewers.keySet()) {
			System.out.println(viewer + " no longer sees " + text);
		}
		viewers.clear();
	}

	public void refreshDisplay() {
		for (Player player : viewers.values()) {
			show(player);
		}
	}
}
