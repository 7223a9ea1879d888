/*
 * Handles /tp for players: after a permission check and a one-argument check, it resolves the name
 * to an online player and teleports the sender to them. Every outcome, including the console case,
 * ends in a prefixed message from the plugin config and a true return.
 */
package Commands;

import MainClass.mainclass;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TPCommand implements CommandExecutor
{

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{

		// Console and command-block senders are turned away before any cast to Player.
		if (!(sender instanceof Player))
		{
			sender.sendMessage(mainclass.plugin.getConfig().getString("LobbySystem.Prefix").replace("&", "§")
					+ mainclass.plugin.getConfig().getString("LobbySystem.NotPlayerMessage").replace("&", "§"));
			return true;
		}
		Player p = (Player) sender;
		// Config texts use & for colour codes, and replacing it with § turns them into Minecraft
		// formatting codes.
		String Prefix = mainclass.plugin.getConfig().getString("LobbySystem.Prefix").replace("&", "§");
		String notp = mainclass.plugin.getConfig().getString("LobbySystem.NotPlayerMessage").replace("&", "§");
		String nop = mainclass.plugin.getConfig().getString("LobbySystem.NoPermissionsMessage").replace("&", "§");
		String noto = mainclass.plugin.getConfig().getString("LobbySystem.NotOnlineMessage").replace("&", "§");

		if (cmd.getName().equalsIgnoreCase("tp"))
		{
			if (p.hasPermission("LobbySystem.tp"))
			{
				if (args.length == 1)
				{
					if (sender instanceof Player)
					{
						if (Bukkit.getPlayer(args[0]) != null)
						{
							p.teleport(Bukkit.getPlayer(args[0]));
							// The confirmation shows the resolved player's name, not the typed
							// argument.
							p.sendMessage(Prefix + "§7Teleportiere zu §e" + Bukkit.getPlayer(args[0]).getName());
						} else
						{
							p.sendMessage(Prefix + noto);
						}
					} else
					{
						sender.sendMessage(Prefix + notp);
					}
				} else
				{
					p.sendMessage(Prefix + "§cBitte benutze: §e/tp <Spieler>");
				}
			} else
			{
				p.sendMessage(Prefix + nop);
			}

		}

		return true;
	}
}
