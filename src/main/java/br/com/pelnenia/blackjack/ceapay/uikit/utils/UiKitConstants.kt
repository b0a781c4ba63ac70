/*
 * Module-internal constants grouped by topic: a touch value, phone lengths, masks and separators,
 * locales and a PDF MIME type. DEFAULT_LOCALE is the pt-BR locale that CEAMoneyMaskWatcher formats
 * currency with.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.utils

import java.util.Locale

internal object UiKitConstants {
    object CEAExtensions {
        const val NOT_TOUCHABLE = 16
    }

    /**
     * An interface holding only a companion, so its members are read as
     * UiKitConstants.CellPhone.NAME.
     */
    interface CellPhone {
        companion object {
            const val MIN_INTERNATIONAL_PHONE_SIZE = 4

            const val INTERNATIONAL_PHONE_SIZE = 12

            const val HALF_INTERNATIONAL_PHONE_SIZE = 7

            const val INTERNATIONAL_DDD_DEFAULT_SIZE = 3

            const val RESIDENTIAL_PHONE_SIZE = 14

            const val NATIONAL_PHONE_SIZE = 15

            const val DDI_SEPARATOR = "+"

            const val CEA_PHONE_NUMBER_MASK = "+##-##-#########"

            const val CENSORED_CHARACTER = "*"

            const val CENSORED_PHONE_NUMBER_MASK = "(##) *****-####"

            const val MAX_LENGHT_DDD = 2

            const val NATIONAL_COUNTRY_DDI = "BR +55"

            const val NATIONAL_DDI = "+55"

            const val PHONE_COUNTRY_CODE = "55"

            const val PHONE_SEPARATOR = "-"
        }
    }

    object CEALocale {
        private const val LOCALE_LANGUAGE = "pt"
        private const val LOCALE_COUNTRY = "BR"

        const val US_LOCALE_LANGUAGE = "en"
        private const val US_LOCALE_COUNTRY = "US"

        /**
         * Both locales are built once, when CEALocale is first used, and shared by every caller.
         */
        val DEFAULT_LOCALE = Locale(LOCALE_LANGUAGE, LOCALE_COUNTRY)
        val US_LOCALE = Locale(US_LOCALE_LANGUAGE, US_LOCALE_COUNTRY)
    }
    object PDF {
        /**
         * The standard MIME type for PDF content, in the form an intent type takes.
         */
        const val INTENT_TYPE_PDF = "application/pdf"
    }
}
