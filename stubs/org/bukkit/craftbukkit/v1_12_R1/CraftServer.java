// Stand-in for the server API.
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

public class CraftServer implements Server, ConsoleCommandSender {
    private final File folder;
    private final SimpleCommandMap commandMap = new SimpleCommandMap();
    private final Map<String, CraftWorld> worlds = new HashMap<>();
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
    private long currentTick;
    public File loadingDataFolder;

    public CraftServer(File folder) {
        this.folder = folder;
        Bukkit.setServer(this);
    }

    public void loadPlugins() throws Exception {
        // Enables every plugin.yml on the classpath by calling onEnable alone, whereas Bukkit
        // orders plugins by dependency and calls onLoad first.
        for (URL url : Collections.list(getClass().getClassLoader().getResources("plugin.yml"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                YamlConfiguration description = YamlConfiguration.loadConfiguration(reader);
                loadingDataFolder = new File(folder, "plugins/" + description.getString("name"));
                ((JavaPlugin) Class.forName(description.getString("main")).newInstance()).onEnable();
            }
        }
    }

    public CraftWorld createWorld(String name) {
        return worlds.computeIfAbsent(name, CraftWorld::new);
    }

    public CraftPlayer join(String name, Location location) {
        CraftPlayer player = players.computeIfAbsent(name, CraftPlayer::new);
        player.teleport(location);
        return player;
    }

    public CraftPlayer getPlayer(String name) {
        return players.get(name);
    }

    /**
     * The returned task is empty and unlinked from its entry, so unlike Bukkit's it cannot cancel
     * anything. Scheduling the same Runnable again replaces its entry instead of adding a second
     * task.
     */
    public BukkitTask schedule(Runnable runnable, long delay, long period) {
        tasks.put(runnable, new long[] {currentTick + Math.max(delay, 1), period});
        return new BukkitTask() {
        };
    }

    /**
     * Runs due tasks synchronously, in scheduling order, only when ticks are advanced by hand;
     * unlike a real server, nothing ticks on its own.
     */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            for (Map.Entry<Runnable, long[]> task : new ArrayList<>(tasks.entrySet())) {
                if (task.getValue()[0] == currentTick) {
                    task.getValue()[0] += task.getValue()[1];
                    task.getKey().run();
                }
            }
        }
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return players.values();
    }

    public World getWorld(UUID uid) {
        return worlds.values().stream().filter(world -> world.getUID().equals(uid)).findFirst().orElse(null);
    }

    public ConsoleCommandSender getConsoleSender() {
        return this;
    }

    public void sendMessage(String message) {
        System.out.println("CONSOLE: " + message);
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        if (commandMap.dispatch(sender, commandLine)) {
            return true;
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }

    public SimpleCommandMap getCommandMap() {
        return commandMap;
    }
}
