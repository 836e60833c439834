package info.talmezo.minebuddy;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Rewards an inviter when their buddy first joins.
 */
public class EventListener implements Listener {

	private DataStore dStore;

	public EventListener(MineBuddy plugin) {
		dStore = plugin.dStore;
	}

	/**
	 * Runs on every join, not just the first.
	 */
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		// A first join may be someone's buddy
		if (!player.hasPlayedBefore()) {
			// hasPlayedBefore is still false while a first join's event runs.
			dStore.pushReward(player);
		}
		// Delivers a reward stored while the player was offline
		dStore.popReward(player);
	}

}
