package com.valvotix.sunburn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.valvotix.commons.factory.ItemStackFactory;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.CraftPlayer;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SunburnTest {
    private static final Set<String> BURNT = new HashSet<>(Arrays.asList("WITHER:0", "WEAKNESS:1"));
    private static final Set<String> NONE = new HashSet<>();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Path config;
    private CraftServer server;
    private CraftWorld world;
    private CraftPlayer player;

    /**
     * This is also called mid-test to start a second server on the same folder, so a config
     * written there survives the restart.
     */
    @Before
    public void join() {
        // This path matches the data folder that loadPlugins builds from the plugin name,
        // plugins/<name>.
        config = folder.getRoot().toPath().resolve("plugins/Sunburn/config.yml");
        server = new CraftServer(folder.getRoot());
        world = server.createWorld("world");
        player = server.join("alex", new Location(world, 0.5, 64, 0.5));
    }

    private static Set<String> effects(CraftPlayer player) {
        Set<String> effects = new HashSet<>();
        for (PotionEffect effect : player.getActivePotionEffects()) {
            effects.add(effect.getType().getName() + ":" + effect.getAmplifier());
        }
        return effects;
    }

    /**
     * Expects a check on the first tick after enabling, then one every ticks ticks. With 30, a
     * player joining after tick 1 stays clean through tick 30 and is burnt at tick 31.
     */
    private void assertChecksEvery(int ticks) {
        server.tick(1);
        assertEquals(BURNT, effects(player));
        CraftPlayer late = server.join("kim", new Location(world, 9, 64, 9));
        server.tick(ticks - 1);
        assertEquals(NONE, effects(late));
        server.tick(1);
        assertEquals(BURNT, effects(late));
    }

    @Test
    public void enablingWritesTheDefaultConfigOrKeepsAnExistingOne() throws Exception {
        server.loadPlugins();
        // The default file is read relative to the working directory, so the test must run from
        // the project root.
        assertEquals(Files.readAllLines(Paths.get("src/main/resources/config.yml")), Files.readAllLines(config));
        assertChecksEvery(30);
        // A config written before enabling must be left as it is. The test expects checkFrequency
        // 1 to give a 20-tick interval.
        Files.write(config, Arrays.asList("checkFrequency: 1"));
        join();
        server.loadPlugins();
        assertEquals(Arrays.asList("checkFrequency: 1"), Files.readAllLines(config));
        assertChecksEvery(20);
    }

    @Test
    public void burnsUnderOpenSkyInListedWorldsOnly() throws Exception {
        CraftPlayer exempt = server.join("sam", new Location(world, 5, 64, 5));
        exempt.grant("sunburn.exempt");
        server.loadPlugins();
        server.tick(1);
        assertEquals(BURNT, effects(player));
        // The test expects glass above the player's column to clear the effects within one
        // interval.
        world.getBlockAt(0, 80, 0).setType(Material.GLASS);
        server.tick(30);
        assertEquals(NONE, effects(player));
        // A world named nether is expected to give no effects.
        player.teleport(new Location(server.createWorld("nether"), 0, 64, 0));
        server.tick(30);
        assertEquals(NONE, effects(player));
        // The exempt player was granted the permission before enabling and is expected to stay
        // clean.
        assertEquals(NONE, effects(exempt));
    }

    private static ItemStack piece(Material type, String name, int durability) {
        return ItemStackFactory.start(type).displayName("\u00a76Sunproof " + name).dataID(durability).build();
    }

    @Test
    public void fourNamedPiecesProtectAndWearDown() throws Exception {
        ItemStack helmet = piece(Material.LEATHER_HELMET, "Helmet", 0);
        ItemMeta meta = helmet.getItemMeta();
        meta.setUnbreakable(true);
        helmet.setItemMeta(meta);
        // Armour order is boots, leggings, chestplate, helmet. The boots start at 64 of their 65
        // maximum durability, and the helmet is unbreakable.
        player.setArmorContents(new ItemStack[] {piece(Material.LEATHER_BOOTS, "Boots", 64),
            piece(Material.LEATHER_LEGGINGS, "Leggings", 0), piece(Material.LEATHER_CHESTPLATE, "Chestplate", 7), helmet});
        server.loadPlugins();
        server.tick(1);
        assertEquals(NONE, effects(player));
        ItemStack[] armor = player.getArmorContents();
        // Expected after one check: the boots at 64 are gone, leggings go from 0 to 1, the
        // chestplate goes from 7 to 8, and the unbreakable helmet stays at 0.
        assertNull(armor[0]);
        assertEquals(1, armor[1].getDurability());
        assertEquals(8, armor[2].getDurability());
        assertEquals(0, armor[3].getDurability());
        server.tick(30);
        // With the boots gone the set is no longer complete, so the next check burns the player.
        assertEquals(BURNT, effects(player));
    }
}
