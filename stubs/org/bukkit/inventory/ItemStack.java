// Stand-in for the server API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private int amount;
    private short durability;
    private ItemMeta meta;
    private final Map<Enchantment, Integer> enchantments = new HashMap<>();

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public short getDurability() {
        return durability;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    public boolean hasItemMeta() {
        // Ignores enchantments, which Bukkit keeps in meta, so an enchanted stack with no name or
        // lore reports false here.
        return meta != null && (meta.hasDisplayName() || meta.hasLore() || meta.isUnbreakable());
    }

    /**
     * Always returns a detached copy, even for AIR, where Bukkit returns null.
     */
    public ItemMeta getItemMeta() {
        return new Meta(meta);
    }

    public boolean setItemMeta(ItemMeta meta) {
        // Always returns true, whereas Bukkit returns false for meta that does not suit the item
        // type.
        this.meta = new Meta(meta);
        return true;
    }

    public Map<Enchantment, Integer> getEnchantments() {
        return new HashMap<>(enchantments);
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        return enchantments.getOrDefault(enchantment, 0);
    }

    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    private static class Meta implements ItemMeta {
        private String displayName;
        private List<String> lore;
        private boolean unbreakable;

        Meta(ItemMeta meta) {
            if (meta != null) {
                displayName = meta.getDisplayName();
                setLore(meta.getLore());
                unbreakable = meta.isUnbreakable();
            }
        }

        public boolean hasDisplayName() {
            return displayName != null && !displayName.isEmpty();
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String name) {
            displayName = name;
        }

        public boolean hasLore() {
            return lore != null && !lore.isEmpty();
        }

        public List<String> getLore() {
            return lore == null ? null : new ArrayList<>(lore);
        }

        public void setLore(List<String> lore) {
            this.lore = lore == null ? null : new ArrayList<>(lore);
        }

        public boolean isUnbreakable() {
            return unbreakable;
        }

        public void setUnbreakable(boolean unbreakable) {
            this.unbreakable = unbreakable;
        }
    }
}
