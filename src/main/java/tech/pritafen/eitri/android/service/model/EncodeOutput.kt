/*
 * Holds an encoding label together with the encoded file content, both as strings.
 */
package tech.pritafen.eitri.android.service.model

data class EncodeOutput(val encoding: String, val fileEncoded: String)
