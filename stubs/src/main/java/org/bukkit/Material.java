// Stand-in for the server's API, not the real one: only what the plug-in and the stand-in server call.
package org.bukkit;

public enum Material {
    AIR, BOOK, CHEST, LEATHER, COBBLESTONE, IRON_INGOT, GOLD_INGOT, EMERALD, DIAMOND
}
