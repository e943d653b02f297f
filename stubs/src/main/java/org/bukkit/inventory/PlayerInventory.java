// Stand-in for the server's API, not the real one: only what the plug-in and the stand-in server call.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {

    private int heldItemSlot;

    public PlayerInventory() {
        super(36, "Player");
    }

    public void setHeldItemSlot(int slot) {
        heldItemSlot = slot;
    }

    /** The held slot's item, or an AIR stack when it is empty. */
    public ItemStack getItemInHand() {
        ItemStack item = getItem(heldItemSlot);
        return item == null ? new ItemStack(Material.AIR, 0) : item;
    }
}
