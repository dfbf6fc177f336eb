// Stand-in for the server's start: a console that runs the stand-in server and its plugins.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.CraftPlayer;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;

public class Main {
    /**
     * Ignores its arguments, unlike CraftBukkit's Main, which parses server options from them.
     */
    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer(new File("."));
        server.createWorld("world");
        server.loadPlugins();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = (line.trim() + " ").split(" +", 7);
            CraftPlayer player = server.getPlayer(w[1]);
            try {
                if (w[0].equals("join")) {
                    server.join(w[1], new Location(server.createWorld(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), Double.parseDouble(w[5])));
                } else if (w[0].equals("block")) {
                    server.createWorld(w[1]).getBlockAt(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4])).setType(Material.valueOf(w[5]));
                } else if (w[0].equals("perm")) {
                    player.grant(w[2]);
                } else if (w[0].equals("wear")) {
                    ItemStack item = new ItemStack(Material.valueOf(w[3]));
                    item.setDurability(Short.parseShort(w[4]));
                    ItemMeta meta = item.getItemMeta();
                    meta.setUnbreakable(w[5].equals("unbreakable"));
                    if (!meta.isUnbreakable() && !w[5].equals("0")) {
                        item.addUnsafeEnchantment(Enchantment.DURABILITY, Integer.parseInt(w[5]));
                    }
                    meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', w[6].trim()));
                    item.setItemMeta(meta);
                    ItemStack[] armor = player.getArmorContents();
                    armor[Integer.parseInt(w[2])] = item;
                    player.setArmorContents(armor);
                } else if (w[0].equals("tick")) {
                    server.tick(Integer.parseInt(w[1]));
                } else if (w[0].equals("show")) {
                    String shown = w[1] + " effects:";
                    for (PotionEffect effect : player.getActivePotionEffects()) {
                        shown += " " + effect.getType().getName() + ":" + effect.getAmplifier();
                    }
                    ItemStack[] armor = player.getArmorContents();
                    for (int i = 0; i < 4; i++) {
                        shown += "\n" + w[1] + " slot " + i + ": " + (armor[i] == null ? "empty"
                                : armor[i].getType() + " " + armor[i].getDurability() + " " + armor[i].getItemMeta().getDisplayName());
                    }
                    System.out.println(shown);
                } else if (w[0].equals("as")) {
                    server.dispatchCommand(player, line.trim().split(" +", 3)[2]);
                } else {
                    server.dispatchCommand(server.getConsoleSender(), line.trim());
                }
            } catch (RuntimeException e) {
                System.out.println(e);
            }
        }
    }
}
