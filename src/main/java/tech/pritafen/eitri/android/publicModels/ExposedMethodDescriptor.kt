/*
 * Identifies a method by namespace and method name; data-class equality compares both strings.
 */
package tech.pritafen.eitri.android.publicModels

data class ExposedMethodDescriptor (
    val namespace: String,
    val methodName: String,
)
