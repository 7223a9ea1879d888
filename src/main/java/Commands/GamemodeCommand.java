/*
 * Sets the game mode of the sender, or of another online player, from a digit 0 to 3, and records
 * the mode word in that player's YAML file in playerdata. The sender's own file is created and
 * loaded before anything else is checked. With two arguments, the target's file is also created
 * and loaded before the LobbySystem.gamemode.other check. There is no in-memory state: each call
 * sets the mode and writes it directly.
 */
package Commands;

import MainClass.mainclass;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class GamemodeCommand implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			// Here the console text carries the prefix, built from two config keys read on the
			// spot.
			sender.sendMessage(mainclass.plugin.getConfig().getString("LobbySystem.Prefix").replace("&", "§")
					+ mainclass.plugin.getConfig().getString("LobbySystem.NotPlayerMessage").replace("&", "§"));
			return false;
		}
		Player p = (Player) sender;
		
		//Config Dingse
			String Prefix = mainclass.plugin.getConfig().getString("LobbySystem.Prefix").replace("&", "§");
		// The texts are re-read on each call, with & turned into § colour codes.
		String notp = mainclass.plugin.getConfig().getString("LobbySystem.NotPlayerMessage").replace("&", "§");
		String nop = mainclass.plugin.getConfig().getString("LobbySystem.NoPermissionsMessage").replace("&", "§");
		String Error = mainclass.plugin.getConfig().getString("LobbySystem.ErrorMessage").replace("&", "§");
		String noto = mainclass.plugin.getConfig().getString("LobbySystem.NotOnlineMessage").replace("&", "§");
		
		//FS
		File file = new File("plugins//LobbySystemX//playerdata//" + p.getName() + ".yml");
		
		// The playerdata folder must already exist for createNewFile to succeed; on failure only
		// Error is sent and loading continues.
		if(!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				p.sendMessage(Error);
			}
		}
		
		//YML
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		if(cmd.getName().equalsIgnoreCase("gm")) {
			if(p.hasPermission("LobbySystem.gamemode")) {
				// One argument sets the sender's own mode: 0 survival, 1 creative, 2 adventure, 3
				// spectator. Any other text matches no branch, so /gm 5 or /gm creative changes,
				// says and saves nothing.
				if(args.length == 1) {
					if(sender instanceof Player) {
						
						if(args[0].equalsIgnoreCase("0")) {
							p.setGameMode(GameMode.SURVIVAL);
							p.sendMessage(Prefix + "§7Setze Spielmodus auf §eÜberleben");
							
							// The saved value is the lowercase mode word, not the digit, so /gm 1
							// stores creative under Gamemode.
							cfg.set("Gamemode", "survival");
							
							try {
								cfg.save(file);
							} catch (IOException e) {
								p.sendMessage(Error);
							}
						}
						else if(args[0].equalsIgnoreCase("1")){
							p.setGameMode(GameMode.CREATIVE);
							p.sendMessage(Prefix + "§7Setze Spielmodus auf §eKreativ");
							
							cfg.set("Gamemode", "creative");
							
							try {
								cfg.save(file);
							} catch (IOException e) {
								p.sendMessage(Error);
							}
						}
						else if(args[0].equalsIgnoreCase("2")){
							p.setGameMode(GameMode.ADVENTURE);
							p.sendMessage(Prefix + "§7Setze Spielmodus auf §eAbenteuer");
							
							cfg.set("Gamemode", "adventure");
							
							try {
								cfg.save(file);
							} catch (IOException e) {
								p.sendMessage(Error);
							}
						}
						else if(args[0].equalsIgnoreCase("3")){
							p.setGameMode(GameMode.SPECTATOR);
							p.sendMessage(Prefix + "§7Setze Spielmodus auf §eZuschauer");
									
							cfg.set("Gamemode", "spectator");
							
							try {
								cfg.save(file);
							} catch (IOException e) {
								p.sendMessage(Error);
							}
						}
					}
					else {
						p.sendMessage(Prefix + notp);
					}
				}
				else if(args.length == 2) {
					// An offline or unknown name stops here, before any file for it is made.
					if(Bukkit.getPlayer(args[1]) == null) {
						p.sendMessage(Prefix + noto);
						return false;
					}
					
					// The file is named from the matched player's own name, not args[1] as typed.
					// It is created before the permission check below, so it appears even when the
					// sender lacks LobbySystem.gamemode.other.
					File file2 = new File("plugins//LobbySystemX//playerdata//" + Bukkit.getPlayer(args[1]).getName() + ".yml");
					
					if(!file2.exists()) {
						try {
							file2.createNewFile();
						} catch (IOException e) {
							p.sendMessage(Error);
						}
					}
					
					//YML
					YamlConfiguration cfg2 = YamlConfiguration.loadConfiguration(file2);
					
					if(p.hasPermission("LobbySystem.gamemode.other")) {
						if(sender instanceof Player) {
							if(args[0] == null) {
								p.sendMessage(Prefix + noto);
							}
							else if(Bukkit.getPlayer(args[1]) == p) {
								p.sendMessage(Prefix + "§cBitte benutze: §e/gm <0, 1, 2, 3>");
							}	
							else if(args[0].equalsIgnoreCase("0")){
								Bukkit.getPlayer(args[1]).setGameMode(GameMode.SURVIVAL);
								// The sender's message shows args[1] as typed, while the target
								// gets the same text plain /gm would give them.
								p.sendMessage(Prefix + "§7Setze §e" + args[1] + "'s §7Spielmodus auf §eÜberleben");
								Bukkit.getPlayer(args[1]).sendMessage(Prefix + "§7Setze Spielmodus auf §eÜberleben");
								// Only the target's file is written in this branch.
								cfg2.set("Gamemode", "survival");
								
								try {
									cfg2.save(file2);
								} catch (IOException e) {
									p.sendMessage(Error);
								}
							}
							else if(args[0].equalsIgnoreCase("1")){
								Bukkit.getPlayer(args[1]).setGameMode(GameMode.CREATIVE);
								p.sendMessage(Prefix + "§7Setze §e" + args[1] + "'s §7Spielmodus auf §eKreativ");
								Bukkit.getPlayer(args[1]).sendMessage(Prefix + "§7Setze Spielmodus auf §eKreativ");
								cfg2.set("Gamemode", "creative");
								
								try {
									cfg2.save(file2);
								} catch (IOException e) {
									p.sendMessage(Error);
								}
							}
							else if(args[0].equalsIgnoreCase("2")){
								Bukkit.getPlayer(args[1]).setGameMode(GameMode.ADVENTURE);
								p.sendMessage(Prefix + "§7Setze §e" + args[1] + "'s §7Spielmodus auf §eAbenteuer");
								Bukkit.getPlayer(args[1]).sendMessage(Prefix + "§7Setze Spielmodus auf §eAbenteuer");
								cfg2.set("Gamemode", "adventure");
								
								try {
									cfg2.save(file2);
								} catch (IOException e) {
									p.sendMessage(Error);
								}
							}
							else if(args[0].equalsIgnoreCase("3")){
								Bukkit.getPlayer(args[1]).setGameMode(GameMode.SPECTATOR);
								p.sendMessage(Prefix + "§7Setze §e" + args[1] + "'s §7Spielmodus auf §eZuschauer");
								Bukkit.getPlayer(args[1]).sendMessage(Prefix + "§7Setze Spielmodus auf §eZuschauer");
								cfg2.set("Gamemode", "spectator");
								
								try {
									cfg2.save(file2);
								} catch (IOException e) {
									p.sendMessage(Error);
								}
							}
						}
						else {
							p.sendMessage(Prefix + notp);
						}
					}
					else {
						p.sendMessage(Prefix + nop);
					}
					
				}
				else {
					// Zero arguments, or three or more, land here.
					p.sendMessage(Prefix + "§cBitte benutze: §e/gm <0, 1, 2, 3>");
				}
			}
			else {
				p.sendMessage(Prefix + nop);
			}
		} //CMD GM
		return false;
	}

}
