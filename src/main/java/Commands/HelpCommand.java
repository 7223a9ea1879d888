package Commands;

import MainClass.mainclass;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /help and /? print the same lines.
 */
public class HelpCommand implements CommandExecutor{

	//Config Dingse
		final String scoreboardName = mainclass.plugin.getConfig().getString("Scoreboard.Name").replace("&", "§");
		/**
		 * These values are read once when the executor is built and converted to § colour codes,
		 * so later config edits don't show here. Each key must exist then, because replace runs on
		 * the result.
		 */
		final String ts = mainclass.plugin.getConfig().getString("LobbySystem.TeamSpeak").replace("&", "§");
		final String ws = mainclass.plugin.getConfig().getString("LobbySystem.Website").replace("&", "§");
		final String notp = mainclass.plugin.getConfig().getString("LobbySystem.NotPlayerMessage").replace("&", "§");
		
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Non-players get the bare not-player text with no prefix.
		if(!(sender instanceof Player)) {
			sender.sendMessage(notp);
			return true;
		}
		Player p = (Player) sender;
		
		//CMD 1
		if(cmd.getName().equalsIgnoreCase("help")) {
			if(args.length == 0) {
				if(sender instanceof Player) {
					
					// The header and footer are the same line, with the scoreboard name framed by
					// rules.
					p.sendMessage("§7========== " + scoreboardName + " §7==========");
					p.sendMessage("§7Um zum Spawn zu kommen, nutze §e/spawn");
					p.sendMessage("§aTeamSpeak §8» " + ts);
					p.sendMessage("§bWebsite §8» " + ws);
					p.sendMessage("§7========== " + scoreboardName + " §7==========");
					
				}// Sender
				
				else {p.sendMessage(notp);}
				
			}// Args Length
			else {
				// Any argument at all, such as /help 2, triggers this hint, which starts with the
				// scoreboard name instead of a prefix.
				p.sendMessage(scoreboardName + "§cBitte benutze: §e/help");
			}
		}//  CMD 1
		
		// CMD  2
		else if(cmd.getName().equalsIgnoreCase("?")) {
			// The match is on cmd.getName(), not on the typed label, so any alias of this command
			// also ends up here.
			if(args.length == 0) {
				if(sender instanceof Player) {
					
					p.sendMessage("§7========== " + scoreboardName + " §7==========");
					p.sendMessage("§7Um zum Spawn zu kommen, nutze §e/spawn");
					p.sendMessage("§aTeamSpeak §8» " + ts);
					p.sendMessage("§bWebsite §8» " + ws);
					p.sendMessage("§7========== " + scoreboardName + " §7==========");
					
				}// Sender
				
				else {p.sendMessage(notp);}
				
			}// Args Length
			else {
				p.sendMessage(scoreboardName + "§cBitte benutze: §e/?");
			}
		}// CMD 2
	
		// Every case has its own answer, so Bukkit need not add the usage line from plugin.yml.
		return true;
	}

}
