/*
 * Handles /tphere, the mirror of /tp: it pulls a named online player to the sender's current
 * location. It needs LobbySystem.tphere and exactly one argument, and both players get a prefixed
 * message, the target's naming the sender.
 */
package Commands;

import MainClass.mainclass;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TPHERECommand implements CommandExecutor
{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{

		if (!(sender instanceof Player))
		{
			sender.sendMessage(mainclass.plugin.getConfig().getString("LobbySystem.Prefix").replace("&", "§")
					+ mainclass.plugin.getConfig().getString("LobbySystem.NotPlayerMessage").replace("&", "§"));
			return true;
		}
		Player p = (Player) sender;
		String Prefix = mainclass.plugin.getConfig().getString("LobbySystem.Prefix").replace("&", "§");
		String notp = mainclass.plugin.getConfig().getString("LobbySystem.NotPlayerMessage").replace("&", "§");
		String nop = mainclass.plugin.getConfig().getString("LobbySystem.NoPermissionsMessage").replace("&", "§");
		String noto = mainclass.plugin.getConfig().getString("LobbySystem.NotOnlineMessage").replace("&", "§");

		// Other command names routed to this executor fall through without a message and still
		// return true, so Bukkit prints no usage text.
		if (cmd.getName().equalsIgnoreCase("tphere"))
		{
			if (p.hasPermission("LobbySystem.tphere"))
			{
				if (args.length == 1)
				{
					if (sender instanceof Player)
					{
						if (Bukkit.getPlayer(args[0]) != null)
						{
							// The target is moved to the sender's location at this moment, taking
							// the sender's world, position and facing.
							Bukkit.getPlayer(args[0]).teleport(p);
							p.sendMessage(Prefix + "§7Teleportiere §e" + Bukkit.getPlayer(args[0]).getName());
							Bukkit.getPlayer(args[0])
									.sendMessage(Prefix + "§7Teleportiere zu §e" + p.getName());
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
					p.sendMessage(Prefix + "§cBitte benutze: §e/tphere <Spieler>");
				}
			} else
			{
				p.sendMessage(Prefix + nop);
			}

		}
		return true;
	}

}
