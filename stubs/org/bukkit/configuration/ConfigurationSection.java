// Stand-in for the server API.
package org.bukkit.configuration;

import java.util.List;

public interface ConfigurationSection {
    String getString(String path);

    boolean contains(String path);

    int getInt(String path);

    List<String> getStringList(String path);
}
