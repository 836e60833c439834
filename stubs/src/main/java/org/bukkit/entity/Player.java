// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender implements OfflinePlayer {

	public boolean playedBefore;

	public Player(String name) {
		super(name);
	}

	public boolean hasPlayedBefore() {
		return playedBefore;
	}

}
