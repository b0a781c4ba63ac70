/*
 * Maps gender labels to constants, with fromValue matching them case-insensitively.
 */
package br.com.pelnenia.core.session.domain.model.enums

import java.util.Locale

enum class GenderEnum(val value: String) {
    MALE("Masculino"),
    FEMALE("Feminino"),
    NA("NA"),
    ;

    companion object {
        /**
         * Null, empty or unmatched input all fall through to NA.
         */
        fun fromValue(value: String?) = when (value?.lowercase(Locale.getDefault()) ?: "") {
            "masculino" -> MALE
            "feminino" -> FEMALE
            else -> NA
        }
    }
}
