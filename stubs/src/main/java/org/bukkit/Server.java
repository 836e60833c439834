// Stand-in for a server running the plug-in plugin.yml names; a console line is a tick.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public final Map<String, Command> commands = new HashMap<>();
	final Map<String, Player> players = new HashMap<>();
	private final Map<String, Player> online = new HashMap<>();
	final CommandSender console = new CommandSender("CONSOLE");
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	/**
	 * Only an exact online name matches here; Bukkit's getPlayer also falls back to a name prefix.
	 */
	public Player getPlayer(String name) {
		return online.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server();
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		((Map<String, Map<String, String>>) description.get("commands"))
				.forEach((name, command) -> server.commands.put(name, new Command(command.get("usage"))));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.name = (String) description.get("name");
		plugin.onEnable();

		Scanner in = new Scanner(System.in);
		String line;
		while (in.hasNextLine() && !(line = in.nextLine()).equals("stop")) {
			server.scheduler.tick();
			String[] words = line.split(" ", 2);
			switch (words[0]) {
			case "join" -> {
				Player player = server.players.computeIfAbsent(words[1], Player::new);
				server.online.put(words[1], player);
				server.pluginManager.callEvent(new PlayerJoinEvent(player));
				player.playedBefore = true;
			}
			// No quit event fires here, unlike Bukkit's PlayerQuitEvent.
			case "quit" -> server.online.remove(words[1]);
			case "op" -> server.players.computeIfAbsent(words[1], Player::new).op = true;
			default -> {
				String[] typed = line.split(": /", 2);
				CommandSender player = server.online.get(typed[0]);
				Bukkit.dispatchCommand(player == null ? server.console : player, typed[typed.length - 1]);
			}
			}
		}
		plugin.onDisable();
	}

}
