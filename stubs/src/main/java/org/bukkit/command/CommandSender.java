// Stand-in for Bukkit's CommandSender: prints its messages.
package org.bukkit.command;

public class CommandSender {

	private final String name;
	public boolean op;

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/**
	 * The permission name is ignored here, where Bukkit checks the named node.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

}
