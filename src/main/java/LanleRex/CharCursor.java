/*
 * Index and key that decodeString passes as one object to reflectively loaded methods.
 */
package LanleRex;

public class CharCursor {
    public int index;
    public int key;
}
