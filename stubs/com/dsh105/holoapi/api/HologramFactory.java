// Stand-in for HoloAPI's builder: build() stores the hologram.
package com.dsh105.holoapi.api;

import com.dsh105.holoapi.HoloAPI;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

/**
 * Ignores its plugin argument, which HoloAPI's factory keeps as the owner.
 */
public class HologramFactory extends Hologram {

	public HologramFactory(Plugin plugin) {
	}

	public HologramFactory withLocation(Vector vector, String worldName) {
		location = new Location(new World(worldName), 0, 0, 0).add(vector);
		return this;
	}

	public HologramFactory withText(String text) {
		this.text = text;
		return this;
	}

	public Hologram build() {
		HoloAPI.holograms.add(this);
		return this;
	}
}
