/* Stand-in for the Bukkit API (no registry here serves it): an event that the plug-in cancels. */
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
}
