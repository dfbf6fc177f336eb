/*
 * Builds ItemStacks: start takes the material, chained setters record amount, name, data value and
 * lore, and build creates the stack from them. Amount starts at one, the data value at zero and
 * the lore as an empty list.
 */
package com.valvotix.commons.factory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStackFactory {

    private Material type;
    private int amount;
    private String displayName;
    private int dataID;
    private List<String> lore;

    private ItemStackFactory(Material type) {
        this.type = type;
        this.amount = 1;
        lore = new ArrayList<>();
    }

    public static ItemStackFactory start(Material type) {
        return new ItemStackFactory(type);
    }

    public ItemStackFactory amount(int amount) {
        this.amount = amount;
        return this;
    }

    public ItemStackFactory displayName(String name) {
        this.displayName = name;
        return this;
    }

    public ItemStackFactory dataID(int id) {
        this.dataID = id;
        return this;
    }

    public ItemStackFactory lore(String lore) {
        this.lore.add(lore);
        return this;
    }

    /**
     * Replaces the whole list, so lines added earlier through lore(String) are dropped; null
     * leaves the current list in place.
     */
    public ItemStackFactory lore(List<String> lore) {
        if(lore != null) {
            this.lore = lore;
        }
        return this;
    }

    public ItemStack build() {
        ItemStack stack = new ItemStack(type, amount);
        // The data value is stored as durability, cast to short.
        stack.setDurability((short)dataID);
        ItemMeta im = stack.getItemMeta();
        im.setDisplayName(displayName);
        im.setLore(lore);
        stack.setItemMeta(im);
        return stack;
    }

}
