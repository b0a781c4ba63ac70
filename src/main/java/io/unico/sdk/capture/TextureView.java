/*
 * Marker interface: a BaseComponent that adds no members of its own.
 */
package io.unico.sdk.capture;

public interface TextureView extends BaseComponent {
}
