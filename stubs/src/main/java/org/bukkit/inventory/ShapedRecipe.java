// Stand-in for the server's API, not the real one: only what the plug-in and the stand-in server call.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class ShapedRecipe {

    private final NamespacedKey key;
    private final ItemStack result;
    private final Map<Character, Material> ingredients = new HashMap<>();
    private String shape = "";

    /** Keeps a copy of the result. */
    public ShapedRecipe(NamespacedKey key, ItemStack result) {
        this.key = key;
        this.result = result.clone();
    }

    public ShapedRecipe shape(String... rows) {
        shape = String.join("", rows);
        return this;
    }

    public ShapedRecipe setIngredient(char symbol, Material material) {
        ingredients.put(symbol, material);
        return this;
    }

    public NamespacedKey getKey() {
        return key;
    }

    public ItemStack getResult() {
        return result.clone();
    }

    /** Whether each cell of a 3x3 grid (row by row, null for an empty cell) holds what the shape asks for. */
    public boolean matches(ItemStack[] grid) {
        for (int i = 0; i < 9; i++) {
            Material wanted = i < shape.length() ? ingredients.get(shape.charAt(i)) : null;
            if (wanted != (grid[i] == null ? null : grid[i].getType())) {
                return false;
            }
        }
        return true;
    }
}
