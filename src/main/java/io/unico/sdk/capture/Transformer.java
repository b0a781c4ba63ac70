/*
 * Generic single-argument function type that turns a P into an R.
 */
package io.unico.sdk.capture;

public abstract interface Transformer<P, R> {
   public abstract R invoke(P p);
}
