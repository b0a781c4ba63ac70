/*
 * An empty class; it declares no fields, constructors or methods.
 */
package LanleRex;

public class DefaultHelper {
}
