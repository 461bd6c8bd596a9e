// Stand-in for a chat event: it is sent unless cancelled.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public record AsyncPlayerChatEvent(Player getPlayer, String getMessage, boolean[] cancelled) {

	public void setCancelled(boolean cancel) {
		cancelled[0] = cancel;
	}
}
