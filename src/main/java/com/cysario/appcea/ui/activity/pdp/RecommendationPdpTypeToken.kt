package com.cysario.appcea.ui.activity.pdp

import br.com.pelnenia.core.remoteConfig.model.RecommendationPDP

import com.google.gson.reflect.TypeToken

/**
 * Gson type token for [RecommendationPDP].
 */
class RecommendationPdpTypeToken : TypeToken<RecommendationPDP>()
