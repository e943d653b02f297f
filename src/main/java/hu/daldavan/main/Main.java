/*
 * Adds a "Magic Bag" book to a Bukkit server: a book whose lore names a slot count opens a stored
 * inventory of that size. onEnable saves the config, stores the static instance, registers this
 * class and the six bag listeners, then builds and adds six crafting recipes. onCommand hands out
 * a bag and answers the version and permission commands. On right-click, magicBagRightClickOpenGui
 * reads the held book's lore and calls the matching bag class's static openInventory. All bag
 * sizes keep their items under the same per-player config path.
 */
package hu.daldavan.main;

import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.jetbrains.annotations.NotNull;

public class Main extends JavaPlugin implements Listener{

    /**
     * One item and its meta are shared and rewritten by onEnable and onCommand. The meta has to be
     * put back with setItemMeta after each change before the item is used.
     */
    ItemStack vtaska = new ItemStack(Material.BOOK, 1); //sets class variables
    ItemMeta vtaskameta = vtaska.getItemMeta();
    private final String plprefix = ChatColor.AQUA + "[MagicBag] ";
    private final ChatColor piros = ChatColor.RED;
    private final ChatColor zold = ChatColor.GREEN;
    private final ChatColor hpkek = ChatColor.AQUA;
    private final ChatColor arany = ChatColor.GOLD;
    /**
     * Permission nodes checked in onCommand. The owner node gates /mbag and /mbag-perms, and the
     * default node gates /mbag-version.
     */
    String mbagOwner = "magicbag.owner";
    String mbagDefault = "magicbag.default";//sets custom permissions

    /**
     * Set in onEnable. The bag classes reach the config through getMain, so they only work once
     * onEnable has run.
     */
    private static Main instance;

    public static Main getMain(){
        return instance;
    }


    public void loadConfiguration(){
        // copyDefaults(true) followed by saveConfig writes any default values into the config file
        // on disk.
        this.getConfig().options().copyDefaults(true);
        saveConfig();
    } //Config managment

    /**
     * Built during field initialisation, before onEnable. Each constructor stores this plugin in
     * that class's static plugin field.
     */
    public final vtaska9 mbl = new vtaska9(this);
    public final vtaska18 mbl1 = new vtaska18(this);
    public final vtaska27 mbl2 = new vtaska27(this);
    public final vtaska36 mbl3 = new vtaska36(this);
    public final vtaska45 mbl4 = new vtaska45(this);
    public final vtaska54 mbl5 = new vtaska54(this);  //Sets classes from other java classes




    public void onEnable() {
        super.onEnable();
        this.loadConfiguration();
        // Assigned before the listeners are registered, so getMain is already set when their
        // events arrive.
        instance = this;
        this.getLogger().log(Level.INFO, "Plugin loaded!");
        PluginManager pm = this.getServer().getPluginManager();
        pm.registerEvents(this, this);
        pm.registerEvents(mbl, this);
        pm.registerEvents(mbl1, this);
        pm.registerEvents(mbl2, this);
        pm.registerEvents(mbl3, this);
        pm.registerEvents(mbl4, this);
        pm.registerEvents(mbl5, this); //Registers all events

        // Each recipe block sets the name and lore on the shared meta before its ShapedRecipe is
        // built, so that recipe's result carries its own slot count.
        vtaskameta.setDisplayName(hpkek + "Magic Bag");
        vtaskameta.setLore(List.of(zold + "9 slot" ));
        vtaska.setItemMeta(vtaskameta);
        // The keys book to book6 must differ, because each key names a separate recipe of this
        // plugin.
        NamespacedKey key = new NamespacedKey(this, "book");
        ShapedRecipe recipe = new ShapedRecipe(key, vtaska);
        // Eight of the ingredient surround a chest in the centre slot. The ingredient decides the
        // size: leather gives 9 slots, cobblestone 18, iron 27, gold 36, emerald 45 and diamond
        // 54.
        recipe.shape("LLL", "LCL", "LLL");
        recipe.setIngredient('L', Material.LEATHER);
        recipe.setIngredient('C', Material.CHEST);
        //recipe 1

        vtaskameta.setDisplayName(hpkek + "Magic Bag");
        vtaskameta.setLore(List.of(zold + "18 slot" ));
        vtaska.setItemMeta(vtaskameta);
        NamespacedKey key2 = new NamespacedKey(this, "book2");
        ShapedRecipe recipe2 = new ShapedRecipe(key2, vtaska);
        recipe2.shape("SSS", "SCS", "SSS");
        recipe2.setIngredient('S', Material.COBBLESTONE);
        recipe2.setIngredient('C', Material.CHEST);
        //recipe 2

        vtaskameta.setDisplayName(hpkek + "Magic Bag");
        vtaskameta.setLore(List.of(zold + "27 slot" ));
        vtaska.setItemMeta(vtaskameta);
        NamespacedKey key3 = new NamespacedKey(this, "book3");
        ShapedRecipe recipe3 = new ShapedRecipe(key3, vtaska);
        recipe3.shape("III", "ICI", "III");
        recipe3.setIngredient('I', Material.IRON_INGOT);
        recipe3.setIngredient('C', Material.CHEST);
        //recipe 3

        vtaskameta.setDisplayName(hpkek + "Magic Bag");
        vtaskameta.setLore(List.of(zold + "36 slot" ));
        vtaska.setItemMeta(vtaskameta);
        NamespacedKey key4 = new NamespacedKey(this, "book4");
        ShapedRecipe recipe4 = new ShapedRecipe(key4, vtaska);
        recipe4.shape("GGG", "GCG", "GGG");
        recipe4.setIngredient('G', Material.GOLD_INGOT);
        recipe4.setIngredient('C', Material.CHEST);
        //recipe 4

        vtaskameta.setDisplayName(hpkek + "Magic Bag");
        vtaskameta.setLore(List.of(zold + "45 slot" ));
        vtaska.setItemMeta(vtaskameta);
        NamespacedKey key5 = new NamespacedKey(this, "book5");
        ShapedRecipe recipe5 = new ShapedRecipe(key5, vtaska);
        recipe5.shape("EEE", "ECE", "EEE");
        recipe5.setIngredient('E', Material.EMERALD);
        recipe5.setIngredient('C', Material.CHEST);
        //recipe 5

        vtaskameta.setDisplayName(hpkek + "Magic Bag");
        vtaskameta.setLore(List.of(zold + "54 slot" ));
        vtaska.setItemMeta(vtaskameta);
        NamespacedKey key6 = new NamespacedKey(this, "book6");
        ShapedRecipe recipe6 = new ShapedRecipe(key6, vtaska);
        recipe6.shape("DDD", "DCD", "DDD");
        recipe6.setIngredient('D', Material.DIAMOND);
        recipe6.setIngredient('C', Material.CHEST);
        //recipe 6


        Bukkit.addRecipe(recipe);
        // The recipes are added only after all six are built.
        Bukkit.addRecipe(recipe2);
        Bukkit.addRecipe(recipe3);
        Bukkit.addRecipe(recipe4);
        Bukkit.addRecipe(recipe5);
        Bukkit.addRecipe(recipe6); //Adding recipes to the game
    }

    public void onDisable() {
        this.saveConfig();
        super.onDisable();
    }


    /**
     * Sends the message only when num is 0. Any other value sends nothing.
     */
    public void sendNoPermission(CommandSender sender, int num){ //Command layout
        String njtext = piros + "You don't have permission to use this command!"; //njtext is the disabled command msg
        if (num == 0){
            sender.sendMessage(njtext);
        }
    }



    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command cmd, @NotNull String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            // Only players reach this branch. Other senders get the refusal further down.
            if (cmd.getName().equalsIgnoreCase("mbag")) {

                if (sender.hasPermission(this.mbagOwner)) {
                    // Only the display name is reset here, so the lore is still whatever onEnable
                    // set last, "54 slot". /mbag therefore gives the 54-slot bag.
                    vtaskameta.setDisplayName(this.hpkek + "Magic Bag");
                    vtaska.setItemMeta(vtaskameta);
                    // Setting name
                    if (!player.getInventory().contains(vtaska)) {
                        // Slot 8 is the last hotbar slot, and setItem replaces whatever item is
                        // already there.
                        player.getInventory().setItem(8, vtaska);
                        sender.sendMessage(zold + "You successfully gave yourself a Magic Bag!" );
                    }
                    else {
                        sender.sendMessage(piros + "You already have a Magic Bag!");
                    }
                } else {
                    this.sendNoPermission(sender, 0);
                }

            }
        }
        else if (cmd.getName().equalsIgnoreCase("mbag")) {
            // Non-player senders such as the console are refused /mbag.
            sender.sendMessage("You can't use this command!");
        }
        // The version and permission commands are checked for every sender. Without the permission
        // they do nothing and send no message.
        if (cmd.getName().equalsIgnoreCase("mbag-version") && sender.hasPermission(this.mbagDefault)) {
            String pldescription = this.getDescription().getVersion();
            sender.sendMessage(plprefix +arany + "The server runs on version -> " + zold + pldescription);
        }
        if (cmd.getName().equalsIgnoreCase("mbag-perms") && sender.hasPermission(this.mbagOwner)){
            sender.sendMessage(plprefix + arany + " Permissions:\n" + ChatColor.GRAY + "-magicbag.owner\n-magicbag.default");
        }
        // Returns true in every case, so Bukkit never shows the command's usage text.
        return true;
    }
    //This is actually command handling

    @EventHandler
    public void magicBagRightClickOpenGui(PlayerInteractEvent e){
        Action pAct = e.getAction();
        Player player = e.getPlayer();
        // With an empty hand the held item is air, and its meta is null, which the null check
        // below handles.
        ItemMeta itmeta = player.getItemInHand().getItemMeta();
        MaterialData mtdata = player.getItemInHand().getData();
        Action Act1 = Action.RIGHT_CLICK_AIR;
        Action Act2 = Action.RIGHT_CLICK_BLOCK;
        // Only right clicks count, whether on air or on a block.
        if (Act1 == pAct || Act2 == pAct){
            // Both the coloured name and the BOOK type must match. A renamed item of another type
            // is ignored.
            if (mtdata != null && itmeta != null && itmeta.getDisplayName().equals(hpkek + "Magic Bag") && player.getItemInHand().getType().equals(Material.BOOK)){
                // The lore must equal exactly one of the six one-line lists. For example, lore "54
                // slot" opens vtaska54, which loads slots 0 to 53 from inv.<player name>. The
                // loaded items are written back when that inventory closes.
                if (itmeta.getLore().equals(List.of(zold + "9 slot" ))) {
                    vtaska9.openInventory(player);
                }
                if (itmeta.getLore().equals(List.of(zold + "18 slot" ))) {
                    vtaska18.openInventory(player);
                }
                if (itmeta.getLore().equals(List.of(zold + "27 slot" ))) {
                    vtaska27.openInventory(player);
                }
                if (itmeta.getLore().equals(List.of(zold + "36 slot" ))) {
                    vtaska36.openInventory(player);
                }
                if (itmeta.getLore().equals(List.of(zold + "45 slot" ))) {
                    vtaska45.openInventory(player);
                }
                if (itmeta.getLore().equals(List.of(zold + "54 slot" ))) {
                    vtaska54.openInventory(player);
                }
            }
        }
    }
}
