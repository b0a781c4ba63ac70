/*
 * Class with no fields or methods; its instances carry no state.
 */
package LanleRex;

public class EmptyHolder {
}
