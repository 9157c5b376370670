/*
 * Combines a global minimum level with Android's per-tag log check.
 */
package app.bridge;

import android.util.Log;

public final class Logger {

	public static int minLevel = 3;

	public static boolean isLoggable(int level, String tag) {
		int minLevel_ = minLevel;
		boolean loggable;
		// Levels at or above minLevel pass; lower levels defer to Log.isLoggable for the tag.
		if (minLevel_ <= level) {
			loggable = true;
		} else {
			loggable = Log.isLoggable(tag, level);
		}
		return loggable;
	}
}
