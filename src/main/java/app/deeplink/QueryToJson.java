package app.deeplink;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public abstract class QueryToJson {
	
	/**
	 * Parses a query string such as <code>a=1&amp;b=2</code> into a JSON object.
	 * Each key maps to the text after the last '=' of its pair; values are not URL-decoded.
	 */
	@Nullable
	public static JsonObject parseQueryToJson(String query){
		// A null or empty query gives null, not an empty object.
		if (query == null || query.isEmpty()) {
			return null;
		}
		// Split query into key-value pairs
		List<String> pairs = StringsKt.split(query, new String[]{"&"}, false, 0);
		
		// Parse each key-value pair into a map
		Map<String, String> queryMap = MapsKt.toMap(CollectionsKt.map(pairs, new Function1<String, Pair<? extends String, ? extends String>>() {
			public final Pair<String, String> invoke(String it) {
				// A piece with no '=' maps to itself, e.g. "x" gives x → x; with several '=',
				// "a=b=c" gives a → c.
				List<String> pair = StringsKt.split(it, new String[]{"="}, false, 0);
				return new Pair<String, String>(CollectionsKt.first(pair), CollectionsKt.last(pair));
			}
		}));
		
		// Serialize the map into JSON format
		Gson gson = GsonFactory.create();
		String jsonString = gson.toJson(queryMap);
		
		
		// Parse the JSON string into a JsonObject and return
		return JsonParser.parseString(jsonString).getAsJsonObject();
	}
	
}
