// Stand-in for the server API.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Extends only CommandSender; the real Player also extends entity interfaces.
 */
public interface Player extends CommandSender {
    UUID getUniqueId();

    World getWorld();

    Location getLocation();

    boolean hasPermission(String name);

    boolean hasPotionEffect(PotionEffectType type);

    boolean addPotionEffect(PotionEffect effect);

    void removePotionEffect(PotionEffectType type);

    EntityEquipment getEquipment();

    PlayerInventory getInventory();
}
