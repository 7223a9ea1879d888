import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the stand-in server in the working folder (target/test-server) with no plugins/ folder,
 * and loads the plug-in by its plugin.yml, as the server loads a jar.
 */
abstract class ServerFixture {
	static final File DATA = new File("plugins/LobbySystemX");
	private final ByteArrayOutputStream console = new ByteArrayOutputStream();
	Server server;

	@BeforeEach
	void start() throws Exception {
		if (DATA.exists()) {
			try (Stream<java.nio.file.Path> files = Files.walk(DATA.toPath())) {
				files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		}
		enable();
	}

	/** Starts a server and enables the plug-in, leaving the files under plugins/ as they are. */
	void enable() throws Exception {
		server = new Server(new PrintStream(console, true, "UTF-8"));
		server.load(getClass().getResource("/plugin.yml"), getClass().getClassLoader());
	}

	@AfterEach
	void stop() {
		server.stop();
	}

	/** Runs console lines and returns all that was printed since the last call. */
	String run(String... lines) throws IOException {
		for (String line : lines) {
			server.execute(line);
		}
		String printed = console.toString("UTF-8");
		console.reset();
		return printed;
	}

	/** Fails unless each part stands in what was printed. */
	static void assertShows(String printed, String... parts) {
		for (String part : parts) {
			assertTrue(printed.contains(part), () -> "missing \"" + part + "\" in:\n" + printed);
		}
	}

	static int count(String printed, String part) {
		return printed.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	static String read(String path) throws IOException {
		return new String(Files.readAllBytes(new File(DATA, path).toPath()), StandardCharsets.UTF_8);
	}

	static void write(String path, String text) throws IOException {
		Files.write(new File(DATA, path).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}
}
