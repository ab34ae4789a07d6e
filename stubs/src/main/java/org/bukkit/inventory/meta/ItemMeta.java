package org.bukkit.inventory.meta;

import java.util.List;

/** Stand-in for the extra data an item carries: here its lore. */
public class ItemMeta {
    private List<String> lore = List.of();

    public void setLore(List<String> lore) {
        this.lore = List.copyOf(lore);
    }

    public List<String> getLore() {
        return lore;
    }

    public ItemMeta copy() {
        ItemMeta copy = new ItemMeta();
        copy.lore = lore;
        return copy;
    }
}
