// Stand-in for the server's API, not the real one: only what the plug-in and the stand-in server call.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;

public interface HumanEntity {

    String getName();

    void openInventory(Inventory inventory);
}
