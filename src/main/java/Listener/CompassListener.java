/*
 * Provides a compass-opened warp menu and locks down inventories and block placing. onInteract
 * builds a 63-slot menu with a grey pane border and five warp items named from the config, and
 * opens it when the player holds a compass. onIClick maps a clicked item's material to a section
 * of warps.yml and teleports the player there. The other three handlers cancel every inventory
 * drag, inventory click and block placement they receive.
 */
package Listener;

import MainClass.mainclass;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Covers the deprecated data-value ItemStack constructor, DyeColor.getData and getItemInHand used
 * below.
 */
@SuppressWarnings("deprecation")
public class CompassListener implements Listener
{
	/**
	 * These names are read once, when the listener is constructed, so mainclass.plugin and its
	 * config must be ready by then. Later config changes do not reach an existing instance.
	 */
	final String Prefix = mainclass.plugin.getConfig().getString("LobbySystem.Prefix").replace("&", "§");
	final String Error = mainclass.plugin.getConfig().getString("LobbySystem.ErrorMessage").replace("&", "§");
	final String spawn = mainclass.plugin.getConfig().getString("Compass.NetherstarName").replace("&", "§");
	final String item1 = mainclass.plugin.getConfig().getString("Compass.Item1Name").replace("&", "§");
	final String item2 = mainclass.plugin.getConfig().getString("Compass.Item2Name").replace("&", "§");
	final String item3 = mainclass.plugin.getConfig().getString("Compass.Item3Name").replace("&", "§");
	final String item4 = mainclass.plugin.getConfig().getString("Compass.Item4Name").replace("&", "§");

	@EventHandler
	public void onInteract(PlayerInteractEvent e)
	{
		Player p = e.getPlayer();
		// The menu is rebuilt on every interact event, whatever the player holds, and it is shown
		// only if the item in hand is a compass, checked at the end.
		Inventory inv = Bukkit.createInventory(p, 63);
		ItemStack k = new ItemStack(Material.STICK);
		ItemMeta kmeta = k.getItemMeta();
		kmeta.setDisplayName(item4);
		k.setItemMeta(kmeta);
		ItemStack b = new ItemStack(Material.SANDSTONE);
		ItemMeta bmeta = b.getItemMeta();
		bmeta.setDisplayName(item3);
		b.setItemMeta(bmeta);
		ItemStack s = new ItemStack(Material.IRON_SWORD);
		ItemMeta smeta = s.getItemMeta();
		smeta.setDisplayName(item2);
		s.setItemMeta(smeta);
		ItemStack g = new ItemStack(Material.GRASS);
		ItemMeta gmeta = g.getItemMeta();
		gmeta.setDisplayName(item1);
		g.setItemMeta(gmeta);
		ItemStack n = new ItemStack(Material.NETHER_STAR);
		ItemMeta nmeta = n.getItemMeta();
		nmeta.setDisplayName(spawn);
		n.setItemMeta(nmeta);
		ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.GRAY.getData());
		ItemMeta imeta = i.getItemMeta();
		imeta.setDisplayName("§6Wähle ein Item aus um dich zu teleportieren!");
		i.setItemMeta(imeta);
		// With nine slots per row, 0 to 8 and 54 to 62 fill the top and bottom rows, and pairs
		// such as 9 and 17 are the two ends of each middle row, which gives a full border.
		inv.setItem(0, i);
		inv.setItem(1, i);
		inv.setItem(2, i);
		inv.setItem(3, i);
		inv.setItem(4, i);
		inv.setItem(5, i);
		inv.setItem(6, i);
		inv.setItem(7, i);
		inv.setItem(8, i);
		inv.setItem(9, i);
		inv.setItem(17, i);
		inv.setItem(18, i);
		// Warp items sit inside the border: slot 31 is row 3, column 4 (3 × 9 + 4), the centre,
		// and the other four items sit at columns 2 and 6 of rows 2 and 4.
		inv.setItem(20, g);
		inv.setItem(24, s);
		inv.setItem(26, i);
		inv.setItem(27, i);
		inv.setItem(31, n);
		inv.setItem(35, i);
		inv.setItem(36, i);
		inv.setItem(38, b);
		inv.setItem(42, k);
		inv.setItem(44, i);
		inv.setItem(45, i);
		inv.setItem(53, i);
		inv.setItem(54, i);
		inv.setItem(55, i);
		inv.setItem(56, i);
		inv.setItem(57, i);
		inv.setItem(58, i);
		inv.setItem(59, i);
		inv.setItem(60, i);
		inv.setItem(61, i);
		inv.setItem(62, i);
		if (p.getItemInHand().getType() == Material.COMPASS)
		{
			p.openInventory(inv);
		}
	}

	/**
	 * The warp is chosen by the clicked item's material, not its display name. Coordinates come
	 * from warps.yml under Spawn or Item1 to Item4, each with World, X, Y, Z, Yaw and Pitch; a
	 * warp that was never set is skipped.
	 */
	@EventHandler
	public void onIClick(InventoryClickEvent e)
	{
		Player p = (Player) e.getWhoClicked();
		// Only clicks in the menu count, not those in the player's own inventory.
		if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR
				|| p.getInventory().equals(e.getClickedInventory()))
		{
			e.setCancelled(true);
		} else
		{
			// The menu is not identified by title or holder, so a click on one of the five
			// materials in any open container selects a warp. warps.yml is read afresh on each
			// such click.
			File file = new File("plugins//LobbySystemX//warps.yml");
			if (!file.exists())
			{
				p.sendMessage(Error);
			} else
				if (file.exists())
				{
					YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
					// Each warp needs its World entry; missing X, Y, Z, Yaw or Pitch values read
					// as 0.0. Yaw and pitch are stored as doubles and narrowed to float for
					// Location.
					if (e.getCurrentItem().getType() == Material.NETHER_STAR && cfg.getString("Spawn.World") != null)
					{
						World world = Bukkit.getWorld(cfg.getString("Spawn.World"));
						double x = cfg.getDouble("Spawn.X");
						double y = cfg.getDouble("Spawn.Y");
						double z = cfg.getDouble("Spawn.Z");
						float yaw = (float) cfg.getDouble("Spawn.Yaw");
						float pitch = (float) cfg.getDouble("Spawn.Pitch");
						Location loc = new Location(world, x, y, z, yaw, pitch);
						p.teleport(loc);
						// The sound is played at the player's new location, after the teleport.
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
					}
					// This if stands apart from the nether star test, but an item has only one
					// material, so at most one teleport happens per click. For example, a GRASS
					// item with Item1.World set sends the player to Item1.
					if (e.getCurrentItem().getType() == Material.GRASS && cfg.getString("Item1.World") != null)
					{
						World world = Bukkit.getWorld(cfg.getString("Item1.World"));
						double x = cfg.getDouble("Item1.X");
						double y = cfg.getDouble("Item1.Y");
						double z = cfg.getDouble("Item1.Z");
						float yaw = (float) cfg.getDouble("Item1.Yaw");
						float pitch = (float) cfg.getDouble("Item1.Pitch");
						Location loc1 = new Location(world, x, y, z, yaw, pitch);
						p.teleport(loc1);
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
					} else
						if (e.getCurrentItem().getType() == Material.IRON_SWORD && cfg.getString("Item2.World") != null)
						{
							World world = Bukkit.getWorld(cfg.getString("Item2.World"));
							double x = cfg.getDouble("Item2.X");
							double y = cfg.getDouble("Item2.Y");
							double z = cfg.getDouble("Item2.Z");
							float yaw = (float) cfg.getDouble("Item2.Yaw");
							float pitch = (float) cfg.getDouble("Item2.Pitch");
							Location loc2 = new Location(world, x, y, z, yaw, pitch);
							p.teleport(loc2);
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
						} else
							if (e.getCurrentItem().getType() == Material.SANDSTONE && cfg.getString("Item3.World") != null)
							{
								World world = Bukkit.getWorld(cfg.getString("Item3.World"));
								double x = cfg.getDouble("Item3.X");
								double y = cfg.getDouble("Item3.Y");
								double z = cfg.getDouble("Item3.Z");
								float yaw = (float) cfg.getDouble("Item3.Yaw");
								float pitch = (float) cfg.getDouble("Item3.Pitch");
								Location loc3 = new Location(world, x, y, z, yaw, pitch);
								p.teleport(loc3);
								p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
							} else
								if (e.getCurrentItem().getType() == Material.STICK && cfg.getString("Item4.World") != null)
								{
									World world = Bukkit.getWorld(cfg.getString("Item4.World"));
									double x = cfg.getDouble("Item4.X");
									double y = cfg.getDouble("Item4.Y");
									double z = cfg.getDouble("Item4.Z");
									float yaw = (float) cfg.getDouble("Item4.Yaw");
									float pitch = (float) cfg.getDouble("Item4.Pitch");
									Location loc4 = new Location(world, x, y, z, yaw, pitch);
									p.teleport(loc4);
									p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
								}
				}
		}
	}

	@EventHandler
	public void onTake(InventoryDragEvent e)
	{
		e.setCancelled(true);
	}

	@EventHandler
	public void onClick(InventoryClickEvent e)
	{
		// Both click handlers receive every InventoryClickEvent; cancelling here keeps items from
		// being moved in the menu and in other inventories, whichever branch onIClick takes.
		e.setCancelled(true);
	}

	@EventHandler
	public void onPlace(BlockPlaceEvent e)
	{
		// Block placement is cancelled for every player, regardless of permission.
		e.setCancelled(true);
	}
}
