/*
 * Covers the rules beneath JobsTest's jobs: refused permissions, the order in which ranks are
 * chosen, join and leave messages switched off, config values kept across an enable, and targets
 * that are not online. Each test uses the same fixture lines and the same prefix.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;

import org.junit.jupiter.api.Test;

/** The rules and branches that the jobs rest on. */
class RulesTest extends ServerFixture {
	static final String PREFIX = JobsTest.PREFIX;

	@Test
	void missingPermissionIsRefused() throws Exception {
		// Without LobbySystem.setwarps the command is refused before anything is written, so
		// warps.yml is never created.
		assertShows(run("join Bob", "Bob /setwarp spawn"), "[to Bob] " + PREFIX + "§cDazu hast du keine Rechte!");
		assertFalse(new File(DATA, "warps.yml").exists());
	}

	@Test
	void firstRankInChatOrderWinsEverywhere() throws Exception {
		// Carol holds Admin and Supporter yet shows Supporter in chat, sidebar and tab list, so
		// Supporter is checked before Admin.
		String printed = run("join Carol LobbySystem.Admin LobbySystem.Supporter", "join Dave LobbySystem.*",
				"Carol chat a", "Dave chat b", "show Carol", "show Dave");
		assertShows(printed, "[all] §1§lSupporter §8| §7Carol §8» §fa", "    9 §1§lSupporter\n", "list name: §1§lSupporter §8| §7Carol",
				"[all] §4§lOwner §8| §7Dave §8» §fb", "    9 §4§lOwner\n", "list name: §4§lOwner §8| §7Dave");
	}

	@Test
	void joinAndLeaveMessagesCanBeTurnedOff() throws Exception {
		server.stop();
		// With both switches set to the string 'false', neither join nor quit broadcasts a message
		// or plays a sound.
		write("config.yml", "LobbySystem:\n  onJoinSendMessage: 'false'\n  onLeaveSendMessage: 'false'\n");
		enable();
		String printed = run("join Alice", "quit Alice");
		assertFalse(printed.contains("[all]") || printed.contains("sound"), printed);
	}

	@Test
	void configValuesAreKeptWhenEnabledAgain() throws Exception {
		server.stop();
		write("config.yml", "LobbySystem:\n  Prefix: '&7[Test] '\n");
		enable();
		// Enabling adds missing defaults such as TeamSpeak but keeps the written Prefix, which
		// then opens every message.
		assertShows(read("config.yml"), "  Prefix: '&7[Test] '\n  TeamSpeak: '&7ts.server.example'\n");
		assertShows(run("join Alice op", "Alice /tp"), "[to Alice] §7[Test] §cBitte benutze: §e/tp <Spieler>");
	}

	@Test
	void navigatorWithoutWarpsGivesTheError() throws Exception {
		assertShows(run("join Alice", "Alice use", "Alice click 31", "show Alice"),
				"[to Alice] §cEs ist ein Fehler aufgetreten! Bitte kontaktiere ein Teammitglied!", "Alice at 0.5 64.0 0.5 in world");
	}

	@Test
	void offlineTargetsAreNotOnline() throws Exception {
		// "Nobody" matches no online name, not even as a prefix, so both commands answer that the
		// player is not online and /gm writes no file.
		String printed = run("join Alice op", "Alice /tp Nobody", "Alice /gm 1 Nobody", "show Alice");
		assertEquals(2, count(printed, "[to Alice] " + PREFIX + "§cDieser Spieler ist nicht online!"), printed);
		assertShows(printed, "Alice at 0.5 64.0 0.5 in world, game mode SURVIVAL");
		assertFalse(new File(DATA, "playerdata/Nobody.yml").exists());
	}
}
