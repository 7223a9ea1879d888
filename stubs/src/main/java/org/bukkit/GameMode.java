/* Stand-in for the Bukkit API (no registry here serves it): the constants the plug-in uses. */
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
