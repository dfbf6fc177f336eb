package com.valvotix.commons;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ScarabCommons {

    /**
     * Get a location as a string - world uid, x, y, z, joined with '$' as a delimiter.
     * @param location The Location to convert to a string
     * @return The string that represents the location
     */
    public static String locationToString(Location location) {
        // Only block coordinates are kept, so a round trip drops fractions, yaw and pitch: x 10.7
        // becomes 10, x -0.5 becomes -1.
        return location.getWorld().getUID() + "$" + location.getBlockX() + "$" + location.getBlockY() + "$" + location.getBlockZ();
    }

    /**
     * Convert a string to a Location. If the string is not of a Location, returns null.
     * @param str The String to convert
     * @return The Location the String represents.
     */
    public static Location stringToLocation(String str) {
        // '$' is a regex metacharacter, so it is escaped. Input with no '$' splits into one part
        // and gives null; any other input is read as four parts.
        String[] strs = str.split("\\$");
        if(strs.length == 1) {
            return null;
        }else{
            return new Location(Bukkit.getWorld(UUID.fromString(strs[0])), Double.valueOf(strs[1]), Double.valueOf(strs[2]), Double.valueOf(strs[3]));
        }
    }

    /**
     * Compare two ItemStacks to see if they match on all specified criterion.
     * @param from Original ItemStack
     * @param to ItemStack to compare
     * @param criteria Criterion to compare on. Only the specified criterion will be used for comparison.
     * @return True if the items are the same on all specified criteria, false if one or more does not match.
     */
    public static boolean compareItemStack(ItemStack from, ItemStack to, ItemCriteria... criteria) {
        // A null on either side never matches, even when no criteria are given.
        if(from == null || to == null) {
            return false;
        }
        // With an empty criteria list, any two non-null stacks match.
        for(ItemCriteria c : criteria) {
            switch (c) {
                case AMOUNT: {
                    if(from.getAmount() != to.getAmount()) {
                        return false;
                    }
                    break;
                }
                case DISPLAYNAME: {
                    // Both stacks must carry a display name. If either lacks one they do not
                    // match, even when both lack it.
                    if(from.hasItemMeta() && to.hasItemMeta() && from.getItemMeta().hasDisplayName() && to.getItemMeta().hasDisplayName()) {
                        if(!from.getItemMeta().getDisplayName().equals(to.getItemMeta().getDisplayName())) {
                            return false;
                        }
                    }else{
                        return false;
                    }
                    break;
                }
                case DURABILITY: {
                    if(from.getDurability() != to.getDurability()) {
                        return false;
                    }
                    break;
                }
                case LORE:{
                    // Same rule as display names: lore missing on either side means no match.
                    if(from.hasItemMeta() && to.hasItemMeta() && from.getItemMeta().hasLore() && to.getItemMeta().hasLore()) {
                        if(!from.getItemMeta().getLore().equals(to.getItemMeta().getLore())) {
                            return false;
                        }
                    }else{
                        return false;
                    }
                    break;
                }
                case TYPE: {
                    // Material is an enum, so this compares constants.
                    if(!from.getType().equals(to.getType())) {
                        return false;
                    }
                    break;
                }
            }
        }
        return true;
    }

    /**
     * Gets an ItemStack from a ConfigurationSection.
     *
     * @param section The section holding the item type, amount and meta
     * @return The ItemStack the section describes
     */
    public static ItemStack itemStackFromSection(ConfigurationSection section) {
        // 'item' must be an exact Material constant name, or valueOf throws.
        ItemStack is = new ItemStack(Material.valueOf(section.getString("item")));
        if (section.contains("amount")) {
            // Without 'amount' the stack keeps the constructor's amount.
            is.setAmount(section.getInt("amount"));
        }
        if (section.contains("meta")) {
            ItemMeta im = is.getItemMeta();
            if (section.contains("meta.name")) {
                // '&' colour codes in names and lore are translated to section-sign codes.
                im.setDisplayName(ChatColor.translateAlternateColorCodes('&', section.getString("meta.name")));
            }
            if (section.contains("meta.lore")) {
                List<String> lore = new ArrayList<>();
                section.getStringList("meta.lore").forEach((s) -> {
                    lore.add(ChatColor.translateAlternateColorCodes('&', s));
                });
                im.setLore(lore);
            }
            is.setItemMeta(im);
        }
        return is;
    }

    /**
     * Compare two ItemStacks for equality on name, durability and lore only.
     * @param from Original ItemStack
     * @param to ItemStack to compare
     * @return True if ItemStacks are equal on specified criteria, false if one or more does not match.
     */
    public static boolean compareItemStack(ItemStack from, ItemStack to) {
        // Type and amount are not compared, so different materials with the same name, durability
        // and lore match.
        return compareItemStack(from, to, ItemCriteria.DISPLAYNAME, ItemCriteria.DURABILITY, ItemCriteria.LORE);
    }
}
