// Stand-in for the server's API, not the real one: only what the plug-in and the stand-in server call.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {

    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return items.length;
    }

    public String getTitle() {
        return title;
    }

    /** The item in the slot, or null when it is empty. */
    public ItemStack getItem(int slot) {
        return items[slot];
    }

    /** Stores a copy, as a server does. */
    public void setItem(int slot, ItemStack item) {
        items[slot] = item == null ? null : item.clone();
    }

    /** Whether any slot holds an equal stack. */
    public boolean contains(ItemStack item) {
        return Arrays.asList(items).contains(item);
    }
}
