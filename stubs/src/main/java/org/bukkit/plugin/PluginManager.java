/*
 * Stand-in for the Bukkit API's plug-in manager (no Minecraft server here): it keeps the
 * registered listeners and calls each of their @EventHandler methods whose parameter fits an event.
 */
package org.bukkit.plugin;

import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final PrintStream console;

	public PluginManager(PrintStream console) {
		this.console = console;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	/** A handler that throws is reported on the console, as a server does; the others still run. */
	public void callEvent(Event event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1
						&& method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (InvocationTargetException | IllegalAccessException e) {
						console.println("Could not pass " + event.getClass().getSimpleName() + " to " + method);
						(e instanceof InvocationTargetException ? e.getCause() : e).printStackTrace(console);
					}
				}
			}
		}
	}
}
