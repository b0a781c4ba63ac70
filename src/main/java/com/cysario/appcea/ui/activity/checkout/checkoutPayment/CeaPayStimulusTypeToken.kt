/*
 * Gson type token that keeps the CeaPayStimulus type available for deserialization at runtime.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment

import br.com.pelnenia.core.remoteConfig.model.CeaPayStimulus

import com.google.gson.reflect.TypeToken

class CeaPayStimulusTypeToken : TypeToken<CeaPayStimulus>()
