// Stand-in for the server API.
package org.bukkit.inventory;

public interface PlayerInventory {
    void setArmorContents(ItemStack[] items);
}
