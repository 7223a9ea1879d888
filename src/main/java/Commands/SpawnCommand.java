package Commands;

import MainClass.mainclass;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Handles /spawn. It teleports the sender to the Spawn that /setwarp spawn saved in warps.yml and
 * needs no permission, since the help text tells every player to use it.
 */
public class SpawnCommand implements CommandExecutor
{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{

		String Prefix = mainclass.plugin.getConfig().getString("LobbySystem.Prefix").replace("&", "§");
		String Error = mainclass.plugin.getConfig().getString("LobbySystem.ErrorMessage").replace("&", "§");
		if (!(sender instanceof Player))
		{
			sender.sendMessage(Prefix + mainclass.plugin.getConfig().getString("LobbySystem.NotPlayerMessage").replace("&", "§"));
			return true;
		}
		Player p = (Player) sender;

		if (args.length == 0)
		{
			// A missing warps.yml loads as empty, so it has no Spawn either.
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(new File("plugins//LobbySystemX//warps.yml"));
			if (cfg.getString("Spawn.World") == null)
			{
				p.sendMessage(Prefix + Error);
			} else
			{
				p.teleport(new Location(Bukkit.getWorld(cfg.getString("Spawn.World")), cfg.getDouble("Spawn.X"),
						cfg.getDouble("Spawn.Y"), cfg.getDouble("Spawn.Z"), (float) cfg.getDouble("Spawn.Yaw"),
						(float) cfg.getDouble("Spawn.Pitch")));
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
				p.sendMessage(Prefix + "§7Du wurdest zum §eSpawn §7teleportiert!");
			}
		} else
		{
			p.sendMessage(Prefix + "§cBitte benutze: §e/spawn");
		}
		return true;
	}
}
