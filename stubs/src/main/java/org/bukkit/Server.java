/*
 * Stand-in for a Minecraft server with the Bukkit API (none is served here). It makes the world
 * "world", loads plug-ins by their plugin.yml, sends commands, chat and events to them, and reads
 * console lines (see ../shared/standin.md); each run of main reads plugins/*.jar from the folder
 * it is started in. Tests drive it from code with the same lines.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final World world = new World("world");
	final Map<String, Player> players = new LinkedHashMap<String, Player>();
	final ScoreboardManager scoreboardManager = new ScoreboardManager();
	final CommandSender console;
	private final PrintStream out;
	private final PluginManager pluginManager;
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();

	/** Everything the server and its players are sent is printed to out. */
	public Server(PrintStream out) {
		this.out = out;
		console = out::println;
		pluginManager = new PluginManager(out);
		// Each new stub server silently replaces the static one, whereas Bukkit's setServer throws
		// once a server is set; ServerFixture builds a new server on every enable.
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader());
			server.load(loader.findResource("plugin.yml"), loader);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			server.execute(line);
		}
		server.stop();
	}

	/** Loads a plug-in by its plugin.yml: its commands with their usage and aliases, then its main class, and enables it. */
	@SuppressWarnings("unchecked")
	public void load(URL description, ClassLoader loader) throws Exception {
		Map<String, Object> yml;
		try (InputStream in = description.openStream()) {
			yml = new Yaml().load(in);
		}
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) yml.get("commands");
		for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
			Command command = new Command(entry.getKey(), (String) entry.getValue().get("usage"));
			commands.put(entry.getKey().toLowerCase(), command);
			Object aliases = entry.getValue().get("aliases");
			for (Object alias : aliases == null ? Collections.emptyList() : (List<Object>) aliases) {
				commands.put(alias.toString().toLowerCase(), command);
			}
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
		plugin.init(this, new File("plugins", (String) yml.get("name")));
		plugins.add(plugin);
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** The command of that name or alias, or null. */
	public Command getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** Runs a typed command line (without its "/") as the player's or the console's. */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		Command command = getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			if (!command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length))) {
				sender.sendMessage(command.getUsage());
			}
		} catch (RuntimeException e) {
			e.printStackTrace(out);
			sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
		}
		return true;
	}

	/** Runs one console line, as ../shared/standin.md lists them. */
	public void execute(String line) {
		String[] words = line.trim().split(" +");
		try {
			switch (words[0]) {
			case "join":
				join(words[1], Arrays.copyOfRange(words, 2, words.length));
				return;
			case "quit":
				quit(players.get(words[1]));
				return;
			case "show":
				Object shown = words[1].equals("world") ? world : players.get(words[1]);
				out.println(shown != null ? shown : words[1] + " is not online");
				return;
			case "weather":
				tryEvent("weather", new WeatherChangeEvent());
				return;
			case "stop":
				stop();
				return;
			}
			if (words[0].startsWith("/")) {
				dispatchCommand(console, line.trim().substring(1));
				return;
			}
			Player player = players.get(words[0]);
			if (player == null) {
				out.println(words[0] + " is not online");
			} else if (words[1].startsWith("/")) {
				dispatchCommand(player, line.substring(line.indexOf('/') + 1));
			} else {
				act(player, words);
			}
		} catch (RuntimeException e) {
			out.println("Cannot run \"" + line + "\": " + e);
		}
	}

	private void act(Player player, String[] words) {
		String name = player.getName() + " " + words[1];
		switch (words[1]) {
		case "chat":
			String message = String.join(" ", Arrays.copyOfRange(words, 2, words.length));
			AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player);
			pluginManager.callEvent(chat);
			// This stub formats with getName, while Bukkit passes the player's display name to the
			// chat format.
			broadcast(String.format(chat.getFormat(), player.getName(), message));
			return;
		case "hold":
			player.setHeldItemSlot(Integer.parseInt(words[2]));
			return;
		case "use":
			pluginManager.callEvent(new PlayerInteractEvent(player, player.getItemInHand()));
			return;
		case "click":
			Inventory inventory = player.getOpenInventory() != null ? player.getOpenInventory() : player.getInventory();
			tryEvent(name, new InventoryClickEvent(player, inventory, inventory.getItem(Integer.parseInt(words[2]))));
			return;
		case "move":
			Location to = new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]),
					Double.parseDouble(words[4]), player.getLocation().getYaw(), player.getLocation().getPitch());
			pluginManager.callEvent(new PlayerMoveEvent(player, to));
			// The player is moved even when a listener cancels the event, unlike Bukkit, which
			// sends a cancelled move back to where the player came from.
			player.teleport(to);
			return;
		case "drop":
			tryEvent(name, new PlayerDropItemEvent(player));
			return;
		case "break":
			tryEvent(name, new BlockBreakEvent());
			return;
		case "place":
			tryEvent(name, new BlockPlaceEvent());
			return;
		case "drag":
			tryEvent(name, new InventoryDragEvent());
			return;
		case "hurt":
			tryEvent(name, new EntityDamageEvent());
			return;
		case "hunger":
			tryEvent(name, new FoodLevelChangeEvent());
			return;
		default:
			out.println("Unknown console line");
		}
	}

	private void tryEvent(String what, Event event) {
		pluginManager.callEvent(event);
		out.println(what + ": " + (event.isCancelled() ? "cancelled" : "not cancelled"));
	}

	/** The player is online, at 0.5 64 0.5 in "world", before the join event is called. */
	public void join(String name, String... permissions) {
		Set<String> granted = new HashSet<String>();
		for (String permission : permissions) {
			granted.add(permission.toLowerCase());
		}
		Player player = new Player(name, granted, new Location(world, 0.5, 64, 0.5, 0, 0), out);
		players.put(name, player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + name + " joined the game");
		pluginManager.callEvent(event);
		broadcast(event.getJoinMessage());
	}

	public void quit(Player player) {
		PlayerQuitEvent event = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game");
		pluginManager.callEvent(event);
		players.remove(player.getName());
		broadcast(event.getQuitMessage());
	}

	/** Sends a message to everyone; an empty one or none is not sent. */
	private void broadcast(String message) {
		if (message != null && !message.isEmpty()) {
			out.println("[all] " + message);
		}
	}

	/** Disables the plug-ins, once. */
	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
		plugins.clear();
	}
}
