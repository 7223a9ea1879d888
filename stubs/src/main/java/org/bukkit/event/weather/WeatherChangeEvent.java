/* Stand-in for the Bukkit API (no registry here serves it): an event that the plug-in cancels. */
package org.bukkit.event.weather;

import org.bukkit.event.Event;

public class WeatherChangeEvent extends Event {
}
