/*
 * Every field has a default, so a no-argument instance has a null name, a null id and shared set
 * to false.
 */
package tech.pritafen.eitri.android.service.model

data class EncodeInput(
    val fileName: String? = null,
    val fileId: String? = null,
    val shared: Boolean = false
)
