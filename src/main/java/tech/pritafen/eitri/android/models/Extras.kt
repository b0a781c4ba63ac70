/*
 * Value holder for a single cid string, with generated equality and copy.
 */
package tech.pritafen.eitri.android.models

data class Extras(
    val cid: String
)
