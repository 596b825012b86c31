/*
 * True for a null or zero-length string; whitespace alone is not empty.
 */
package brasanex.tool;

public class Strtool {
	private Strtool(){}

	public static boolean isEmpty(String str){
		return str == null || str.length() == 0;
	}
}
