/*
 * Checks each job of the lobby plug-in end to end: every test types console lines through run,
 * which hands them to Server.execute, and then matches the text printed since the previous run
 * with assertShows or count. A line such as "Alice /spawn" runs a command as that player, "Alice
 * use" fires an interact with the held item, and "show" prints a player's or the world's state.
 * Each test starts from an emptied plugins/LobbySystemX folder, so warps.yml and playerdata files
 * exist only if the test's own lines made them. Tests that need another config stop the server,
 * write config.yml and call enable again.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.jupiter.api.Test;

/** One test a job of ../shared/jobs.md, in its order. */
class JobsTest extends ServerFixture {
	/**
	 * The configured prefix with each & turned into §, as the plug-in's replace("&", "§") does:
	 * '&7[&6LobbySystem&7] &8» ' becomes this string.
	 */
	static final String PREFIX = "§7[§6LobbySystem§7] §8» ";
	/** What each command answers the console, which is not a player. */
	static final String NOT_PLAYER = "Dazu musst du ein Spieler sein!";

	@Test
	void enableWritesConfigSetsWorldAndJoinsEveryCommand() throws Exception {
		// show world runs before any join, so the world line reflects only what onEnable set.
		String printed = run("show world", "join Alice op", "Alice /setspawn 1 2", "Alice /spawn 1", "Alice /gm 1 2 3",
				"Alice /fly 1 2", "Alice /tp", "Alice /tphere", "Alice /v 1 2", "Alice /help 1", "Alice /? 1");
		assertShows(printed, "§6========== §aLobbySystemX §6==========\n§7Ersteller: §ePluginAutor\n§7Version: §e1.0.2\n§3\n"
				+ "§7Das Plugin wurde erfolgreich §aaktiviert!\n§eDie Config.yml wurde erfolgreich geladen\n",
				"world: difficulty PEACEFUL, time 6300, game rules {doDaylightCycle=false}, thundering false");
		// Each command's own executor answers the wrong argument count with its usage text.
		assertEquals(9, count(printed, "§cBitte benutze: "), printed);
		String config = read("config.yml");
		// The header comments are checked as a prefix because they must open the written file.
		assertTrue(config.startsWith("# Allgemeine Einstellungen zum LobbySystem: \n# FarbCodes mit: & \n"), config);
		// onJoinSendMessage is stored as the string 'true', not as a boolean, so the YAML writer
		// quotes it.
		assertShows(config, "  Prefix: '&7[&6LobbySystem&7] &8» '\n", "  onJoinSendMessage: 'true'\n",
				"  PerformedCommand: friend\n", "  2String: '&aHerzlich Willkommen &e&l'\n");
		// Enabling alone creates the playerdata folder, before any player has a file in it.
		assertTrue(new File(DATA, "playerdata").isDirectory());
	}

	@Test
	void disableShowsTheBanner() throws Exception {
		// Stopping calls onDisable, which prints the disabled message and then the banner.
		assertShows(run("stop"), "§7Das Plugin wurde erfolgreich §cdeaktiviert!\n§6========== §aLobbySystemX §6==========\n");
	}

	@Test
	void joinGivesItemsSidebarAndTabList() throws Exception {
		// Alice's Shield and Silenthub permissions add the eye in slot 3 and the TNT in slot 5,
		// which Bob, who joins without permissions, lacks; the sidebar counts down from score 11
		// to 0 and shows 1 player online out of the stub's fixed 20, and LobbySystem.Admin gives
		// the Administrator rank.
		assertShows(run("join Alice LobbySystem.Silenthub LobbySystem.Shield LobbySystem.Admin LobbySystem.premium", "show Alice"),
				"[to Alice] sound LEVEL_UP\n[all] §7[§a+§7] §eAlice\n", "health 20.0, food 20,",
				"inventory: 36 slots: 0 COMPASS §6§lNavigator, 1 BLAZE_ROD §6§lSpieler verstecken, 3 EYE_OF_ENDER §5§lSchutzschild, "
						+ "5 TNT §a§lSilentHub, 8 SKULL_ITEM §2§lFreunde (head of Alice)\n",
				"sidebar: §6§lLobbySystem\n    11 §4\n    10 §6Dein Rang §8» \n    9 §c§lAdministrator\n    8 §2\n"
						+ "    7 §5Online §8» \n    6 §e1§7/ §e20\n    5 §5\n    4 §aTeamSpeak §8» \n    3 §7ts.server.example\n"
						+ "    2 §6\n    1 §bWebsite §8»\n    0 §7www.forum.example\n",
				"list name: §c§lAdmin §8| §7Alice\n", "tab header: §f========== §6§lLobbySystem§f ==========\n"
						+ "  tab footer: §aHerzlich Willkommen §e§lAlice\n");
		// Without permissions only the navigator, the hide rod and the friends head are given.
		assertShows(run("join Bob", "show Bob"), "inventory: 36 slots: 0 COMPASS §6§lNavigator, 1 BLAZE_ROD §6§lSpieler verstecken, "
				+ "8 SKULL_ITEM §2§lFreunde (head of Bob)\n");
	}

	@Test
	void quitClearsTheInventory() throws Exception {
		run("join Alice");
		// The reference is taken before quitting, because once quit removes Alice from the online
		// map Bukkit.getPlayer no longer finds her.
		Player alice = Bukkit.getPlayer("Alice");
		assertShows(run("quit Alice"), "[all] §7[§c-§7] §eAlice\n");
		// An inventory without items prints only its size, so this proves every slot was emptied.
		assertShows(alice.toString(), "inventory: 36 slots\n");
	}

	@Test
	void lobbyIsProtected() throws Exception {
		// Eight of these lines fire a cancellable event (join does not), and each of them prints
		// ": cancelled" or ": not cancelled".
		String printed = run("join Alice", "Alice drop", "Alice break", "Alice place", "Alice drag", "Alice hurt", "Alice hunger",
				"weather", "Alice click 0");
		assertEquals(8, count(printed, ": cancelled\n"), printed);
		assertFalse(printed.contains("not cancelled"), printed);
	}

	@Test
	void setwarpSavesThePosition() throws Exception {
		// /setspawn behaves like /setwarp here; a number n is saved under Item n but named Warp n
		// in the reply.
		assertShows(run("join Alice LobbySystem.setwarps", "Alice move 10 65 -3", "Alice /setspawn spawn", "Alice move 2 64 4",
				"Alice /setwarp 4"), PREFIX + "§7Du hast den §eSpawn gesetzt!", PREFIX + "§7Du hast den Spawn für §eWarp4 §7gesetzt!");
		// Yaw and pitch are 0.0 because move keeps the yaw and pitch of the join location, which
		// are both 0.
		assertShows(read("warps.yml"), "Spawn:\n  World: world\n  X: 10.0\n  Y: 65.0\n  Z: -3.0\n  Yaw: 0.0\n  Pitch: 0.0\n",
				"Item4:\n  World: world\n  X: 2.0\n  Y: 64.0\n  Z: 4.0\n  Yaw: 0.0\n  Pitch: 0.0\n");
		// A line without a player name runs the command as the console.
		assertShows(run("/setwarp spawn"), PREFIX + NOT_PLAYER);
	}

	@Test
	void spawnTeleportsToTheSavedSpawn() throws Exception {
		assertShows(run("/spawn"), PREFIX + NOT_PLAYER);
		// Without warps.yml, and with warps.yml but no Spawn in it
		String error = "[to Alice] " + PREFIX + "§cEs ist ein Fehler aufgetreten!";
		// The first /spawn finds no warps.yml; /setwarp 1 then creates the file with only an Item1
		// section, so the second /spawn fails the same way.
		assertEquals(2, count(run("join Alice op", "Alice /spawn", "Alice /setwarp 1", "Alice /spawn"), error));
		// Moving away after saving makes the teleport visible in the shown position.
		run("Alice move 10 65 -3", "Alice /setwarp spawn", "Alice move 0 64 0");
		assertShows(run("Alice /spawn", "show Alice"), "[to Alice] sound LEVEL_UP\n[to Alice] " + PREFIX
				+ "§7Du wurdest zum §eSpawn §7teleportiert!\nAlice at 10.0 65.0 -3.0 in world");
	}

	@Test
	void navigatorTeleportsToEachWarp() throws Exception {
		// Warps and their navigator slots are paired by index: spawn sits in slot 31, warp "1" in
		// slot 20.
		String[] warps = { "spawn", "1", "2", "3", "4" };
		int[] slots = { 31, 20, 24, 38, 42 };
		// Slot 0 is held by default, so use opens the navigator with the compass; the move puts
		// Alice where a click on an unset warp should leave her.
		run("join Alice op", "Alice /setwarp spawn", "Alice use", "Alice move 9 64 9");
		// A warp that was never set takes nobody anywhere.
		String printed = run("Alice click 20", "show Alice");
		assertTrue(printed.startsWith("Alice click: cancelled\nAlice at 9.0 64.0 9.0 in world"), printed);
		for (int i = 0; i < warps.length; i++) {
			// Warp i is set at x = i, y = 70, so warp "3" lies at 3 70 0 and the loop below can
			// predict each target.
			run("Alice move " + i + " 70 0", "Alice /setwarp " + warps[i]);
		}
		// The stick that shows players again is no warp in the player's own inventory.
		assertShows(run("join Bob", "Bob hold 1", "Bob use", "Bob click 1", "show Bob"), "Bob at 0.5 64.0 0.5 in world");
		// Each saved warp shows its item in its slot, and the other slots are filled with glass
		// panes.
		assertShows(run("Alice use", "show Alice"), "open inventory: 63 slots: 0 STAINED_GLASS_PANE §6Wähle ein Item aus",
				"20 GRASS §6/setwarp 1, 24 IRON_SWORD §6/setwarp 2", "31 NETHER_STAR §6/setwarp spawn",
				"38 SANDSTONE §6/setwarp 3, 42 STICK §6/setwarp 4, 44 STAINED_GLASS_PANE", "62 STAINED_GLASS_PANE");
		for (int i = 0; i < warps.length; i++) {
			// Each click plays the sound, is cancelled, and moves Alice to warp i.
			assertShows(run("Alice click " + slots[i], "show Alice"), "[to Alice] sound LEVEL_UP\nAlice click: cancelled\n"
					+ "Alice at " + i + ".0 70.0 0.0 in world");
		}
	}

	@Test
	void gmSetsAndSavesTheGameMode() throws Exception {
		// "bo" resolves to Bob because Bukkit.getPlayer falls back to the first online name
		// starting that way, yet the reply echoes the typed "bo".
		assertShows(run("join Alice op", "join Bob", "Alice /gm 1", "Alice /gm 3 bo", "show Alice", "show Bob"),
				"[to Alice] " + PREFIX + "§7Setze Spielmodus auf §eKreativ",
				"[to Alice] " + PREFIX + "§7Setze §ebo's §7Spielmodus auf §eZuschauer",
				"[to Bob] " + PREFIX + "§7Setze Spielmodus auf §eZuschauer",
				"Alice at 0.5 64.0 0.5 in world, game mode CREATIVE", "Bob at 0.5 64.0 0.5 in world, game mode SPECTATOR");
		// The mode is saved as its lower-case name under Gamemode in the target's own file.
		assertEquals("Gamemode: creative\n", read("playerdata/Alice.yml"));
		assertEquals("Gamemode: spectator\n", read("playerdata/Bob.yml"));
		assertShows(run("/gm 1 Bob"), PREFIX + NOT_PLAYER);
	}

	@Test
	void flyTogglesAndSavesFlight() throws Exception {
		// The show line checks Bob's whole state, so flight is turned on for him while his game
		// mode stays SURVIVAL.
		assertShows(run("join Alice op", "join Bob", "Alice /fly", "Alice /fly Bob", "show Alice", "show Bob"),
				"[to Alice] " + PREFIX + "§7Flugmodus §aaktiviert!", "[to Alice] " + PREFIX + "§eBob's §7Flugmodus §aaktiviert!",
				"[to Bob] " + PREFIX + "§7Flugmodus §aaktiviert!", "game mode SURVIVAL, flight true, health 20.0, food 20, held slot 0\n"
						+ "  inventory: 36 slots: 0 COMPASS §6§lNavigator, 1 BLAZE_ROD §6§lSpieler verstecken, 8 SKULL_ITEM §2§lFreunde (head of Bob)");
		// Flying is saved as the string 'true', hence the quotes.
		assertEquals("Flying: 'true'\n", read("playerdata/Bob.yml"));
		// Flight toggles, so Alice's second /fly turns it off again.
		assertShows(run("Alice /fly", "show Alice"), PREFIX + "§7Flugmodus §cdeaktiviert!", "flight false");
		assertEquals("Flying: 'false'\n", read("playerdata/Alice.yml"));
		assertShows(run("/fly Bob"), NOT_PLAYER);
	}

	@Test
	void tpTakesTheSenderToThePlayer() throws Exception {
		// Unlike /gm, /tp names the resolved player, Bob, rather than the typed "bo".
		assertShows(run("join Alice LobbySystem.tp", "join Bob", "Bob move 5 70 5", "Alice /tp bo", "show Alice"),
				"[to Alice] " + PREFIX + "§7Teleportiere zu §eBob", "Alice at 5.0 70.0 5.0 in world");
		assertShows(run("/tp Bob"), PREFIX + NOT_PLAYER);
	}

	@Test
	void tphereBringsThePlayer() throws Exception {
		// Both the sender and the brought player are told, and Bob ends at Alice's position.
		assertShows(run("join Alice LobbySystem.tphere", "join Bob", "Alice move 5 70 5", "Alice /tphere Bob", "show Bob"),
				"[to Alice] " + PREFIX + "§7Teleportiere §eBob", "[to Bob] " + PREFIX + "§7Teleportiere zu §eAlice",
				"Bob at 5.0 70.0 5.0 in world");
		assertShows(run("/tphere Bob"), PREFIX + NOT_PLAYER);
	}

	@Test
	void vanishHidesFromEveryone() throws Exception {
		// Vanish hides Alice from every other online player, so Bob's show lists her.
		assertShows(run("join Alice op", "join Bob", "Alice /v", "show Bob"), PREFIX + "§7Unsichtbarkeit §aaktiviert",
				"cannot see: [Alice]");
		assertEquals("Vanished: 'true'\n", read("playerdata/Alice.yml"));
		// With a target, Bob is the one vanished, Alice can no longer see him, and both get a
		// message.
		assertShows(run("Alice /v Bob", "show Alice"), "[to Bob] " + PREFIX + "§7Unsichtbarkeit §aaktiviert",
				"[to Alice] " + PREFIX + "§eBob's §7Unsichtbarkeit §aaktiviert", "cannot see: [Bob]");
		// Alice's second /v shows her again, so Bob can see everyone.
		assertShows(run("Alice /v", "show Bob"), PREFIX + "§7Unsichtbarkeit §cdeaktiviert", "cannot see: []");
		assertEquals("Vanished: 'false'\n", read("playerdata/Alice.yml"));
		assertShows(run("/v Bob"), NOT_PLAYER);
	}

	@Test
	void helpAndQuestionMarkShowTheHelp() throws Exception {
		// The TeamSpeak and website lines carry the config values with & turned into §.
		String help = "[to Alice] §7========== §6§lLobbySystem §7==========\n[to Alice] §7Um zum Spawn zu kommen, nutze §e/spawn\n"
				+ "[to Alice] §aTeamSpeak §8» §7ts.server.example\n[to Alice] §bWebsite §8» §7www.forum.example\n"
				+ "[to Alice] §7========== §6§lLobbySystem §7==========\n";
		assertShows(run("join Alice", "Alice /help"), help);
		// /? gives the same text as /help.
		assertShows(run("Alice /?"), help);
		assertShows(run("/help"), NOT_PLAYER);
	}

	@Test
	void blazeRodHidesAndStickShowsPlayers() throws Exception {
		// Using the rod swaps it for a stick named to show players again and hides Bob from Alice;
		// using the stick reverses both.
		assertShows(run("join Alice", "join Bob", "Alice hold 1", "Alice use", "show Alice"), "[to Alice] sound LEVEL_UP",
				"1 STICK §6§lSpieler anzeigen", "cannot see: [Bob]");
		assertShows(run("Alice use", "show Alice"), "1 BLAZE_ROD §6§lSpieler verstecken", "cannot see: []");
	}

	@Test
	void silenthubHidesBothWays() throws Exception {
		// SilentHub plays an explosion sound with three effects, hides Alice and Bob from each
		// other, and turns the TNT's name red while it is on.
		assertShows(run("join Alice LobbySystem.Silenthub", "join Bob", "Alice hold 5", "Alice use", "show Alice", "show Bob"),
				"[to Alice] sound EXPLODE\n[to Alice] effect EXPLOSION\n[to Alice] effect EXPLOSION_LARGE\n[to Alice] effect EXPLOSION_HUGE\n",
				"5 TNT §c§lSilentHub", "cannot see: [Bob]", "cannot see: [Alice]");
		String printed = run("Alice use", "show Alice", "show Bob");
		assertShows(printed, "5 TNT §a§lSilentHub");
		// After the second use neither player may list the other; checking "[B" and "[A" catches
		// any list that starts with either name.
		assertFalse(printed.contains("cannot see: [B") || printed.contains("cannot see: [A"), printed);
	}

	@Test
	void shieldPushesPlayersAway() throws Exception {
		// Carol stands at x 10, away from the join point 0.5 where Alice and Bob start; Alice
		// holds slot 3, the eye, and turns her shield on.
		assertShows(run("join Alice LobbySystem.Shield", "join Bob", "join Carol", "Carol move 10 64 0.5", "Alice hold 3", "Alice use"),
				"[to Alice] " + PREFIX + "§7Schutzschild §aaktiviert!");
		// Bob walks up to the holder; then the holder walks up to Carol.
		assertShows(run("Bob move 1.5 64 0.5", "show Bob"), "velocity: 1.0 0.0 0.0\n");
		// Alice at 8 is 2 blocks from Carol at 10, so Carol is pushed by (10 - 8, 0, 0) normalised
		// to (1, 0, 0), while Bob at 1.5 is 6.5 away and is left alone.
		assertShows(run("Alice move 8 64 0.5", "show Carol"), "velocity: 1.0 0.0 0.0\n");
		// Using the eye is cancelled, so that it is not thrown.
		PlayerInteractEvent use = new PlayerInteractEvent(Bukkit.getPlayer("Alice"), null);
		Bukkit.getPluginManager().callEvent(use);
		assertTrue(use.isCancelled());
		// That hand-built use also toggled the shield off, and its message shows up in this run's
		// output, so Dave, 1 block from Alice, gets no push.
		assertShows(run("join Dave", "Dave move 9 64 0.5", "show Dave"), PREFIX + "§7Schutzschild §cdeaktiviert!",
				"velocity: 0.0 0.0 0.0");
	}

	@Test
	void headRunsTheFriendsCommand() throws Exception {
		// FriendListener reads the friends command once when it is built, so the config must be
		// written before enabling.
		server.stop();
		write("config.yml", "Friend:\n  PerformedCommand: help\n");
		enable();
		// With the command set to help, using the head in slot 8 prints the help text.
		assertShows(run("join Alice", "Alice hold 8", "Alice use"), "[to Alice] §7Um zum Spawn zu kommen, nutze §e/spawn");
	}

	@Test
	void chatShowsTheRank() throws Exception {
		// The server hands the message to String.format as an argument, so its % is printed as
		// typed; Bob, who has no rank permission, is shown as Spieler.
		assertShows(run("join Alice LobbySystem.Moderator", "join Bob", "Alice chat Hallo 100%", "Bob chat hi"),
				"[all] §a§lModerator §8| §7Alice §8» §fHallo 100%\n", "[all] §7§lSpieler §8| §7Bob §8» §fhi\n");
	}
}
