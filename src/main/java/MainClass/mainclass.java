/*
 * Runs the lobby plugin's lifecycle and its basic lobby rules. On enable it stores the instance in
 * a static field, writes default config keys, makes the player-data folder and registers the
 * shield listener, then sets up the world named "world", binds the commands and registers the
 * other listeners, this class included. Its own handlers send or suppress join and leave messages
 * from config flags, refill health and food on join, and cancel damage, item drops, block
 * breaking, hunger and weather changes.
 */
package MainClass;

import Commands.CompassSpawns;
import Commands.FlyCommand;
import Commands.GamemodeCommand;
import Commands.HelpCommand;
import Commands.SpawnCommand;
import Commands.TPCommand;
import Commands.TPHERECommand;
import Commands.VanishCommand;

import Listener.ChatFormat;
import Listener.CompassListener;
import Listener.FriendListener;
import Listener.InteractListener;
import Listener.JoinListener;
import Listener.ScoreboardListener;
import Listener.ShieldListener;
import Listener.SilenthubListener;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Difficulty;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;

public class mainclass extends JavaPlugin implements Listener
{
	
	  /**
	   * Static handle to the running instance, set first in onEnable so that other classes can
	   * reach the config through it.
	   */
	  public static mainclass plugin;
	  
	  
	  public static Scoreboard sb;



	@Override
	public void onEnable()
	{
	    plugin = this;
	    
	   // The config is loaded before any listener is registered, so the join and leave handlers
	   // always read keys that have been filled from their defaults.
	   loadConfig();
	   loadPlayerData();
	   registerEvents();
	   
	   // The world named "world" is looked up again on each line; the time stays at the set value
	   // because the daylight cycle is turned off just below.
	   Bukkit.getWorld("world").setDifficulty(Difficulty.PEACEFUL);
	   Bukkit.getWorld("world").setTime(6300);
	   Bukkit.getWorld("world").setGameRuleValue("doDaylightCycle", "false");
	   // Together with the onWeather cancel, this keeps the lobby clear of storms.
	   Bukkit.getWorld("world").setThundering(false);
		
		Bukkit.getConsoleSender().sendMessage("§6========== §aLobbySystemX §6==========");
		Bukkit.getConsoleSender().sendMessage("§7Ersteller: §ePluginAutor");
		Bukkit.getConsoleSender().sendMessage("§7Version: §e1.0.2");		
		Bukkit.getConsoleSender().sendMessage("§3");
		Bukkit.getConsoleSender().sendMessage("§7Das Plugin wurde erfolgreich §aaktiviert!");
		Bukkit.getConsoleSender().sendMessage("§eDie Config.yml wurde erfolgreich geladen");
		Bukkit.getConsoleSender().sendMessage("§6========== §aLobbySystemX §6==========");
		
		// Both setspawn and setwarp get their own CompassSpawns instance, and help and ? each get
		// their own HelpCommand instance.
		getCommand("setspawn").setExecutor(new CompassSpawns());
		getCommand("spawn").setExecutor(new SpawnCommand());
		getCommand("gm").setExecutor(new GamemodeCommand());
		getCommand("fly").setExecutor(new FlyCommand());
		getCommand("setwarp").setExecutor(new CompassSpawns());
		getCommand("tp").setExecutor(new TPCommand());
		getCommand("tphere").setExecutor(new TPHERECommand());
		getCommand("v").setExecutor(new VanishCommand());
		getCommand("help").setExecutor(new HelpCommand());
		getCommand("?").setExecutor(new HelpCommand());
		
		PluginManager pm = Bukkit.getPluginManager();
		// Registers this class, so its @EventHandler methods below receive events; ShieldListener
		// was already registered in registerEvents.
		pm.registerEvents(this, this);
		pm.registerEvents(new JoinListener(), this);
		pm.registerEvents(new InteractListener(), this);
		pm.registerEvents(new CompassListener(), this);
		pm.registerEvents(new FriendListener(), this);
		pm.registerEvents(new ScoreboardListener(), this);
		pm.registerEvents(new SilenthubListener(), this);
		pm.registerEvents(new ChatFormat(), this);

	}
	
	@Override
	public void onDisable()
	{
		Bukkit.getConsoleSender().sendMessage("§6========== §aLobbySystemX §6==========");
		Bukkit.getConsoleSender().sendMessage("§7Ersteller: §ePluginAutor");
		Bukkit.getConsoleSender().sendMessage("§7Version: §e1.0.2");		
		Bukkit.getConsoleSender().sendMessage("§3");
		Bukkit.getConsoleSender().sendMessage("§7Das Plugin wurde erfolgreich §cdeaktiviert!");
		Bukkit.getConsoleSender().sendMessage("§6========== §aLobbySystemX §6==========");
	
	}
	
	public void loadConfig()
	{
	    // Rereads the file from disk, then copyDefaults fills in only the keys that are missing,
	    // so values a user has edited are kept when saveConfig writes the file back.
	    reloadConfig();
	    getConfig().options().copyDefaults(true);
	    getConfig().options().header("Allgemeine Einstellungen zum LobbySystem: \n"+
	    		"FarbCodes mit: & \n" + 
	    		"Nach Join/Leave Nachricht kommt automatisch der Spielername \n" +
	    		"Wahrheitsangaben nur mit: true/false \n" + 
	    		"Für den Freundekopf brauchst du ein Freunde-Plugin \n" +
	    		"Die Permissions gibt es auf der SpiogotMC Seite! \n" +
	    		"Extra Items müssen von einem anderem Plugin hinzugefügt werden! \n" +
	    		"Sollte es Fragen oder Probleme geben, wendet euch an kontakt@lobby.example");
	    
	    getConfig().addDefault("LobbySystem.Prefix", "&7[&6LobbySystem&7] &8» ");
	    getConfig().addDefault("LobbySystem.TeamSpeak", "&7ts.server.example");
	    getConfig().addDefault("LobbySystem.Website", "&7www.forum.example");
	    // The on/off flags are stored as the strings "true" and "false", not booleans, because the
	    // handlers compare them with equals.
	    getConfig().addDefault("LobbySystem.onJoinSendMessage", "true");
	    getConfig().addDefault("LobbySystem.JoinMessage", "&7[&a+&7] &e");
	    getConfig().addDefault("LobbySystem.onLeaveSendMessage", "true");
	    getConfig().addDefault("LobbySystem.LeaveMessage", "&7[&c-&7] &e");
	    getConfig().addDefault("LobbySystem.JoinSound", "true");
	    getConfig().addDefault("LobbySystem.ErrorMessage", "&cEs ist ein Fehler aufgetreten! Bitte kontaktiere ein Teammitglied!");
	    getConfig().addDefault("LobbySystem.NoPermissionsMessage", "&cDazu hast du keine Rechte!");
	    getConfig().addDefault("LobbySystem.NotPlayerMessage", "Dazu musst du ein Spieler sein!");
	    getConfig().addDefault("LobbySystem.NotOnlineMessage", "&cDieser Spieler ist nicht online!");
	    getConfig().addDefault("LobbySystem.CompassName", "&6&lNavigator");
	    getConfig().addDefault("LobbySystem.HidePlayersOn", "&6&lSpieler verstecken");
	    getConfig().addDefault("LobbySystem.HidePlayersOff", "&6&lSpieler anzeigen");
	    getConfig().addDefault("LobbySystem.SilenthubOn", "&a&lSilentHub");
	    getConfig().addDefault("LobbySystem.SilenthubOff", "&c&lSilentHub");
	    getConfig().addDefault("LobbySystem.Shield", "&5&lSchutzschild");
	    getConfig().addDefault("LobbySystem.SkullName", "&2&lFreunde");
	    getConfig().addDefault("Compass.NetherstarName", "&6/setwarp spawn");
	    getConfig().addDefault("Compass.Item1Name", "&6/setwarp 1");
	    getConfig().addDefault("Compass.Item2Name", "&6/setwarp 2");
	    getConfig().addDefault("Compass.Item3Name", "&6/setwarp 3");
	    getConfig().addDefault("Compass.Item4Name", "&6/setwarp 4");
	    getConfig().addDefault("Friend.PerformedCommand", "friend");
	    getConfig().addDefault("Scoreboard.Name", "&6&lLobbySystem");
	    getConfig().addDefault("TabList.1String", "&f========== &6&lLobbySystem&f ==========");
	    getConfig().addDefault("TabList.2String", "&aHerzlich Willkommen &e&l");
	    
	    saveConfig();
	}
	
	 public void loadPlayerData()
	  {
	    // The relative path resolves against the server's working directory; mkdirs also creates
	    // any missing parent folders, and an existing folder is left alone.
	    File file = new File("plugins//LobbySystemX//playerdata");
	    if (!file.isDirectory()) {
	      file.mkdirs();
	    }
	  }
	 
		@EventHandler
		public void onJoin(PlayerJoinEvent e)
		{
			Player p = e.getPlayer();
			p.setHealth(20.0);
			p.setFoodLevel(20);
			
			// The & codes become § colour codes, and the player's name is appended later; for
			// example, the default "&7[&a+&7] &e" and a player named Steve give "§7[§a+§7]
			// §eSteve".
			String JoinMessage = getConfig().getString("LobbySystem.JoinMessage").replace("&", "§"); 
			
			// If the flag is neither "true" nor "false", neither branch runs and the server's own
			// join message is left as it was.
			if(getConfig().getString("LobbySystem.onJoinSendMessage").equals("true"))
			{
				e.setJoinMessage(JoinMessage + p.getName());
				
				// The sound is only played when join messages are on, so turning messages off also
				// silences the sound.
				if(getConfig().getString("LobbySystem.JoinSound").equals("true"))
				{
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
				}
			}else if(getConfig().getString("LobbySystem.onJoinSendMessage").equals("false"))
			{
				e.setJoinMessage("");
			}
			
		}
		
		@EventHandler
		public void onLeave(PlayerQuitEvent e)
		{
			Player p = e.getPlayer();
			// Clearing the inventory on quit means each player joins with nothing carried over
			// from the last visit.
			p.getInventory().clear();
			
			String LeaveMessage = getConfig().getString("LobbySystem.LeaveMessage").replace("&", "§"); 
			if(getConfig().getString("LobbySystem.onLeaveSendMessage").equals("true"))
			{
				e.setQuitMessage(LeaveMessage + p.getName());
			}else if(getConfig().getString("LobbySystem.onLeaveSendMessage").equals("false"))
			{
				// An empty string rather than leaving the message alone hides the server's default
				// leave line.
				e.setQuitMessage("");
			}
		}
		
		@EventHandler
		public void onDamage(EntityDamageEvent e)
		{
			// This applies to every entity, not just players, so nothing in the lobby can be hurt.
			e.setCancelled(true);
		}
		
		@EventHandler
		public void onDrop (PlayerDropItemEvent e)
		{
			e.setCancelled(true);
		}
		
		@EventHandler
		public void onBreak(BlockBreakEvent e)
		{
			e.setCancelled(true);
		}
		
		@EventHandler
		public void onFood(FoodLevelChangeEvent e)
		{
			// Together with the food level set to 20 on join, this keeps hunger full for the whole
			// visit.
			e.setCancelled(true);
		}
		
		@EventHandler
		public void onWeather(WeatherChangeEvent e)
		{
			e.setCancelled(true);
		}
		
		public void registerEvents()
		  {
		    // The listener is built with this plugin instance; it is called from onEnable after
		    // loadConfig, so the config is already filled when the listener is built.
		    getServer().getPluginManager().registerEvents(new ShieldListener(this), this);
		  }
}
