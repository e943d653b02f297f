// The example start: it plays the server's part with the stand-in server API, not a real server.
package example;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** Loads the plug-in of the plugin.yml on the class path, lets Steve open his bag, puts a diamond in it. */
public class Start {

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.loadPlugin(new File("target/plugins/MagicBag"));
        server.enablePlugin();
        Player steve = new Player("Steve", true);
        System.out.println("Steve joined the game");
        server.dispatchCommand(server.getConsoleSender(), "mbag-version");
        server.dispatchCommand(steve, "mbag");
        steve.getInventory().setHeldItemSlot(8);
        server.getPluginManager().callEvent(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_AIR));
        Inventory bag = steve.getOpenInventory();
        System.out.println("Steve opened a bag of " + bag.getSize() + " slots:");
        for (int i = 0; i < bag.getSize(); i++) {
            if (bag.getItem(i) != null) {
                System.out.println("  slot " + i + ": " + bag.getItem(i));
            }
        }
        bag.setItem(0, new ItemStack(Material.DIAMOND, 1));
        System.out.println("Steve put a diamond in slot 0 and closed the bag");
        steve.closeInventory();
        server.disablePlugin();
    }
}
