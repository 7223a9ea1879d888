/*
 * Stand-in for the Bukkit API's player (no Minecraft server here): the members the plug-in calls,
 * and what the stand-in server needs to act and to show state. Messages, sounds and effects are
 * printed on the console. A player joins as from an earlier visit: hurt and hungry (10 each).
 */
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Set;
import java.util.TreeSet;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.util.Vector;

public class Player implements CommandSender {
	private final String name;
	private final Set<String> permissions;
	private final PrintStream out;
	private Location location;
	private double health = 10;
	private int foodLevel = 10;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean allowFlight;
	private final PlayerInventory inventory = new PlayerInventory();
	private int heldSlot;
	private Inventory openInventory;
	private final Set<String> hidden = new TreeSet<String>();
	private Scoreboard scoreboard;
	private String listName, listHeader, listFooter;
	private Vector velocity = new Vector(0, 0, 0);

	/** Permissions in lower case; "op" grants every one. */
	public Player(String name, Set<String> permissions, Location location, PrintStream out) {
		this.name = name;
		this.permissions = permissions;
		this.location = location;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		out.println("[to " + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		return permissions.contains("op") || permissions.contains(permission.toLowerCase());
	}

	public boolean performCommand(String command) {
		return Bukkit.getServer().dispatchCommand(this, command);
	}

	public void setHealth(double health) {
		this.health = health;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		out.println("[to " + name + "] sound " + sound);
	}

	public void playEffect(Location location, Effect effect, int data) {
		out.println("[to " + name + "] effect " + effect);
	}

	public Location getLocation() {
		return location;
	}

	/** As on a server, a location without a world is no place to go. */
	public void teleport(Location location) {
		if (location.getWorld() == null) {
			throw new IllegalArgumentException("The location has no world");
		}
		this.location = location;
	}

	public void teleport(Player player) {
		location = player.getLocation();
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/** Used by the stand-in server: the player holds this hotbar slot. */
	public void setHeldItemSlot(int slot) {
		heldSlot = slot;
	}

	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(heldSlot);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	/** The inventory open before the player, or null. */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	public void hidePlayer(Player player) {
		if (player != this) {
			hidden.add(player.getName());
		}
	}

	public void showPlayer(Player player) {
		hidden.remove(player.getName());
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public void setPlayerListName(String listName) {
		this.listName = listName;
	}

	public void setPlayerListHeaderFooter(String header, String footer) {
		listHeader = header;
		listFooter = footer;
	}

	/** The player as the stand-in console shows it. */
	@Override
	public String toString() {
		return name + " at " + location + ", game mode " + gameMode + ", flight " + allowFlight + ", health " + health
				+ ", food " + foodLevel + ", held slot " + heldSlot
				+ "\n  inventory: " + inventory
				+ "\n  open inventory: " + (openInventory == null ? "none" : openInventory)
				+ "\n  cannot see: " + hidden
				+ "\n  sidebar: " + (scoreboard == null ? "none" : scoreboard)
				+ "\n  list name: " + listName
				+ "\n  tab header: " + listHeader
				+ "\n  tab footer: " + listFooter
				+ "\n  velocity: " + velocity;
	}
}
