// Stand-in for Bukkit's static calls to the server.
package org.bukkit;

import java.util.Arrays;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class Bukkit {

	public static Server server;

	public static OfflinePlayer getOfflinePlayer(String name) {
		return server.players.getOrDefault(name, new Player(name));
	}

	public static CommandSender getConsoleSender() {
		return server.console;
	}

	// Prints a command that no plug-in declares, since the stand-in can't carry it out
	public static void dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		Command command = server.commands.get(words[0]);
		if (command == null) {
			System.out.println("Server runs: " + commandLine);
		} else if (!command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			// The usage goes out as is; Bukkit first replaces <command>.
			sender.sendMessage(command.usage);
		}
	}

}
