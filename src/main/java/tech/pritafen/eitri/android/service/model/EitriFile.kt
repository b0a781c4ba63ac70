/*
 * Pairs a file name with its size, stored as an Int.
 */
package tech.pritafen.eitri.android.service.model

data class EitriFile(
    val fileName: String,
    val size: Int
)
