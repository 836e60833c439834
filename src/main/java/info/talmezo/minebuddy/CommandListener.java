/*
 * Routes the buddy command from players: invite and uninvite pass the sender's name and the target
 * name to DataStore, list goes to QuickStore for the sender or for a named player, and any other
 * shape of arguments returns false so Bukkit shows the usage.
 */
package info.talmezo.minebuddy;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /buddy invite, uninvite and list.
 */
public class CommandListener implements CommandExecutor {

	private DataStore dStore;
	private QuickStore qStore;

	public CommandListener(MineBuddy plugin) {
		dStore = plugin.dStore;
		qStore = plugin.qStore;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("Only players can use this command");
			return true;
		}
		Player player = (Player) sender;

		// Checked before the length test, since every other form needs exactly two arguments.
		if (args.length == 1 && args[0].equals("list")) {
			qStore.sendBuddyList(player);
		} else if (args.length != 2) {
			return false;
		} else if (args[0].equals("invite")) {
			dStore.addBuddyPair(player, player.getName(), args[1]);
		} else if (args[0].equals("uninvite")) {
			dStore.removeBuddyPair(player, player.getName(), args[1]);
		} else if (args[0].equals("list")) {
			qStore.sendBuddyList(player, args[1]);
		} else {
			return false;
		}
		return true;
	}

}
