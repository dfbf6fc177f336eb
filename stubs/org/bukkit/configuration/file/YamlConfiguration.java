// Stand-in for the server API.
package org.bukkit.configuration.file;

import java.io.Reader;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        // Malformed YAML throws here, whereas Bukkit logs the error and returns an empty
        // configuration.
        Object root = new Yaml().load(reader);
        if (root instanceof Map) {
            config.map = (Map<?, ?>) root;
        }
        return config;
    }
}
