/* Stand-in for the Bukkit API (no registry here serves it): the constants the plug-in uses. */
package org.bukkit.scoreboard;

public enum DisplaySlot {
	SIDEBAR
}
