/*
 * Extends the raw Mapper type and adds no members.
 */
package io.unico.sdk.capture;

public interface LayerPaint extends Mapper {
}
