/*
 * Turns one "key=value" string into a list holding at most one Cookie, scoped to the URI's host
 * with path "/" and a lifetime of 172800 seconds.
 */
package app.deeplink;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import tech.pritafen.eitri.android.models.Cookie;

public abstract class CookieParser {
	
	public static ArrayList<Cookie> parseCookies(String uri, String cookie) {
		ArrayList<Cookie> cookies = new ArrayList<>();
		if (cookie.length() == 0) {
			return cookies;
		}
		// Parse cookie string
		List<String> pair = StringsKt.split(cookie, new String[]{"="}, false, 0);
		// Only a string with exactly one '=' yields a cookie: "a=b=c" splits into three parts and
		// "a" into one, and both give an empty list.
		if (pair != null && pair.size() == 2) {
			String key = pair.get(0);
			String value = pair.get(1);
			
			String host;
			try {
				host = new URI(uri).getHost();
			} catch (URISyntaxException e) {
				// An unparsable URI reaches the caller as a URISyntaxException, even though the
				// method declares no checked exception.
				throw sneakyThrow(e);
			}
			// A URI with no host, such as a relative path, gets an empty host instead of null.
			if (host == null) host = "";
			// Add cookie
			Cookie updatedCookie = new Cookie(key, value, host, "/", 2 * 24 * 60 * 60); // 2 days
			cookies.add(updatedCookie);
		}
		
		return cookies;
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}
