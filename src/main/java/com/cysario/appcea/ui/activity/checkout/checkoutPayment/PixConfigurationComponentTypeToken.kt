/*
 * Gson type token for PixConfiguration that keeps the target type available for deserialization at
 * runtime.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment

import br.com.pelnenia.core.remoteConfig.model.PixConfiguration

import com.google.gson.reflect.TypeToken

class PixConfigurationComponentTypeToken : TypeToken<PixConfiguration>()
