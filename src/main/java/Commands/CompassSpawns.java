/*
 * Handles /setwarp by saving the sender's current position (world name, x, y, z, yaw and pitch)
 * into warps.yml under the LobbySystemX plugins folder. The single argument picks the section:
 * spawn writes Spawn, and 1 to 4 write Item1 to Item4, each with the same six keys. The file is
 * loaded before each write, so sections already in it survive the save.
 */
package Commands;

import MainClass.mainclass;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CompassSpawns implements CommandExecutor{
	
	//Config Dingse
	final String Error = mainclass.plugin.getConfig().getString("LobbySystem.ErrorMessage").replace("&", "§");
	/**
	 * These texts are read and colour-converted once, when the executor is constructed. Each key
	 * must exist at that point, since replace is called on the result, and later config edits
	 * don't reach this instance.
	 */
	final String Prefix = mainclass.plugin.getConfig().getString("LobbySystem.Prefix").replace("&", "§");
	final String nop = mainclass.plugin.getConfig().getString("LobbySystem.NoPermissionsMessage").replace("&", "§");
	final String notp = mainclass.plugin.getConfig().getString("LobbySystem.NotPlayerMessage").replace("&", "§");

	

	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Console and other non-players get the not-player text, since only a player has a
		// location to save.
		if(!(sender instanceof Player)) {
			sender.sendMessage(Prefix + notp);
			return false;
		}
		Player p = (Player) sender;
		
		if(cmd.getName().equalsIgnoreCase("setwarp")) {
			if(p.hasPermission("LobbySystem.setwarps")) {
				// Exactly one argument is required; any other count gets the usage hint.
				if(args.length == 1) {
					if(sender instanceof Player) {
						
						// The path is relative to the server's working directory. createNewFile
						// needs the LobbySystemX folder to exist already, and a failure only sends
						// Error before loading goes on.
						File file = new File("plugins//LobbySystemX//warps.yml");
						
						if(!file.exists()) {
							try {
								file.createNewFile();
							} catch (IOException e) {
								p.sendMessage(Error);
							}
						}
						
						// Loading the existing file first keeps the other sections, so setting
						// warp 2 doesn't erase Spawn or warp 1 when the whole config is saved.
						YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
						
						// The position is captured before the argument is checked. An unrecognised
						// argument such as 5 still creates the file, but it sets and saves nothing
						// and sends no message.
						String world = p.getLocation().getWorld().getName();
						double x = p.getLocation().getX();
						double y = p.getLocation().getY();
						double z = p.getLocation().getZ();
						float yaw = p.getLocation().getYaw();
						float pitch = p.getLocation().getPitch();
						
						//Spawn
						if(args[0].equalsIgnoreCase("spawn")) {
							// Coordinates are stored as doubles and yaw/pitch as floats. For
							// example, standing at 10.5, 64.0, -3.2 facing yaw 90 writes X 10.5, Y
							// 64.0, Z -3.2 and Yaw 90.0.
							cfg.set("Spawn.World", world);
							cfg.set("Spawn.X", x);
							cfg.set("Spawn.Y", y);
							cfg.set("Spawn.Z", z);
							cfg.set("Spawn.Yaw", yaw);
							cfg.set("Spawn.Pitch", pitch);
							
							// The confirmation goes out before the save, so a failed save shows it
							// followed by the Error text.
							p.sendMessage(Prefix + "§7Du hast den §eSpawn gesetzt!");
							
							try {
								cfg.save(file);
							} catch (IOException e) {
								p.sendMessage(Error);
							}
						}
						//Warp 1
						else if(args[0].equalsIgnoreCase("1")) {
							// These are the same six keys as Spawn, under Item1; the digit in the
							// argument is the section number, and the same holds for 2, 3 and 4.
							cfg.set("Item1.World", world);
							cfg.set("Item1.X", x);
							cfg.set("Item1.Y", y);
							cfg.set("Item1.Z", z);
							cfg.set("Item1.Yaw", yaw);
							cfg.set("Item1.Pitch", pitch);
							
							p.sendMessage(Prefix + "§7Du hast den Spawn für §eWarp1 §7gesetzt!");
							
							try {
								cfg.save(file);
							} catch (IOException e) {
								p.sendMessage(Error);
							}
						}
						//Warp 2
						else if(args[0].equalsIgnoreCase("2")) {
							cfg.set("Item2.World", world);
							cfg.set("Item2.X", x);
							cfg.set("Item2.Y", y);
							cfg.set("Item2.Z", z);
							cfg.set("Item2.Yaw", yaw);
							cfg.set("Item2.Pitch", pitch);
							
							p.sendMessage(Prefix + "§7Du hast den Spawn für §eWarp2 §7gesetzt!");
							
							try {
								cfg.save(file);
							} catch (IOException e) {
								p.sendMessage(Error);
							}
						}
						//Warp 3
						else if(args[0].equalsIgnoreCase("3")) {
							cfg.set("Item3.World", world);
							cfg.set("Item3.X", x);
							cfg.set("Item3.Y", y);
							cfg.set("Item3.Z", z);
							cfg.set("Item3.Yaw", yaw);
							cfg.set("Item3.Pitch", pitch);
							
							p.sendMessage(Prefix + "§7Du hast den Spawn für §eWarp3 §7gesetzt!");
							
							try {
								cfg.save(file);
							} catch (IOException e) {
								p.sendMessage(Error);
							}
						}
						//Warp 4
						else if(args[0].equalsIgnoreCase("4")) {
							cfg.set("Item4.World", world);
							cfg.set("Item4.X", x);
							cfg.set("Item4.Y", y);
							cfg.set("Item4.Z", z);
							cfg.set("Item4.Yaw", yaw);
							cfg.set("Item4.Pitch", pitch);
							
							p.sendMessage(Prefix + "§7Du hast den Spawn für §eWarp4 §7gesetzt!");
							
							try {
								cfg.save(file);
							} catch (IOException e) {
								p.sendMessage(Error);
							}
						}

					} // sender instanceof player
					else {
						p.sendMessage(Prefix + notp);
					}
				}
				else {
					// No argument, or more than one such as /setwarp 1 2, ends here.
					p.sendMessage(Prefix + "§cBitte benutze: §e/setwarp <1, 2, 3, 4>");
				}
			}
			else {
				// Lacking LobbySystem.setwarps gets the no-permission text before the argument
				// count is looked at.
				p.sendMessage(Prefix + nop);
			}
		} //setwarp
		return false;
	}

}
