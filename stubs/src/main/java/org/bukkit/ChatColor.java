// Stand-in for the server's API, not the real one: only what the plug-in and the stand-in server call.
package org.bukkit;

public enum ChatColor {
    AQUA('b'), RED('c'), GREEN('a'), GOLD('6'), GRAY('7');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
