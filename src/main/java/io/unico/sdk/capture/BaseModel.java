/*
 * Empty abstract base type with no fields or methods, which model classes can extend.
 */
package io.unico.sdk.capture;

public abstract class BaseModel {
}
