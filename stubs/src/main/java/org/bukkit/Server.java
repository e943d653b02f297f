// Stand-in for the server's API, not the real one: only what the plug-in and the stand-in server call.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/** A server that loads the one plug-in whose plugin.yml is on the class path. */
public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final Map<NamespacedKey, ShapedRecipe> recipes = new LinkedHashMap<>();
    private final CommandSender console = new CommandSender("CONSOLE") {
        @Override
        public boolean hasPermission(String node) {
            return true;
        }
    };
    private JavaPlugin plugin;

    /** The new server replaces the current one. */
    public Server() {
        Bukkit.server = this;
    }

    public JavaPlugin loadPlugin(File dataFolder) throws Exception {
        PluginDescriptionFile description;
        try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(in);
        }
        plugin = (JavaPlugin) Class.forName(description.getMain()).getConstructor().newInstance();
        plugin.init(this, description, dataFolder);
        return plugin;
    }

    public void enablePlugin() {
        plugin.onEnable();
    }

    public void disablePlugin() {
        plugin.onDisable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    /** Follows the permission's default in plugin.yml: true, op or false; an undeclared node: op. */
    public boolean hasPermission(Player player, String node) {
        Object permission = plugin.getDescription().getPermissions().get(node);
        Object value = permission instanceof Map<?, ?> map ? map.get("default") : "op";
        return "true".equals(String.valueOf(value)) || "op".equals(value) && player.isOp();
    }

    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        if (!plugin.getDescription().getCommands().containsKey(words[0])) {
            sender.sendMessage("Unknown command");
            return false;
        }
        plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
        return true;
    }

    public boolean addRecipe(ShapedRecipe recipe) {
        return recipes.putIfAbsent(recipe.getKey(), recipe) == null;
    }

    /** The result of the recipe that a 3x3 grid (row by row, null for an empty cell) matches, or null. */
    public ItemStack craft(ItemStack... grid) {
        for (ShapedRecipe recipe : recipes.values()) {
            if (recipe.matches(grid)) {
                return recipe.getResult();
            }
        }
        return null;
    }
}
