/*
 * Plugin entry point: on enable it builds the stores, then registers the event listener and the
 * buddy command executor; on disable it writes pairing data to disk.
 */
package info.talmezo.minebuddy;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class MineBuddy extends JavaPlugin {

	public static Logger logger;
	public ConfigStore cStore;
	public DataStore dStore;
	public QuickStore qStore;

	@Override
	public void onEnable() {
		// Load classes
		logger = getLogger();
		// Must be initialized before DataStore, which reads it
		cStore = new ConfigStore(this);
		dStore = new DataStore(this);
		// QuickStore copies dStore when constructed, so creating it before DataStore would leave
		// it holding null.
		qStore = new QuickStore(this);

		// Register events and command
		final PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new EventListener(this), this);
		getCommand("buddy").setExecutor(new CommandListener(this));
	}

	@Override
	public void onDisable() {
		dStore.save();
	}

}
