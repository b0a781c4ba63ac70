/*
 * An empty public class that declares no fields, methods or state.
 */
package LanleRex;

public class SdkMarker {}
