// Stand-in for the server API.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    /**
     * The data folder comes from the stub server when the plugin is constructed, not from a plugin
     * loader.
     */
    private final Path configFile = ((CraftServer) Bukkit.getServer()).loadingDataFolder.toPath().resolve("config.yml");
    private FileConfiguration config;

    public void onEnable() {
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            try (Reader reader = Files.exists(configFile) ? Files.newBufferedReader(configFile) : new StringReader("")) {
                config = YamlConfiguration.loadConfiguration(reader);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            // A missing bundled config.yml makes this throw, whereas Bukkit just skips the
            // defaults.
            config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/config.yml"), StandardCharsets.UTF_8)));
        }
        return config;
    }

    public void saveDefaultConfig() {
        try {
            if (!Files.exists(configFile)) {
                Files.createDirectories(configFile.getParent());
                Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
