// Stand-in for the server API.
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

public class CraftWorld implements World {
    private final String name;
    private final UUID uid = UUID.randomUUID();
    private final Map<String, Material> blocks = new HashMap<>();

    public CraftWorld(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public UUID getUID() {
        return uid;
    }

    public Block getBlockAt(int x, int y, int z) {
        String key = x + "," + y + "," + z;
        return new Block() {
            public Material getType() {
                // Unset positions read as AIR, so the world starts empty, unlike a generated
                // Bukkit world.
                return blocks.getOrDefault(key, Material.AIR);
            }

            public void setType(Material type) {
                if (y >= 0 && y <= 255) {
                    blocks.put(key, type);
                }
            }
        };
    }
}
