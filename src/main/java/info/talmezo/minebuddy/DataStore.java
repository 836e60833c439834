package info.talmezo.minebuddy;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Persists buddy pairings in data.yml under three sections: "Players.<name>" holds the list of
 * buddies a player invited, "Buddies.<buddy>" holds the inviter, and "Rewards.<name>" holds a
 * pending reward command.
 */
public class DataStore {

	private MineBuddy plugin;
	private ConfigStore cStore;
	private File file;
	private FileConfiguration config;

	public DataStore(final MineBuddy plugin) {
		this.plugin = plugin;
		cStore = plugin.cStore;

		createFile();

		// Runs on the main thread every 60 seconds (1200 ticks), where pairings change
		plugin.getServer().getScheduler().runTaskTimer(plugin, new Runnable() {
			@Override
			public void run() {
				MineBuddy.logger.fine("Saving data.yml");
				save();
			}
		}, 0L, 1200L);
	}

	// Creates an empty file if it does not exist yet, then loads it
	public void createFile() {
		file = new File(plugin.getDataFolder(), "data.yml");
		if (!file.exists()) {
			try {
				// Only the immediate parent is created; a failure here or below is logged and
				// loading still proceeds on a missing file.
				file.getParentFile().mkdir();
				file.createNewFile();
			} catch (Exception e) {
				MineBuddy.logger.warning("Cannot create " + file.getName());
			}
		}
		reload();
	}

	// Saves the file
	public void save() {
		try {
			config.save(file);
		} catch (Exception e) {
			MineBuddy.logger.warning("Cannot save " + file.getName());
			e.printStackTrace();
		}
	}

	// Reloads the file
	public void reload() {
		// Replaces the whole in-memory config, so any unsaved pairing changes are discarded.
		config = YamlConfiguration.loadConfiguration(file);
	}

	// Assigns the given buddy to the given player
	public void addBuddyPair(Player player, String playerName, String buddyName) {
		// If the buddy is already a buddy of a player
		if (getPlayerName(buddyName) != null) {
			player.sendMessage("This buddy has already been invited");
			return;
		}

		// If the player that the buddy is has already joined the server
		OfflinePlayer buddyPlayer = Bukkit.getOfflinePlayer(buddyName);
		// The online check also covers a player whose first session has not yet been recorded as
		// played before.
		if (buddyPlayer.hasPlayedBefore() || plugin.getServer().getPlayer(buddyName) != null) {
			player.sendMessage("This buddy has already joined the server");
			return;
		}

		// The returned list is modified and written back, so both pairing sections must be updated
		// together to stay consistent.
		List<String> buddyList = getBuddyList(playerName);

		// If the player has reached the maximum amount of invites they can have
		int maxInvites = cStore.getMaxInvites();
		// With a maximum of 3 and 3 buddies already listed, the invite is refused; a maximum of 0
		// refuses every invite.
		if (buddyList.size() >= maxInvites) {
			player.sendMessage("You have reached your limit of invites: " + maxInvites);
			return;
		}

		buddyList.add(buddyName);
		setBuddyList(playerName, buddyList);
		setPlayerName(buddyName, playerName);
		player.sendMessage("Buddy invited");
	}

	// Removes pairing for the given buddy and player
	public void removeBuddyPair(Player playerNotify, String playerName, String buddyName) {
		// If the buddy is not a buddy of anyone
		if (playerNotify != null && getPlayerName(buddyName) == null) {
			playerNotify.sendMessage("This buddy has not been invited");
			return;
		}

		// If the player has permission to uninvite buddies they have not invited themselves
		if (playerNotify != null && playerNotify.hasPermission("MineBuddy.bypass")) {
			// With bypass, the list edited is the actual inviter's, so the contains check below
			// passes for someone another player invited.
			playerName = getPlayerName(buddyName);
		}

		List<String> buddyList = getBuddyList(playerName);

		// If the buddy was not invited by the player
		if (playerNotify != null && !buddyList.contains(buddyName)) {
			playerNotify.sendMessage("This buddy was not invited by you");
			return;
		}

		buddyList.remove(buddyName);
		setBuddyList(playerName, buddyList);
		setPlayerName(buddyName, null);
		if (playerNotify != null) {
			playerNotify.sendMessage("Buddy uninvited");
		}
	}

	// Gets the assigned players of the given player
	public List<String> getBuddyList(String playerName) {
		return config.getStringList("Players." + playerName);
	}

	private void setBuddyList(String playerName, List<String> buddyList) {
		config.set("Players." + playerName, buddyList);
	}

	// Gets the assigned player of the given buddy
	private String getPlayerName(String buddyName) {
		return config.getString("Buddies." + buddyName);
	}

	private void setPlayerName(String buddyName, String playerName) {
		config.set("Buddies." + buddyName, playerName);
	}

	// Pushes the reward command to be sent at login
	public void pushReward(Player buddy) {
		String buddyName = buddy.getName();
		String playerName = getPlayerName(buddyName);
		// If the buddy is not a buddy of anyone
		if (playerName == null) {
			return;
		}
		Player player = plugin.getServer().getPlayer(playerName);
		String rewardCommand = cStore.getRewardCommand(playerName);
		// If the player is offline
		if (player == null) {
			// Stored reward is overwritten, so a second reward before the player logs in replaces
			// the first.
			setReward(playerName, rewardCommand);
		// If the player is online
		} else {
			sendDelayedReward(rewardCommand);
		}
		removeBuddyPair(null, playerName, buddyName);
	}

	// Pops the reward command and sends it
	public void popReward(Player player) {
		String playerName = player.getName();
		String rewardCommand = getReward(playerName);
		// If a reward exists
		if (rewardCommand != null) {
			sendDelayedReward(rewardCommand);
		}
		// Cleared even when absent, so a reward is never delivered twice.
		setReward(playerName, null);
	}

	// Runs the reward command from the console one tick later
	private void sendDelayedReward(final String rewardCommand) {
		// Runs on the main thread after one tick because commands must not be dispatched from the
		// caller's context directly.
		plugin.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
			@Override
			public void run() {
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), rewardCommand);
			}
		}, 1L);
	}

	// Gets the reward command for the given player
	private String getReward(String playerName) {
		return config.getString("Rewards." + playerName);
	}

	private void setReward(String playerName, String rewardCommand) {
		config.set("Rewards." + playerName, rewardCommand);
	}

}
