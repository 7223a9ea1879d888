/* Stand-in for the Bukkit API (no registry here serves it): a class with event handlers. */
package org.bukkit.event;

public interface Listener {
}
