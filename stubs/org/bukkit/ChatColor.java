// Stand-in for Bukkit's chat colours, printed as the section sign and a code.
package org.bukkit;

public enum ChatColor {
	GOLD, GRAY, GREEN, RED, YELLOW;

	public String toString() {
		return "\u00a7" + "67ace".charAt(ordinal());
	}
}
