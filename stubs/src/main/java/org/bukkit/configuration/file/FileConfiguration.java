// Stand-in for Bukkit's FileConfiguration, keyed by full dotted path.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	protected final Map<String, Object> values = new HashMap<>();

	public String getString(String path) {
		return (String) values.get(path);
	}

	/**
	 * A value that is not an Integer throws here, where Bukkit gives the default 0.
	 */
	public int getInt(String path) {
		return (int) values.getOrDefault(path, 0);
	}

	public List<String> getStringList(String path) {
		return new ArrayList<>((List<String>) values.getOrDefault(path, List.of()));
	}

	public void set(String path, Object value) {
		values.remove(path);
		if (value != null) {
			values.put(path, value);
		}
	}

	public void save(File file) throws IOException {
		try (FileWriter writer = new FileWriter(file)) {
			new Yaml().dump(values, writer);
		}
	}

}
