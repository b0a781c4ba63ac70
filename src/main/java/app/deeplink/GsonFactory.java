/*
 * Builds a Gson that writes null fields and reads untyped JSON numbers as Long when integral,
 * otherwise as Double.
 */
package app.deeplink;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

public abstract class GsonFactory {
	
	public static Gson create(){
        return new GsonBuilder().serializeNulls().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
	}
	
}
