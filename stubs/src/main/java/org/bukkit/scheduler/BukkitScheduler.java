// Stand-in for Bukkit's scheduler, run on the server's ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	// Each task's ticks to wait and period; 0 runs it once
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();

	public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		runTaskTimer(plugin, task, delay, 0);
	}

	public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
		// Rescheduling a Runnable replaces it; Bukkit adds another task.
		tasks.put(task, new long[] {delay, period});
	}

	public void tick() {
		for (Runnable task : new ArrayList<>(tasks.keySet())) {
			long[] time = tasks.get(task);
			if (--time[0] <= 0) {
				if (time[1] == 0) {
					tasks.remove(task);
				}
				time[0] = time[1];
				task.run();
			}
		}
	}

}
