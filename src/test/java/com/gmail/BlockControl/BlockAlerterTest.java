/*
 * Drives the BlockAlerter plug-in through the stub Server and checks what it prints. Each run call
 * starts from a fresh config file, loads the compiled plug-in, joins ann (no permissions) and mod
 * (BlockAlerter.see), then feeds event lines. The assertions compare whole printed text, so they
 * also fix the order of output: mod's alert first, then the player's warning, then the server's
 * cancelled or allowed line. The tests cover the saved default config, each guarded block, bucket
 * and fire-charge use, and the broadcast switch.
 */
package com.gmail.BlockControl;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Server;
import org.junit.Test;

public class BlockAlerterTest{
	static final Path CONFIG = Paths.get("plugins/BlockAlerter/config.yml");
	/** Enables the plug-in on this config (or none) with ann and mod (BlockAlerter.see) online; returns what the lines print. */
	static String run(String config, String... lines) throws Exception{
		// Deleted first so that a file saved by an earlier run cannot carry over into this one;
		// the default-config test depends on starting without a file.
		Files.deleteIfExists(CONFIG);
		if(config != null)
			Files.write(Files.createDirectories(CONFIG.getParent()).resolve("config.yml"), config.getBytes());
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		Server server = new Server();
		server.load("target/classes");
		server.act("join ann");
		server.act("join mod BlockAlerter.see");
		for(String line : lines)
			server.act(line);
		System.setOut(out);
		// Replaces the stub's red colour code with <red> so the expected strings stay readable.
		return printed.toString().replace("\u00A7c", "<red>");
	}
	/** ann is stopped, warned and mod alerted; pat, holding the permission, is let be. */
	static void assertGuarded(String action, String permission, String attempt) throws Exception{
		String ann = String.format(action, "ann"), pat = String.format(action, "pat");
		assertEquals("[mod] ann <red>has attempted to " + attempt + ", please check up on the player.\n[ann] <red>This server does not allow you to "
			+ attempt + ".\n" + ann + ": cancelled\n", run(null, ann));
		// pat joins holding, for example, BlockAlerter.tnt, and the only output is the allowed
		// line: no alert for mod and no warning.
		assertEquals(pat + ": allowed\n", run(null, "join pat BlockAlerter." + permission, pat));
	}
	@Test
	public void enableWritesTheDefaultAndKeepsASetValue() throws Exception{
		run(null);
		assertEquals("{broadcast message: true}\n", new String(Files.readAllBytes(CONFIG)));
		run("broadcast message: false\n");
		assertEquals("{broadcast message: false}\n", new String(Files.readAllBytes(CONFIG)));
	}
	@Test
	public void placementGuard() throws Exception{
		String[][] blocks = {{"8", "Water"}, {"9", "Water"}, {"10", "Lava"}, {"11", "Lava"}, {"46", "TNT"}, {"51", "Fire"}, {"79", "Ice"}};
		for(String[] block : blocks)
			assertGuarded("place %s " + block[0], block[1].toLowerCase(), "place " + block[1]);
		assertEquals("place ann 1: allowed\n", run(null, "place ann 1"));
	}
	@Test
	public void bucketGuard() throws Exception{
		assertGuarded("bucket %s LAVA_BUCKET", "lava", "use a Lava Bucket");
		assertGuarded("bucket %s WATER_BUCKET", "water", "use a Water Bucket");
	}
	@Test
	public void fireChargeGuard() throws Exception{
		assertGuarded("interact %s RIGHT_CLICK_BLOCK FIREBALL", "fire", "use a Fire Charge");
		// Clicks in the air, an empty hand (a null item) and other items all stay allowed, so the
		// handler must accept a null item without throwing.
		for(String line : new String[]{"interact ann RIGHT_CLICK_AIR FIREBALL", "interact ann RIGHT_CLICK_BLOCK", "interact ann RIGHT_CLICK_BLOCK STONE"})
			assertEquals(line + ": allowed\n", run(null, line));
	}
	@Test
	public void broadcastOffStillStopsAndWarns() throws Exception{
		assertEquals("[ann] <red>This server does not allow you to place TNT.\nplace ann 46: cancelled\n", run("broadcast message: false\n", "place ann 46"));
	}
}
