/*
 * Gson type token that captures PixConfiguration, the same type that
 * PixConfigurationComponentTypeToken captures.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment

import br.com.pelnenia.core.remoteConfig.model.PixConfiguration

import com.google.gson.reflect.TypeToken

class PixConfigurationTypeToken : TypeToken<PixConfiguration>()
