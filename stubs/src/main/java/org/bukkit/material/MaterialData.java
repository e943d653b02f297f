// Stand-in for the server's API, not the real one: only what the plug-in and the stand-in server call.
package org.bukkit.material;

import org.bukkit.Material;

public class MaterialData {

    private final Material type;

    public MaterialData(Material type) {
        this.type = type;
    }

    public Material getItemType() {
        return type;
    }
}
