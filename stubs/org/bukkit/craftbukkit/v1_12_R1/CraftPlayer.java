// Stand-in for the server API.
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class CraftPlayer implements Player, EntityEquipment, PlayerInventory {
    private final String name;
    private final UUID uid = UUID.randomUUID();
    private final Set<String> permissions = new HashSet<>();
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private ItemStack[] armor = new ItemStack[4];
    private Location location;

    public CraftPlayer(String name) {
        this.name = name;
    }

    public void grant(String permission) {
        permissions.add(permission);
    }

    public void sendMessage(String message) {
        System.out.println(name + ": " + message);
    }

    public UUID getUniqueId() {
        return uid;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location.clone();
    }

    public boolean teleport(Location location) {
        this.location = location.clone();
        return true;
    }

    /**
     * Only granted names count here; Bukkit also applies operator status and permission defaults.
     */
    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }

    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.containsKey(type);
    }

    public boolean addPotionEffect(PotionEffect effect) {
        // Replaces any effect of the same type, which Bukkit refuses unless forced. Durations
        // never run down here.
        effects.put(effect.getType(), effect);
        return true;
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return effects.values();
    }

    public EntityEquipment getEquipment() {
        return this;
    }

    public PlayerInventory getInventory() {
        return this;
    }

    public ItemStack[] getArmorContents() {
        return armor.clone();
    }

    public void setArmorContents(ItemStack[] items) {
        // Silently truncates or pads the array to four slots, whereas Bukkit rejects arrays longer
        // than four.
        armor = Arrays.copyOf(items, 4);
    }
}
