/*
 * Toggles vanish for the sender or, with /v <name>, for another online player. The in-memory list
 * vp decides the toggle: a name not in it is added and hidden from every online player, and a
 * listed name is removed and shown again. Each toggle also writes Vanished as the string true or
 * false into that player's YAML file under plugins/LobbySystemX/playerdata, creating the file
 * first if it is missing. Toggling yourself needs LobbySystem.vanish, and toggling others also
 * needs LobbySystem.vanish.other.
 */
package Commands;

import MainClass.mainclass;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class VanishCommand implements CommandExecutor
{
	// Names of the players that are currently vanished
	ArrayList<String> vp = new ArrayList<String>();

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{

		if (!(sender instanceof Player))
		{
			sender.sendMessage(mainclass.plugin.getConfig().getString("LobbySystem.NotPlayerMessage").replace("&", "§"));
			return true;
		}
		Player p = (Player) sender;
		String Error = mainclass.plugin.getConfig().getString("LobbySystem.ErrorMessage").replace("&", "§");
		// The sender's own data file is prepared even when the other-player branch runs, so every
		// /v call touches it. If creating it fails, the error is reported but execution goes on
		// and loads the configuration anyway.
		File file = new File("plugins//LobbySystemX//playerdata//" + p.getName() + ".yml");
		if (!file.exists())
		{
			try
			{
				file.createNewFile();
			} catch (IOException e)
			{
				p.sendMessage(Error);
			}
		}
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		String Prefix = mainclass.plugin.getConfig().getString("LobbySystem.Prefix").replace("&", "§");
		String notp = mainclass.plugin.getConfig().getString("LobbySystem.NotPlayerMessage").replace("&", "§");
		String nop = mainclass.plugin.getConfig().getString("LobbySystem.NoPermissionsMessage").replace("&", "§");
		String noto = mainclass.plugin.getConfig().getString("LobbySystem.NotOnlineMessage").replace("&", "§");
		if (cmd.getName().equalsIgnoreCase("v"))
		{
			if (p.hasPermission("LobbySystem.vanish"))
			{
				if (args.length == 0)
				{
					if (sender instanceof Player)
					{
						// Membership is tested by name, so self and other toggles share the same
						// list entry. The list lives in this executor instance, and nothing here
						// reads the Vanished values in the files back into it.
						if (!vp.contains(p.getName()))
						{
							vp.add(p.getName());
							// Only players online at this moment are covered; someone who joins
							// later is not reached by this loop.
							for (Player all : Bukkit.getOnlinePlayers())
							{
								all.hidePlayer(p);
							}
							p.sendMessage(Prefix + "§7Unsichtbarkeit §aaktiviert");
							// The value is stored as the string true, not as a boolean.
							cfg.set("Vanished", "true");
							try
							{
								cfg.save(file);
							} catch (IOException e)
							{
								p.sendMessage(Error);
							}
						} else
							if (vp.contains(p.getName()))
							{
								vp.remove(p.getName());
								for (Player all : Bukkit.getOnlinePlayers())
								{
									all.showPlayer(p);
								}
								p.sendMessage(Prefix + "§7Unsichtbarkeit §cdeaktiviert");
								cfg.set("Vanished", "false");
								try
								{
									cfg.save(file);
								} catch (IOException e)
								{
									p.sendMessage(Error);
								}
							}
					} else
					{
						sender.sendMessage(notp);
					}
				} else
					if (args.length == 1)
					{
						if (p.hasPermission("LobbySystem.vanish.other"))
						{
							if (Bukkit.getPlayer(args[0]) != null)
							{
								if (sender instanceof Player)
								{
									// The target's file is named after the resolved player name,
									// not the typed argument.
									File file2 = new File("plugins//LobbySystemX//playerdata//" + Bukkit.getPlayer(args[0]).getName() + ".yml");
									if (!file2.exists())
									{
										try
										{
											file2.createNewFile();
										} catch (IOException e)
										{
											p.sendMessage(Error);
										}
									}
									YamlConfiguration cfg2 = YamlConfiguration.loadConfiguration(file2);
									if (!vp.contains(Bukkit.getPlayer(args[0]).getName()))
									{
										vp.add(Bukkit.getPlayer(args[0]).getName());
										for (Player all : Bukkit.getOnlinePlayers())
										{
											all.hidePlayer(Bukkit.getPlayer(args[0]));
										}
										// The target and the sender are told separately, and the
										// sender's message names the target.
										Bukkit.getPlayer(args[0]).sendMessage(Prefix + "§7Unsichtbarkeit §aaktiviert");
										p.sendMessage(Prefix + "§e" + Bukkit.getPlayer(args[0]).getName() + "'s §7Unsichtbarkeit §aaktiviert");
										cfg2.set("Vanished", "true");
										try
										{
											cfg2.save(file2);
										} catch (IOException e)
										{
											p.sendMessage(Error);
										}
									} else
										if (vp.contains(Bukkit.getPlayer(args[0]).getName()))
										{
											vp.remove(Bukkit.getPlayer(args[0]).getName());
											for (Player all : Bukkit.getOnlinePlayers())
											{
												all.showPlayer(Bukkit.getPlayer(args[0]));
											}
											Bukkit.getPlayer(args[0]).sendMessage(Prefix + "§7Unsichtbarkeit §cdeaktiviert");
											p.sendMessage(Prefix + "§e" + Bukkit.getPlayer(args[0]).getName() + "'s §7Unsichtbarkeit §cdeaktiviert");
											cfg2.set("Vanished", "false");
											try
											{
												cfg2.save(file2);
											} catch (IOException e)
											{
												p.sendMessage(Error);
											}
										}
								} else
								{
									sender.sendMessage(notp);
								}
							} else
							{
								p.sendMessage(noto);
							}
						} else
						{
							p.sendMessage(Prefix + nop);
						}
					} else
					{
						// Two or more arguments land here.
						p.sendMessage(Prefix + "§cBitte benutze: §e/v <Spieler>");
					}
			} else
			{
				p.sendMessage(Prefix + nop);
			}
		}
		return true;
	}

}
