// Stand-in for a player: what it is sent is printed.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public record Player(String getName, Location getLocation) implements CommandSender {

	public void sendMessage(String message) {
		System.out.println("[to " + getName + "] " + message);
	}
}
