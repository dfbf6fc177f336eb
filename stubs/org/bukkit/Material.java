// Stand-in for the server API.
package org.bukkit;

public enum Material {
    /**
     * Only eight constants here; the real enum lists every material.
     */
    AIR(false, 0), STONE(true, 0), GLASS(true, 0), WATER(false, 0),
    LEATHER_HELMET(false, 55), LEATHER_CHESTPLATE(false, 80), LEATHER_LEGGINGS(false, 75), LEATHER_BOOTS(false, 65);

    private final boolean solid;
    private final short maxDurability;

    Material(boolean solid, int maxDurability) {
        this.solid = solid;
        this.maxDurability = (short) maxDurability;
    }

    public boolean isSolid() {
        return solid;
    }

    public short getMaxDurability() {
        return maxDurability;
    }
}
