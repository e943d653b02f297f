// Stand-in for the server's API, not the real one: only what the plug-in and the stand-in server call.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ShapedRecipe;

public final class Bukkit {

    /** The current server: the one created last. */
    static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    public static Inventory createInventory(Object holder, int size, String title) {
        return new Inventory(size, title);
    }

    public static boolean addRecipe(ShapedRecipe recipe) {
        return server.addRecipe(recipe);
    }
}
