// Stand-in for Bukkit's access to the server.
package org.bukkit;

public class Bukkit {

	/**
	 * This gives a new Server each call; Bukkit returns the single running server.
	 */
	public static Server getServer() {
		return new Server();
	}
}
