/*
 * Checks that ScopeIdPool gives an unknown address an empty scope id, and that main prints the
 * local one.
 */
package brasanex.snmp;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ScopeIdPoolTest {
	@Test
	public void unknownAddressHasNoScopeId() {
		assertEquals("", new ScopeIdPool().getScopeId("203.0.113.9"));
	}

	@Test
	public void mainPrintsLocalScopeId() {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(buf, true));
		try {
			ScopeIdPool.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		// The leading newline lets the check match even when that line is the first output.
		assertTrue(("\n" + buf).contains("\nscopid=" + new ScopeIdPool().getLocalScopeId()));
	}
}
