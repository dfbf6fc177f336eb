// Stand-in for the server API.
package org.bukkit;

import java.util.UUID;

public final class Bukkit {
    private static Server server;

    public static Server getServer() {
        return server;
    }

    /**
     * Unlike Bukkit, which throws if a server is already set, this stub simply replaces it.
     */
    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static World getWorld(UUID uid) {
        return server.getWorld(uid);
    }
}
