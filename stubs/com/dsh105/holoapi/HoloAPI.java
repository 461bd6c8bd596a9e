// Stand-in for HoloAPI, its own manager: it keeps the holograms.
package com.dsh105.holoapi;

import com.dsh105.holoapi.api.Hologram;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public class HoloAPI extends JavaPlugin {

	public static Set<Hologram> holograms = new HashSet<>();

	public static HoloAPI getManager() {
		return new HoloAPI();
	}

	public void clearFromFile(Hologram hologram) {
		holograms.remove(hologram);
	}
}
