package info.talmezo.minebuddy;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Reads config.yml, saved into the data folder on first start.
 */
public class ConfigStore {

	private FileConfiguration config;

	public ConfigStore(MineBuddy plugin) {
		// Runs first so a first start reads the copied defaults.
		plugin.saveDefaultConfig();
		config = plugin.getConfig();
	}

	// Gets how many buddies one player may have invited at once
	public int getMaxInvites() {
		return config.getInt("max-invites");
	}

	// Gets the reward command for the given inviter
	public String getRewardCommand(String playerName) {
		// E.g. "say thanks %player%" for Alex gives "say thanks Alex".
		return config.getString("reward-command").replace("%player%", playerName);
	}

}
