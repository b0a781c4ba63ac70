/*
 * Starts a card-data request: getCardInfo stores the caller's callback and requested detail level
 * in the CeaPayCardDataHolder taken from the Koin container, then opens the login screen by class
 * name with redirect and CPF extras. startIntroActivity opens the intro screen by class name the
 * same way.
 */
package br.com.pelnenia.blackjack.ceapay.app.lib

import android.content.Context
import android.content.Intent
import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.app.di.CeaPayKoinHolder
import br.com.pelnenia.blackjack.ceapay.app.lib.cardData.CeaPayCardDataHolder
import br.com.pelnenia.blackjack.ceapay.app.lib.cardData.CeaPayCardDataInterface

object CeaPayLibUtils {

    fun getCardInfo(
        context: Context,
        loginFlow: CardInfoDetails,
        cpf: String,
        callback: CeaPayCardDataInterface
    ) {

        (CeaPayKoinHolder.koinApplication.koin.get<CeaPayCardDataHolder>())
            .let {
                // Set before startActivity, so the holder already carries the callback and detail
                // level when the login screen opens; a later call replaces both values.
                it.callback = callback
                it.cardInfoDetails = loginFlow
            }

        val intent = Intent().setClassName(context, "br.com.pelnenia.blackjack.ceapay.login.presentation.LoginActivity")

        val extras = Bundle()
        extras.putBoolean(
            "LOGIN_REDIRECT",
            true
        )
        extras.putString(
            "LOGIN_CPF",
            cpf
        )

        intent.putExtras(extras)
        context.startActivity(intent)
    }

    fun startIntroActivity(context: Context) {
        context.startActivity(Intent().setClassName(context, "br.com.pelnenia.blackjack.ceapay.app.activities.IntroActivity"))
    }

    enum class CardInfoDetails {
        CVV,
        FULL_CARD_DATA
    }
}
