package hu.daldavan.main;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

/**
 * Listener for the 27-slot bag. It builds the inventory from config on open and writes it back on
 * close.
 */
public class vtaska27 implements Listener {

    public static Main plugin;
    /**
     * Holds the inventory from the last toInventory call, shared by every player who opens this
     * bag type.
     */
    static Inventory inv;
    /**
     * The bag each player last opened of this type, by player name, so that each close saves the
     * player's own inventory.
     */
    static final Map<String, Inventory> opened = new HashMap<>();


    public vtaska27(Main instance){
        plugin = instance;
    }

    public static class InvSerialization {

        public static void toInventory(FileConfiguration config, String path) {

            // Reads slots 0 to 26 under path. Slots with no stored item stay empty.
            inv = Bukkit.createInventory(null, 27, ChatColor.AQUA + "Magic Bag"); // Makes new inventory

            for (int i = 0; i < 27; i++) {
                if (config.isItemStack(path + "." + i)) { // If it finds one, it adds an item
                    inv.setItem(i, config.getItemStack(path + "." + i)); // Add item to inventory

                }

            }

        }

        public static void saveInventory(Inventory inv, FileConfiguration config, String path) {

            // Every bag size stores under the same inv.<name> path. Slots 27 to 53 are left as they
            // are, so items a larger bag kept there stay.
            for (int i = 0; i < 27; i++) {
                if( inv.getItem(i) != null ) { // If the stuff exists in the slot
                    config.set(path + "." + i, inv.getItem(i)); // Adds the item to the config
                } else if (config.isItemStack(path + "." + i)) { // If item doesn't exist (therefore player took it out) but itemstack exist in config
                    config.set(path + "." + i, null); // Sets the path to null (removes it)
                }
            }

        }

    }

    @EventHandler
    public void MagicBagCloseGui(InventoryCloseEvent e) {
        // Saves only when the closed inventory is the one this player last opened of this type.
        if (opened.remove(e.getPlayer().getName(), e.getInventory())) { // If the inventory is your custom inventory
            // For example, slot 4 for a player named <name> is stored under inv.<name>.4.
            InvSerialization.saveInventory(e.getInventory(), Main.getMain().getConfig(), "inv" + "." + e.getPlayer().getName()); // Save the inventory
            Main.getMain().saveConfig();
        }
    }
    public static void openInventory(HumanEntity ent) {

        InvSerialization.toInventory(Main.getMain().getConfig(), "inv" + "." + ent.getName()); // Transforms the data to inventory
        ent.openInventory(inv); // Opens inventory.
        opened.put(ent.getName(), inv);

    }

}
