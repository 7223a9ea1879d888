/* Stand-in for the Bukkit API (no registry here serves it): the constants the plug-in uses. */
package org.bukkit;

public enum Material {
	AIR, COMPASS, BLAZE_ROD, STICK, TNT, SKULL_ITEM, EYE_OF_ENDER, NETHER_STAR, GRASS, IRON_SWORD, SANDSTONE, STAINED_GLASS_PANE
}
