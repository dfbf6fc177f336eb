// Stand-in for the server API.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    /**
     * Plugin is ignored; Bukkit checks it's enabled.
     */
    public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        return ((CraftServer) Bukkit.getServer()).schedule(this, delay, period);
    }
}
