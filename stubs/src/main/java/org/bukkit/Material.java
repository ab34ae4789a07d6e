package org.bukkit;

/** Stand-in for the plug-in API's materials: only those the parts name. */
public enum Material {
    IRON_HORSE_ARMOR, GOLD_HORSE_ARMOR, DIAMOND_HORSE_ARMOR, IRON_INGOT, GOLD_INGOT, DIAMOND, WOOL, STRING, PAPER, NAME_TAG;

    /** The horse armour by its old number, 417 iron, 418 gold and 419 diamond; null for any other. */
    public static Material getMaterial(int id) {
        return id >= 417 && id <= 419 ? values()[id - 417] : null;
    }
}
