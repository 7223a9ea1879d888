/*
 * Toggles the ability to fly for the sender or, given a name, for another online player, and
 * records the new state as the string true or false under Flying in that player's YAML file in
 * playerdata. The in-memory name list decides which way each toggle goes; the saved value is
 * written but never read back here. The sender's own file is created and loaded on every call,
 * before the command name or arguments are checked.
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

public class FlyCommand implements CommandExecutor{

	/**
	 * Holds the names this executor has switched flight on for. contains() alone picks the
	 * direction, so a name absent from the list always gets flight enabled, whatever its file
	 * says.
	 */
	private ArrayList<String> fp = new ArrayList<String>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			// Non-players get the raw message without the prefix, and returning true keeps Bukkit
			// from appending the usage text.
			sender.sendMessage(mainclass.plugin.getConfig().getString("LobbySystem.NotPlayerMessage").replace("&", "§"));
			return true;
		}
		Player p = (Player) sender;
		
		//Config Dingse
			String Prefix = mainclass.plugin.getConfig().getString("LobbySystem.Prefix").replace("&", "§");
		// Unlike fields, these config texts are re-read on each call, so config edits apply at
		// once; & becomes §, turning &c into §c.
		String notp = mainclass.plugin.getConfig().getString("LobbySystem.NotPlayerMessage").replace("&", "§");
		String nop = mainclass.plugin.getConfig().getString("LobbySystem.NoPermissionsMessage").replace("&", "§");
		String Error = mainclass.plugin.getConfig().getString("LobbySystem.ErrorMessage").replace("&", "§");
		String noto = mainclass.plugin.getConfig().getString("LobbySystem.NotOnlineMessage").replace("&", "§");
		
		//FS
		File file = new File("plugins//LobbySystemX//playerdata//" + p.getName() + ".yml");
		
		// createNewFile does not make the playerdata folder, so it must already exist. A failure
		// only sends Error, and loading still goes ahead.
		if(!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				p.sendMessage(Error);
			}
		}
		
		//YML
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		if(cmd.getName().equalsIgnoreCase("fly")) {
			if(p.hasPermission("LobbySystem.fly")) {
				// No argument toggles the sender, one argument toggles the named player, and
				// anything longer gets the usage hint.
				if(args.length == 0) {
					if(sender instanceof Player) {
						
						if(!fp.contains(p.getName())) {
							fp.add(p.getName());
							
							// The list entry, the flight flag and the saved value change together.
							// The save comes after the message, so a failed save shows the
							// confirmation and then the error text.
							p.setAllowFlight(true);
							p.sendMessage(Prefix + "§7Flugmodus §aaktiviert!");
							
							// A String is passed here, so it is saved as a string value rather
							// than a YAML boolean.
							cfg.set("Flying", "true");
							
							try {
								cfg.save(file);
							} catch (IOException e) {
								p.sendMessage(Error);
							}
							
						}
						else if(fp.contains(p.getName())) {
							fp.remove(p.getName());
							
							p.setAllowFlight(false);
							p.sendMessage(Prefix + "§7Flugmodus §cdeaktiviert!");
							
							cfg.set("Flying", "false");
							
							try {
								cfg.save(file);
							} catch (IOException e) {
								p.sendMessage(Error);
							}
							
						}
					}
					else{
						sender.sendMessage(notp);
					}
				}
				else if(args.length == 1) {
					// Toggling someone else needs LobbySystem.fly.other in addition to
					// LobbySystem.fly checked above.
					if(p.hasPermission("LobbySystem.fly.other")) {
						if(sender instanceof Player) {
							// Target must be online before its data file is touched
							if(Bukkit.getPlayer(args[0]) == null) {
								p.sendMessage(Prefix + noto);
								return false;
							}
							
							//FS
							File file2 = new File("plugins//LobbySystemX//playerdata//" + Bukkit.getPlayer(args[0]).getName() + ".yml");
							
							if(!file2.exists()) {
								try {
									file2.createNewFile();
								} catch (IOException e) {
									p.sendMessage(Error);
								}
							}
							
							//YML
							YamlConfiguration cfg2 = YamlConfiguration.loadConfiguration(file2);
							
							// Naming yourself only prints the usage hint.
							if(Bukkit.getPlayer(args[0]) == p) {
								p.sendMessage(Prefix + "§cBitte benutze: §e/fly");
								return true;
							}
							
							// The same list holds names toggled by the player themselves and by
							// others. A later plain /fly by the target therefore flips the same
							// state.
							if(!fp.contains(Bukkit.getPlayer(args[0]).getName())) {
								fp.add(Bukkit.getPlayer(args[0]).getName());
								Bukkit.getPlayer(args[0]).setAllowFlight(true);
								Bukkit.getPlayer(args[0]).sendMessage(Prefix + "§7Flugmodus §aaktiviert!");
								p.sendMessage(Prefix + "§e" + Bukkit.getPlayer(args[0]).getName() +"'s §7Flugmodus §aaktiviert!");
								
								// Only the target's file changes here; the sender's file loaded
								// earlier is left as it was.
								cfg2.set("Flying", "true");
								
								try {
									cfg2.save(file2);
								} catch (IOException e) {
									p.sendMessage(Error);
								}
								
							}
							else if(fp.contains(Bukkit.getPlayer(args[0]).getName())) {
								fp.remove(Bukkit.getPlayer(args[0]).getName());
								Bukkit.getPlayer(args[0]).setAllowFlight(false);
								Bukkit.getPlayer(args[0]).sendMessage(Prefix + "§7Flugmodus §cdeaktiviert!");
								p.sendMessage(Prefix + "§e" + Bukkit.getPlayer(args[0]).getName() +"'s §7Flugmodus §cdeaktiviert!");
								
								cfg2.set("Flying", "false");
								
								try {
									cfg2.save(file2);
								} catch (IOException e) {
									p.sendMessage(Error);
								}
								
							}
						}
						else {
							sender.sendMessage(notp);
						}
					} //Perms
					else {
						p.sendMessage(Prefix + nop);
					}
				} //Length
				else {
					// This is reached with two or more arguments, for example /fly a b.
					p.sendMessage(Prefix + "§cBitte benutze: §e/fly <Spieler>");
				}
			}// Perms
			else {p.sendMessage(Prefix + nop);}
			
		} //CMD FLY
		// Every case has its own answer, so Bukkit need not add the usage line from plugin.yml.
		return true;
	} //CMD

}
