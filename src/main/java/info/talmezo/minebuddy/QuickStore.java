/*
 * Sends a player's buddy list, read through DataStore, as chat lines to a recipient who may be the
 * owner or another player.
 */
package info.talmezo.minebuddy;

import java.util.List;

import org.bukkit.entity.Player;

public class QuickStore {

	private DataStore dStore;

	public QuickStore(MineBuddy plugin) {
		dStore = plugin.dStore;
	}

	public void sendBuddyList(Player player) {
		sendBuddyList(player, player.getName());
	}

	public void sendBuddyList(Player playerNotified, String playerName) {
		List<String> buddyList = dStore.getBuddyList(playerName);

		// Possessive name formatting for readability
		if (playerNotified.getName().equals(playerName)) {
			// The list was already fetched by the real name, so this only changes wording; for
			// example, Alex viewing Sam's list sees "Sam's buddy list".
			playerName = "your";
		} else {
			playerName += "'s";
		}

		if (!buddyList.isEmpty()) {
			playerNotified.sendMessage("Players in " + playerName + " buddy list:");
			for (String buddy : buddyList) {
				playerNotified.sendMessage(buddy);
			}
		} else {
			playerNotified.sendMessage("No players in " + playerName + " buddy list");
		}
	}

}
