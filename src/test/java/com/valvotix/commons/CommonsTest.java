package com.valvotix.commons;

import static com.valvotix.commons.ItemCriteria.AMOUNT;
import static com.valvotix.commons.ItemCriteria.DISPLAYNAME;
import static com.valvotix.commons.ItemCriteria.DURABILITY;
import static com.valvotix.commons.ItemCriteria.LORE;
import static com.valvotix.commons.ItemCriteria.TYPE;
import static com.valvotix.commons.ScarabCommons.compareItemStack;
import static org.bukkit.Material.GLASS;
import static org.bukkit.Material.STONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valvotix.commons.command.CommandExample;
import com.valvotix.commons.command.CommandRegistry;
import com.valvotix.commons.factory.ItemStackFactory;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_12_R1.CraftPlayer;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Test;

public class CommonsTest {
    /**
     * Constructing a server also installs it as the global Bukkit server. The null folder is read
     * only by loadPlugins, which these tests never call.
     */
    private final CraftServer server = new CraftServer(null);
    private final CraftWorld world = server.createWorld("world");
    private final CraftPlayer player = server.join("alex", new Location(world, 0, 64, 0));

    /**
     * Restoring in finally keeps a failing action from leaving System.out redirected. Trimming
     * drops the newline that println adds.
     */
    private static String printed(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return printed.toString().trim();
    }

    @Test
    public void typedCommandsReachTheirSection() {
        CommandRegistry.getInstance().registerCommand("example", new CommandExample(), Arrays.asList("ex"));
        assertTrue(printed(() -> server.dispatchCommand(player, "example")).endsWith("Main example command."));
        // The test expects both the alias and an upper-case section word to reach the page
        // handler; the command map lower-cases only the label.
        assertTrue(printed(() -> server.dispatchCommand(player, "ex PAGE 2")).endsWith("Page 2"));
        assertTrue(printed(() -> server.dispatchCommand(server.getConsoleSender(), "example page 2")).endsWith("Only players can use this command."));
        // A non-numeric page, a missing number and an unknown section each fall back to the usage
        // line.
        for (String line : Arrays.asList("example page two", "example page", "example other 2")) {
            assertTrue(printed(() -> server.dispatchCommand(player, line)).endsWith("Usage: /example [page <number>]"));
        }
    }

    @Test
    public void messagesCarryPrefixResetArrowAndColour() {
        Messager.setPrefix("P");
        assertEquals("alex: P\u00a7r \u00bb \u00a7ahi", printed(() -> Messager.message(player, "hi", Messager.SUCCESS)));
    }

    @Test
    public void locationsRoundTripAsBlockCoordinates() {
        Location location = ScarabCommons.stringToLocation(ScarabCommons.locationToString(new Location(world, 10.7, 64, -0.5)));
        // Block coordinates are floored, so 10.7 gives 10 and -0.5 gives -1, not 0.
        assertEquals(Arrays.asList(world, 10, 64, -1), Arrays.asList(location.getWorld(), location.getBlockX(), location.getBlockY(), location.getBlockZ()));
        // A string holding only a world name gives null.
        assertNull(ScarabCommons.stringToLocation("world"));
    }

    private static ItemStack item(Material type, int amount, int durability, String name, String lore) {
        return ItemStackFactory.start(type).amount(amount).dataID(durability).displayName(name).lore(lore).build();
    }

    private static void assertItem(ItemStack stack, Object... expected) {
        ItemMeta meta = stack.getItemMeta();
        // Durability is a short, so expected values need a (short) cast: a boxed Integer 7 never
        // equals a Short 7 in list comparison.
        assertEquals(Arrays.asList(expected), Arrays.asList(stack.getType(), stack.getAmount(), stack.getDurability(), meta.getDisplayName(), meta.getLore()));
    }

    @Test
    public void itemsAreBuiltAndComparedOnEachCriterion() {
        ItemStack stack = item(STONE, 1, 0, "n", "l");
        assertItem(item(GLASS, 3, 7, "n", "l"), GLASS, 3, (short) 7, "n", Arrays.asList("l"));
        assertTrue(compareItemStack(stack, item(STONE, 1, 0, "n", "l"), ItemCriteria.values()));
        assertFalse(compareItemStack(stack, item(GLASS, 1, 0, "n", "l"), TYPE));
        assertFalse(compareItemStack(stack, item(STONE, 2, 0, "n", "l"), AMOUNT));
        assertFalse(compareItemStack(stack, item(STONE, 1, 3, "n", "l"), DURABILITY));
        assertFalse(compareItemStack(stack, item(STONE, 1, 0, "m", "l"), DISPLAYNAME));
        assertFalse(compareItemStack(stack, item(STONE, 1, 0, "n", "k"), LORE));
        // A null second stack is never equal.
        assertFalse(compareItemStack(stack, null));
        // Two stacks that both lack a display name are expected to differ under DISPLAYNAME.
        assertFalse(compareItemStack(item(STONE, 1, 0, null, "l"), item(STONE, 1, 0, null, "l"), DISPLAYNAME));
        // With no criteria given, the test expects true even though type and amount differ.
        assertTrue(compareItemStack(stack, item(GLASS, 2, 0, "n", "l")));
    }

    @Test
    public void itemStackFromSectionTranslatesColourCodes() {
        // The & codes in the name and lore must come back as section-sign codes, and the unset
        // durability as 0.
        assertItem(ScarabCommons.itemStackFromSection(YamlConfiguration.loadConfiguration(
            new StringReader("item: GLASS\namount: 3\nmeta:\n  name: '&6Sun'\n  lore: ['&7hot']\n"))),
            GLASS, 3, (short) 0, "\u00a76Sun", Arrays.asList("\u00a77hot"));
    }
}
