/*
 * Checks promoter codes against JSON rules read from remote config when the object is built. If
 * the rules are missing or disabled, every code is accepted.
 */
package com.cysario.appcea.domian.usecase.minhacea

import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import br.com.pelnenia.core.remoteConfig.model.PromoterCodeValidation
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cysario.appcea.util.Log

class ValidatePromoterCodeUseCaseImpl(
    val remoteConfig: FirebaseRemoteConfigProvider,
) : ValidatePromoterCodeUseCase {

    /**
     * Parsed once when the object is built, so later changes to the config do not reach this
     * instance.
     */
    val promoterCodeValidation: PromoterCodeValidation? = run {
        val remoteConfig = remoteConfig.getString("promoterCodeValidation")
        Gson().fromJson(remoteConfig, object : TypeToken<PromoterCodeValidation>() {}.type)
    }

    override fun invoke(code: String): Boolean {
        Log.d(LOG_PROMOTER, "ENABLED: ${promoterCodeValidation?.enable}")
        Log.d(LOG_PROMOTER, "CODE: $code")

        promoterCodeValidation?.let { promo ->
            if (promo.enable) {
                // With maxCharacters 10, a 12-character code fails. A code also fails when the
                // whole of it matches allowCharacters, or when it is empty.
                val isAllValid = promo.settings.maxCharacters >= code.count() &&
                        Regex(promo.settings.allowCharacters).matches(input = code).not() &&
                        code.isEmpty().not()
                if (isAllValid) {
                    Log.d(LOG_PROMOTER, "VALID")
                } else {
                    Log.d(LOG_PROMOTER, "INVALID")
                }
                return isAllValid
            }
        }
        // Reached only when there are no rules or they are disabled.
        return true
    }

    companion object {
        const val LOG_PROMOTER = "VALIDATE_PROMOTER_USE_CASE"
    }
}
