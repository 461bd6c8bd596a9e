/*
 * Shows each player's chat message as a yellow HoloAPI hologram two blocks above them and removes
 * it 60 ticks later. Three concurrent collections keyed by player name hold the state: who is
 * shown bubbles, whose chat makes bubbles, and each speaker's current bubble. Joining adds a
 * player to both sets, and /chatbubbles toggles only the enabled set. Chat creates a bubble and
 * schedules its removal, and movement keeps an existing bubble above its speaker.
 */
package com.seldavik.chatbubbles;

import com.dsh105.holoapi.HoloAPI;
import com.dsh105.holoapi.api.Hologram;
import com.dsh105.holoapi.api.HologramFactory;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class MainComponent extends JavaPlugin implements Listener {

	/**
	 * Names whose clients are sent bubbles; it is filled on enable and on join, and nothing here
	 * removes a name.
	 */
	private Set<String> canSee;
	/**
	 * Names whose chat creates bubbles; chat from anyone else passes through untouched.
	 */
	private Set<String> enabled;
	/**
	 * At most one live bubble per speaker; whether a key is present also serves as the chat
	 * cooldown.
	 */
	private ConcurrentHashMap<String, Hologram> chatBubbles;

	public void onEnable() {
		// Concurrent sets are used because onChat runs on the async chat thread while the other
		// handlers run on the main thread.
		canSee = ConcurrentHashMap.newKeySet();
		enabled = ConcurrentHashMap.newKeySet();
		chatBubbles = new ConcurrentHashMap<String, Hologram>();
		getServer().getPluginManager().registerEvents(this, this);
		// Players already online when the plugin enables get both flags, so they are not left out
		// until they rejoin.
		for (final Player p : getServer().getOnlinePlayers()) {
			canSee.add(p.getName());
			enabled.add(p.getName());
		}
	}

	@EventHandler
	public void onJoin(final PlayerJoinEvent e) {
		canSee.add(e.getPlayer().getName());
		enabled.add(e.getPlayer().getName());
	}

	private HoloAPI getHoloAPI() {
		final Plugin plugin = getServer().getPluginManager().getPlugin("HoloAPI");
		// Returns null when no plugin of that name is loaded or when it is not a HoloAPI instance.
		if ((plugin == null) || !(plugin instanceof HoloAPI)) {
			return null;
		}
		return (HoloAPI) plugin;
	}

	public boolean canSee(final Player player) {
		if (canSee.contains(player.getName())) {
			return true;
		}
		return false;
	}

	public boolean isEnabled(final Player player) {
		if (enabled.contains(player.getName())) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true only if the state changed; onCommand ignores the result and reports success
	 * either way.
	 */
	public boolean setEnabled(final Player player) {
		if (!enabled.contains(player.getName())) {
			enabled.add(player.getName());
			return true;
		}
		return false;
	}

	public boolean setDisabled(final Player player) {
		if (enabled.contains(player.getName())) {
			enabled.remove(player.getName());
			return true;
		}
		return false;
	}

	@EventHandler
	public void onMove(final PlayerMoveEvent e) {
		if (chatBubbles.containsKey(e.getPlayer().getName())) {
			// Moves the bubble to the player's location plus 2 on Y, matching the offset used in
			// onChat, then shows it again to every viewer.
			chatBubbles.get(e.getPlayer().getName()).move(e.getPlayer().getLocation().add(new Vector(0, 2, 0)));
			for (final Player n : Bukkit.getServer().getOnlinePlayers()) {
				if (canSee.contains(n.getName())) {
					chatBubbles.get(e.getPlayer().getName()).show(n);
				}
			}
		}
	}

	@EventHandler
	public void onChat(final AsyncPlayerChatEvent e) {
		final Player p = e.getPlayer();
		if (!enabled.contains(p.getName())) {
			return;
		}
		if (chatBubbles.containsKey(p.getName())) {
			// For example, a message at tick 0 blocks the player's further messages until the
			// removal task deletes the key at tick 60.
			e.setCancelled(true);
			p.sendMessage(ChatColor.RED + "You may only chat every 3 seconds...");
			return;
		}
		final Hologram hologram = new HologramFactory(this).withLocation(
				new Vector(p.getLocation().getX(), p.getLocation().getY() + 2, p.getLocation().getZ()), p
						.getLocation().getWorld().getName()).withText(ChatColor.YELLOW + e.getMessage()).build();

		chatBubbles.put(p.getName(), hologram);
		for (final Player n : Bukkit.getServer().getOnlinePlayers()) {
			if (canSee.contains(n.getName())) {
				hologram.show(n);
			}
		}
		// Remove the bubble again after 60 ticks
		getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			@Override
			public void run() {
				// Removing the map key here ends both the cooldown and onMove's tracking of this
				// bubble.
				hologram.clearAllPlayerViews();
				chatBubbles.remove(p.getName());
				getHoloAPI();
				HoloAPI.getManager().clearFromFile(hologram);
				hologram.refreshDisplay();
			}
		}, 60L);
	}

	public String prefix = ChatColor.GRAY + "[" + ChatColor.GOLD + "ChatBubbles" + ChatColor.GRAY + "] ";

	public void displayHelp(final CommandSender sender) {
		sender.sendMessage(prefix + ChatColor.RED + "/chatbubbles enable");
		sender.sendMessage(prefix + ChatColor.RED + "/chatbubbles disable");
	}

	@Override
	public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
		if (label.equalsIgnoreCase("chatbubbles")) {
			if (args.length == 1) {
				if (args[0].equalsIgnoreCase("help")) {
					displayHelp(sender);
				}
				if (args[0].equalsIgnoreCase("enable")) {
					if (sender instanceof Player) {
						setEnabled((Player) sender);
						sender.sendMessage(prefix + ChatColor.GREEN + "Chatbubbles have been enabled.");
					}
					else {
						sender.sendMessage(prefix + ChatColor.RED + "That is a player-only command.");
					}
				}
				if (args[0].equalsIgnoreCase("disable")) {
					if (sender instanceof Player) {
						setDisabled((Player) sender);
						sender.sendMessage(prefix + ChatColor.GREEN + "Chatbubbles have been disabled.");
					}
					else {
						sender.sendMessage(prefix + ChatColor.RED + "That is a player-only command.");
					}
				}
			}
			else {
				sender.sendMessage(prefix + ChatColor.RED + "Try using the command: [ /chatbubbles help ]");
			}
		}
		// Every path returns false.
		return false;
	}

}
