package brasanex.log;

import java.io.PrintStream;

/**
 * Debug output of the agent; on when the JVM runs with -Dbrasanex.debug=true.
 */
public class Debug {
	public static PrintStream out = System.out;

	private Debug(){}

	public static boolean isDebug(){
		return Boolean.getBoolean("brasanex.debug");
	}
}
