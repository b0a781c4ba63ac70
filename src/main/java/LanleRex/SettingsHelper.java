/*
 * An empty class that declares no fields or methods.
 */
package LanleRex;

public class SettingsHelper {
}
