/*
 * Empty abstract class with no members, usable only as a base class.
 */
package LanleRex;

public abstract class CompatBase {
}
