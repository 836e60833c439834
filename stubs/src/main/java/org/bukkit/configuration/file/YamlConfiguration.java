// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (FileReader reader = new FileReader(file)) {
			// Malformed YAML throws here, where Bukkit logs it and returns an empty configuration.
			Map<String, Object> values = new Yaml().load(reader);
			if (values != null) {
				config.values.putAll(values);
			}
		} catch (IOException e) {
			// A missing file gives an empty configuration
		}
		return config;
	}

}
