// Stand-in for the server API.
package org.bukkit.configuration;

public interface Configuration extends ConfigurationSection {
}
