package info.talmezo.minebuddy;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.*;

public class MineBuddyTest {

	private static final File DIR = new File("plugins/MineBuddy");

	// What the stand-in server prints for these console lines
	private static String run(String lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(printed));
		try {
			Server.main(null);
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	@Before
	public void clean() {
		new File(DIR, "config.yml").delete();
		new File(DIR, "data.yml").delete();
	}

	@Test
	public void pairingOutlivesRestart() throws Exception {
		run("join Alex\nAlex: /buddy invite Steve");
		assertTrue(new File(DIR, "config.yml").exists());
		assertTrue(run("join Alex\nAlex: /buddy list").contains("[Alex] Steve"));
	}

	@Test
	public void configSetsLimitAndReward() throws Exception {
		DIR.mkdirs();
		// saveDefaultConfig keeps this file, so the limit of 1 refuses Bob, and the reward command
		// runs when Steve first joins.
		Files.writeString(new File(DIR, "config.yml").toPath(), "max-invites: 1\nreward-command: say thanks %player%");
		String out = run("join Alex\nAlex: /buddy invite Steve\nAlex: /buddy invite Bob\njoin Steve\njoin Bob");
		assertTrue(out.contains("[Alex] You have reached your limit of invites: 1"));
		assertTrue(out.contains("Server runs: say thanks Alex"));
	}

	@Test
	public void buddyCommand() throws Exception {
		// Carl's first uninvite is refused and succeeds only after op Carl, so removing another
		// player's buddy takes op; the bare /buddy returns false and prints the usage.
		assertEquals("""
		[Alex] Buddy invited
		[Alex] This buddy has already been invited
		[Alex] This buddy has already joined the server
		[Carl] This buddy was not invited by you
		[Carl] Players in Alex's buddy list:
		[Carl] Steve
		[Carl] Buddy uninvited
		[Alex] No players in your buddy list
		[Alex] /buddy <invite|uninvite|list> [name]
		""", run("""
		join Alex
		join Carl
		Alex: /buddy invite Steve
		Alex: /buddy invite Steve
		Alex: /buddy invite Carl
		Carl: /buddy uninvite Steve
		Carl: /buddy list Alex
		op Carl
		Carl: /buddy uninvite Steve
		Alex: /buddy list
		Alex: /buddy
		"""));
	}

	@Test
	public void offlineInviterIsRewardedOnce() throws Exception {
		// Bob's first join stores Alex's reward while Alex is offline; Alex's next join runs it,
		// and the final join prints nothing, so it is paid only once.
		assertEquals("""
		[Alex] Buddy invited
		[Bob] No players in your buddy list
		Server runs: give Alex diamond 1
		[Alex] No players in your buddy list
		""", run("""
		join Alex
		Alex: /buddy invite Bob
		quit Alex
		join Bob
		Bob: /buddy list
		join Alex
		Alex: /buddy list
		quit Alex
		join Alex
		"""));
	}

}
