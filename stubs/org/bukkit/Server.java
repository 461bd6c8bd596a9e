// Stand-in for a Minecraft server, the start: enables plugin.yml's main, plays console lines.
package org.bukkit;

import com.dsh105.holoapi.HoloAPI;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.player.*;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Enables plugin.yml's main and plays console lines: tick N, /command, @ x y z moves, else chat.
 */
public class Server {

	static Map<String, Player> players = new LinkedHashMap<>();

	static List<Listener> listeners = new ArrayList<>();

	static Map<Runnable, Long> tasks = new LinkedHashMap<>();

	static long ticks;

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public Server getPluginManager() {
		return this;
	}

	public Server getScheduler() {
		return this;
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	public Plugin getPlugin(String name) {
		// A fresh HoloAPI on each call, where Bukkit returns the one loaded instance.
		return name.equals("HoloAPI") ? new HoloAPI() : null;
	}

	public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.put(task, ticks + delay);
	}

	static void call(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Any public method whose only parameter is the event's exact class is called,
				// with or without @EventHandler, unlike Bukkit.
				if (List.of(method.getParameterTypes()).equals(List.of(event.getClass()))) {
					method.invoke(listener, event);
				}
			}
		}
	}

	static Player place(String name, double x, double y, double z) {
		players.put(name, new Player(name, new Location(new World("world"), x, y, z)));
		return players.get(name);
	}

	static Player join(String name) throws Exception {
		if (!players.containsKey(name)) {
			call(new PlayerJoinEvent(place(name, 0, 64, 0)));
		}
		return players.get(name);
	}

	public static void main(String[] args) throws Exception {
		Properties yml = new Properties();
		yml.load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance();
		plugin.onEnable();
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) {
			String[] line = input.nextLine().split(" ", 2);
			String name = line[0], rest = line[1];
			String[] word = rest.split(" ");
			if (name.equals("tick")) {
				for (int tick = Integer.parseInt(rest); tick > 0; tick--) {
					ticks++;
					for (Runnable task : List.copyOf(tasks.keySet())) {
						if (tasks.remove(task, ticks)) {
							task.run();
						}
					}
				}
			}
			else if (rest.startsWith("/")) {
				plugin.onCommand(name.equals("console") ? System.out::println : join(name), new Command(), word[0].substring(1),
						Arrays.copyOfRange(word, 1, word.length));
			}
			else if (word[0].equals("@")) {
				join(name);
				call(new PlayerMoveEvent(place(name, Double.parseDouble(word[1]), Double.parseDouble(word[2]),
						Double.parseDouble(word[3]))));
			}
			else {
				boolean[] cancelled = { false };
				call(new AsyncPlayerChatEvent(join(name), rest, cancelled));
				if (!cancelled[0]) {
					System.out.println("<" + name + "> " + rest);
				}
			}
		}
	}
}
