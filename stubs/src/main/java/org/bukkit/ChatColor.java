package org.bukkit;

/** Stand-in for the plug-in API's chat colours: each one's text is the code chat reads. */
public enum ChatColor {
    AQUA('b'), RED('c'), DARK_RED('4'), GRAY('7'), GOLD('6'), WHITE('f');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
