/*
 * Exercises the MagicBag plug-in end to end through the test server: before each test, start
 * builds a new server, loads the plug-in named in plugin.yml with a temporary data folder and
 * enables it. The craft, open and bag helpers make bags from the registered recipes and
 * right-click them through PlayerInteractEvent, as a player would. The tests cover the six
 * recipes, the commands and their permissions, the size of each opened bag, how bag contents are
 * saved to the config on close for each player, and how they come back after a restart.
 */
package hu.daldavan.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Drives the plug-in as the stand-in server loads it through plugin.yml. */
class MagicBagTest {

    /**
     * OUTER[i] is the ring material of a bag with (i+1)*9 slots, so IRON_INGOT at index 2 gives 27
     * slots; bag() depends on this order.
     */
    static final Material[] OUTER = {Material.LEATHER, Material.COBBLESTONE, Material.IRON_INGOT,
            Material.GOLD_INGOT, Material.EMERALD, Material.DIAMOND};
    static final String NAME = ChatColor.AQUA + "Magic Bag";

    @TempDir
    File dataFolder;
    Server server;
    JavaPlugin plugin;
    /**
     * Steve is an operator and Alex is not, and the command tests tell the two cases apart by
     * this.
     */
    Player steve = new Player("Steve", true);
    Player alex = new Player("Alex", false);

    @BeforeEach
    void start() throws Exception {
        // Each new Server becomes the current Bukkit server, so every test, and the second start
        // in restartGivesTheBagBack, gets fresh recipes and listeners.
        server = new Server();
        plugin = server.loadPlugin(dataFolder);
        server.enablePlugin();
    }

    /** Eight of outer around a chest at chestSlot, with missing cells left empty. */
    ItemStack craft(Material outer, int chestSlot, int... missing) {
        ItemStack[] grid = new ItemStack[9];
        // All nine cells share one ItemStack, which is harmless because recipe matching compares
        // only material types.
        Arrays.fill(grid, new ItemStack(outer, 1));
        grid[chestSlot] = new ItemStack(Material.CHEST, 1);
        for (int slot : missing) {
            grid[slot] = null;
        }
        // Gives null when no registered recipe matches the grid.
        return server.craft(grid);
    }

    /** Puts the item in the held slot, right-clicks and returns what opened. */
    Inventory open(Player player, ItemStack held, Action action) {
        // Slot 0 is the held slot, since a new player inventory's held slot starts at 0.
        player.getInventory().setItem(0, held);
        server.getPluginManager().callEvent(new PlayerInteractEvent(player, action));
        // Stays null when no listener opened anything, and the negative cases in
        // rightClickOpensABagOfItsSize depend on that.
        return player.getOpenInventory();
    }

    ItemStack bag(int size) {
        // size/9-1 maps 9..54 onto indexes 0..5, so 36 gives OUTER[3], GOLD_INGOT; a size below 9
        // makes the index -1 and throws.
        return craft(OUTER[size / 9 - 1], 4);
    }

    @Test
    void enableWritesConfigAndAddsSixRecipes() {
        assertTrue(new File(dataFolder, "config.yml").isFile());
        for (int i = 0; i < OUTER.length; i++) {
            ItemStack bag = craft(OUTER[i], 4);
            assertEquals(Material.BOOK, bag.getType());
            assertEquals(NAME, bag.getItemMeta().getDisplayName());
            assertEquals(List.of(ChatColor.GREEN + "" + (i + 1) * 9 + " slot"), bag.getItemMeta().getLore());
        }
        // A chest in corner cell 0 fits no shape, and leaving cell 8 empty breaks the ring, so
        // both give null.
        assertNull(craft(Material.DIAMOND, 0));
        assertNull(craft(Material.LEATHER, 4, 8));
    }

    @Test
    void mbagGivesTheBagToOperatorsOnce() {
        server.dispatchCommand(steve, "mbag");
        // The command puts the bag in slot 8, and it must equal a crafted 54-slot bag in type,
        // amount, name and lore.
        assertEquals(bag(54), steve.getInventory().getItem(8));
        server.dispatchCommand(steve, "mbag");
        assertEquals(List.of(ChatColor.GREEN + "You successfully gave yourself a Magic Bag!",
                ChatColor.RED + "You already have a Magic Bag!"), steve.getMessages());

        server.dispatchCommand(alex, "mbag");
        assertNull(alex.getInventory().getItem(8));
        assertEquals(List.of(ChatColor.RED + "You don't have permission to use this command!"), alex.getMessages());

        // In the test server the console passes every hasPermission check, so this reply is not a
        // permission refusal.
        server.dispatchCommand(server.getConsoleSender(), "mbag");
        assertEquals(List.of("You can't use this command!"), server.getConsoleSender().getMessages());
    }

    @Test
    void versionAndPerms() {
        String version = ChatColor.AQUA + "[MagicBag] " + ChatColor.GOLD + "The server runs on version -> "
                + ChatColor.GREEN + "1.0";
        server.dispatchCommand(alex, "mbag-version");
        // A non-operator gets no reply to mbag-perms, so Alex's list holds only the version line.
        server.dispatchCommand(alex, "mbag-perms");
        assertEquals(List.of(version), alex.getMessages());
        server.dispatchCommand(server.getConsoleSender(), "mbag-version");
        assertEquals(List.of(version), server.getConsoleSender().getMessages());

        server.dispatchCommand(steve, "mbag-perms");
        assertEquals(List.of(ChatColor.AQUA + "[MagicBag] " + ChatColor.GOLD + " Permissions:\n" + ChatColor.GRAY
                + "-magicbag.owner\n-magicbag.default"), steve.getMessages());
    }

    @Test
    void rightClickOpensABagOfItsSize() {
        for (int size = 9; size <= 54; size += 9) {
            for (Action action : List.of(Action.RIGHT_CLICK_AIR, Action.RIGHT_CLICK_BLOCK)) {
                Inventory inventory = open(steve, bag(size), action);
                assertEquals(size, inventory.getSize());
                assertEquals(NAME, inventory.getTitle());
                steve.closeInventory();
            }
        }
        // Left click, an empty hand (read as an AIR stack) and a plain book without the bag's meta
        // must all leave nothing open.
        assertNull(open(steve, bag(9), Action.LEFT_CLICK_AIR));
        assertNull(open(steve, null, Action.RIGHT_CLICK_AIR));
        assertNull(open(steve, new ItemStack(Material.BOOK, 1), Action.RIGHT_CLICK_AIR));
    }

    @Test
    void closingSavesEachPlayersBag() {
        ItemStack diamond = new ItemStack(Material.DIAMOND, 3);
        Inventory inventory = open(steve, bag(54), Action.RIGHT_CLICK_AIR);
        inventory.setItem(0, diamond);
        // A bag stored inside a bag must come back with its name and lore intact.
        inventory.setItem(53, bag(9));
        steve.closeInventory();
        assertEquals(diamond, plugin.getConfig().getItemStack("inv.Steve.0"));

        inventory = open(steve, bag(54), Action.RIGHT_CLICK_AIR);
        assertEquals(diamond, inventory.getItem(0));
        assertEquals(bag(9), inventory.getItem(53));
        inventory.setItem(0, null);
        steve.closeInventory();
        // Emptying a slot removes its path from the config instead of leaving an entry behind.
        assertFalse(plugin.getConfig().isItemStack("inv.Steve.0"));

        open(alex, bag(54), Action.RIGHT_CLICK_AIR).setItem(1, diamond);
        alex.closeInventory();
        // Alex's slot 1 must not show up in Steve's bag, because contents are stored under
        // inv.<player name>.
        assertNull(open(steve, bag(54), Action.RIGHT_CLICK_AIR).getItem(1));
        steve.closeInventory();

        assertEquals(diamond, plugin.getConfig().getItemStack("inv.Alex.1"));

        // Alex opens each size after Steve and closes last; a smaller bag keeps what a larger one stored.
        for (int size = 54; size >= 9; size -= 9) {
            Inventory steves = open(steve, bag(size), Action.RIGHT_CLICK_AIR);
            open(alex, bag(size), Action.RIGHT_CLICK_AIR);
            steves.setItem(size - 1, diamond);
            steve.closeInventory();
            alex.closeInventory();
        }
        for (int size = 9; size <= 54; size += 9) {
            // Slots 8, 17, ..., 53 all hold the diamond, so closing a smaller bag did not drop the
            // higher slots a larger bag had saved.
            assertEquals(diamond, plugin.getConfig().getItemStack("inv.Steve." + (size - 1)));
        }
    }

    @Test
    void restartGivesTheBagBack() throws Exception {
        open(steve, bag(27), Action.RIGHT_CLICK_AIR).setItem(26, bag(45));
        steve.closeInventory();
        assertTrue(new File(dataFolder, "config.yml").delete()); // only onDisable's save can bring it back
        // disablePlugin runs onDisable, which has to write config.yml again for the next start to
        // find the bag.
        server.disablePlugin();

        // A new server and a new plug-in instance, so the saved contents can only come from the
        // file on disk.
        start();
        // A new Player object with the same name, so the contents are found by name rather than by
        // object.
        Player again = new Player("Steve", true);
        assertEquals(bag(45), open(again, bag(27), Action.RIGHT_CLICK_AIR).getItem(26));
    }
}
