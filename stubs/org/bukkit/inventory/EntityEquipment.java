// Stand-in for the server API.
package org.bukkit.inventory;

public interface EntityEquipment {
    ItemStack[] getArmorContents();

    void setArmorContents(ItemStack[] items);
}
