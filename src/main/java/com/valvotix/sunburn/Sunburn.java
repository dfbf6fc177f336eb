/*
 * Bukkit plugin that burns players standing under open sky in configured worlds. On enable it
 * saves the default config, sets the chat prefix and starts a repeating task. Each run, for every
 * online player without sunburn.exempt in a listed world, shade clears the configured effects,
 * while open sky applies them unless a full set of named armor is worn, which wears down instead.
 * The sunburnt list records who was given effects so they are cleared later.
 */
package com.valvotix.sunburn;

import com.valvotix.commons.Messager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class Sunburn extends JavaPlugin implements Listener {

    /**
     * UUIDs of players given the effects; each is added at most once and removed when shade or a
     * world change clears them.
     */
    private List<UUID> sunburnt = new ArrayList<>();

    @Override
    public void onEnable() {
        // Merges defaults into the loaded config before the file is written, so keys such as
        // effects and checkFrequency are present.
        getConfig().options().copyDefaults(true);
        saveDefaultConfig();
        Messager.setPrefix(ChatColor.DARK_RED + "" + ChatColor.BOLD + "Sunburn");
        // The period is checkFrequency seconds times 20 ticks, so 1.5 gives 30 ticks; the first
        // run starts at once.
        new BukkitRunnable() {
            @Override
            public void run() {
                // Label lets the block scan skip straight to the next player.
                players:
                for(Player p : Bukkit.getServer().getOnlinePlayers()) {
                    if(!p.hasPermission("sunburn.exempt")) {
                        if (getConfig().getStringList("worlds").contains(p.getWorld().getName())) {
                            Location loc = p.getLocation().clone();
                            // Lowest y scanned, so the player's own block row is included.
                            int btm = loc.getBlockY();
                            // Scan from the top of the world down to the player's feet for a solid block shading them.
                            for (int y = 256; y >= btm; y--) {
                                loc.setY(y);
                                System.out.println(loc.getBlock().getType() + ": " + loc.getBlock().getType().isSolid());
                                if (loc.getBlock().getType().isSolid()) {
                                    // Effects are cleared only for listed players; effects entries
                                    // read NAME:amplifier, and the part before the colon names the
                                    // potion type.
                                    if (sunburnt.contains(p.getUniqueId())) {
                                        getConfig().getStringList("effects").stream().filter((s) -> p.hasPotionEffect(PotionEffectType.getByName(s.split(":")[0]))).forEach((s) -> p.removePotionEffect(PotionEffectType.getByName(s.split(":")[0])));
                                        sunburnt.remove(p.getUniqueId());
                                    }
                                    continue players;
                                }
                            }
                            EntityEquipment eq = p.getEquipment();
                            int found = 0;
                            // Counts pieces whose display name equals any armorNames entry after &
                            // colour codes are translated; the break counts each piece once, so
                            // four means every slot matches.
                            for (ItemStack is : eq.getArmorContents()) {
                                if (is != null && is.hasItemMeta() && is.getItemMeta().hasDisplayName()) {
                                    for (String l : getConfig().getStringList("armorNames")) {
                                        l = ChatColor.translateAlternateColorCodes('&', l);
                                        if (l.equals(is.getItemMeta().getDisplayName())) {
                                            found++;
                                            break;
                                        }
                                    }
                                }
                            }
                            if (found < 4) {
                                for (String s : getConfig().getStringList("effects")) {
                                    // Duration Integer.MAX_VALUE keeps the effect until it is
                                    // removed; an entry NAME:2 gives amplifier 2.
                                    p.addPotionEffect(new PotionEffect(PotionEffectType.getByName(s.split(":")[0]), Integer.MAX_VALUE, Integer.valueOf(s.split(":")[1])));
                                }
                                if (!sunburnt.contains(p.getUniqueId())) {
                                    sunburnt.add(p.getUniqueId());
                                }
                            } else {
                                getConfig().getStringList("effects").stream().filter((s) -> p.hasPotionEffect(PotionEffectType.getByName(s.split(":")[0]))).forEach((s) -> p.removePotionEffect(PotionEffectType.getByName(s.split(":")[0])));
                                // Works on a copy of the armor array, then writes it back to both
                                // equipment and inventory.
                                ItemStack[] armor = eq.getArmorContents().clone();
                                int slot = 0;
                                for (ItemStack is : armor) {
                                    if (is != null) {
                                        // Unbreakable pieces take no wear.
                                        if (!is.hasItemMeta() || !is.getItemMeta().isUnbreakable()) {
                                            if (is.getEnchantments().containsKey(Enchantment.DURABILITY)) {
                                                // Unbreaking lowers the chance of wear: at level 1
                                                // the threshold is 100 / 2 = 50, and nextInt(100)
                                                // gives 0 to 99, so 51 of 100 checks add
                                                // durabilityPerCheck.
                                                if (ThreadLocalRandom.current().nextInt(100) <= 100 / (is.getEnchantmentLevel(Enchantment.DURABILITY) + 1)) {
                                                    is.setDurability((short) (is.getDurability() + getConfig().getInt("durabilityPerCheck")));
                                                }
                                            } else {
                                                is.setDurability((short) (is.getDurability() + getConfig().getInt("durabilityPerCheck")));
                                            }
                                            // Durability counts damage taken, so reaching the
                                            // material's maximum empties the slot.
                                            if (is.getDurability() >= is.getType().getMaxDurability()) {
                                                is = null;
                                            }
                                            // Writes back by slot index, which advances for every
                                            // slot, including empty ones, so the slots stay
                                            // aligned.
                                            armor[slot] = is;
                                        }
                                    }
                                    slot++;
                                }
                                eq.setArmorContents(armor);
                                p.getInventory().setArmorContents(armor);
                            }
                        } else if (sunburnt.contains(p.getUniqueId())) {
                            getConfig().getStringList("effects").stream().filter((s) -> p.hasPotionEffect(PotionEffectType.getByName(s.split(":")[0]))).forEach((s) -> p.removePotionEffect(PotionEffectType.getByName(s.split(":")[0])));
                            sunburnt.remove(p.getUniqueId());
                        }
                    }
                }
            }
        }.runTaskTimer(this, 0, (long)(getConfig().getDouble("checkFrequency")*20));
    }
}
