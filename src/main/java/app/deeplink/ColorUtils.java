/*
 * Reads the night-mode bits of the current UI configuration and turns hex color strings into
 * packed ARGB ints. Three-digit shorthand is expanded here, and every other length is left to
 * Color.parseColor.
 */
package app.deeplink;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;

import kotlin.text.StringsKt;

public abstract class ColorUtils {
	
	public static boolean isDarkMode(Context context) {
		int currentNightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
		return currentNightMode == Configuration.UI_MODE_NIGHT_YES;
	}
	
	public static int parseHexColor(String hex) {
		String formattedHex = StringsKt.trimStart(hex, new char[]{'#'});
		// Shorthand: "#abc" trims to "abc" and each digit is doubled to "aa", "bb" and "cc",
		// giving rgb(170, 187, 204); a non-hex digit throws NumberFormatException.
		if (formattedHex.length() == 3) {
			return Color.rgb(
				Integer.parseInt(String.valueOf(formattedHex.charAt(0)) + formattedHex.charAt(0), 16),
				Integer.parseInt(String.valueOf(formattedHex.charAt(1)) + formattedHex.charAt(1), 16),
				Integer.parseInt(String.valueOf(formattedHex.charAt(2)) + formattedHex.charAt(2), 16)
			);
		} else {
			// Hex digits are passed on with a single '#'; anything else is passed on untrimmed.
			return Color.parseColor(formattedHex.matches("[0-9a-fA-F]+") ? "#" + formattedHex : hex);
		}
	}
	
}
