/*
 * Lists commission group codes; each entry's group string equals its name.
 */
package br.com.pelnenia.appb2c.analytics.util

@Suppress("EnumEntryName")
enum class CommissionGroupEnum(val group: String) {
    MKT("MKT"),
    COS("COS"),
    LOJ("LOJ"),
    FT("FT"),
    DEFAULT("DEFAULT")
}
