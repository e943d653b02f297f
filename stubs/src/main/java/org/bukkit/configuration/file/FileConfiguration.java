// Stand-in for the server's API, not the real one: only what the plug-in and the stand-in server call.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A YAML file's values by dotted path. An item is kept as a map marked "==: ItemStack". */
public class FileConfiguration {

    private Map<String, Object> root = new LinkedHashMap<>();

    /**
     * Returns the configuration itself, unlike Bukkit, which returns a separate options object.
     */
    public FileConfiguration options() {
        return this;
    }

    /** There are no defaults to copy. */
    public FileConfiguration copyDefaults(boolean value) {
        return this;
    }

    public Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> section ? section.get(key) : null;
        }
        return value;
    }

    /** A null value removes the path. */
    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = root;
        for (int i = 0; i < keys.length - 1; i++) {
            section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
        }
        if (value == null) {
            section.remove(keys[keys.length - 1]);
        } else {
            section.put(keys[keys.length - 1], value instanceof ItemStack item ? toMap(item) : value);
        }
    }

    public boolean isItemStack(String path) {
        return get(path) instanceof Map<?, ?> map && "ItemStack".equals(map.get("=="));
    }

    @SuppressWarnings("unchecked")
    public ItemStack getItemStack(String path) {
        if (!isItemStack(path)) {
            return null;
        }
        Map<?, ?> map = (Map<?, ?>) get(path);
        ItemStack item = new ItemStack(Material.valueOf((String) map.get("type")), (Integer) map.get("amount"));
        if (map.containsKey("name")) {
            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName((String) map.get("name"));
            meta.setLore((List<String>) map.get("lore"));
            item.setItemMeta(meta);
        }
        return item;
    }

    private static Map<String, Object> toMap(ItemStack item) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("==", "ItemStack");
        map.put("type", item.getType().name());
        map.put("amount", item.getAmount());
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            map.put("name", meta.getDisplayName());
            map.put("lore", meta.getLore());
        }
        return map;
    }

    /** Reads the file when it is there. */
    public void load(File file) {
        // A missing file leaves the values as they are in this stub, unlike Bukkit, whose
        // load(File) throws FileNotFoundException.
        if (!file.exists()) {
            return;
        }
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            Map<String, Object> values = new Yaml().load(reader);
            root = values == null ? new LinkedHashMap<>() : values;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save(File file) {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        try {
            // A write failure comes out as an UncheckedIOException here, while Bukkit's save(File)
            // declares a checked IOException.
            Files.writeString(file.toPath(), new Yaml(options).dump(root));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
