/*
 * Builds analytics events for the product review screen and passes each one to the injected
 * Analytics tracker. The screen view formats the product name into its path. Every other event
 * uses category "produto" and, unless the caller gives one, the literal "/product/%s/review" as
 * its screen name. One flag makes the "viewed reviews" event fire at most once per instance.
 */
package com.cysario.appcea.ui.activity.pdp.opinion

import br.com.pelnenia.appb2c.analytics.Analytics
import br.com.pelnenia.appb2c.analytics.event.EventTracking
import br.com.pelnenia.appb2c.analytics.event.ScreenView

class ProductOpinionAnalytics(private val analytics: Analytics) {

    /**
     * Set to true on the first sawReviewOpinions call and never reset, so it blocks every later
     * call on this instance.
     */
    private var userHasSawReviewOpinions: Boolean = false

    fun screenView(productName: String?) {
        // A null name becomes "-", so null gives "/product/-/review".
        ScreenView(String.format("/product/%s/review", productName ?: "-"))
            .also(analytics::trackEvent)
    }

    fun pictureFilter(isChecked: Boolean) {
        // The action follows the checkbox state: "ativou" when checked, "desativou" when
        // unchecked.
        EventTracking(
            screenName = "/product/%s/review",
            eventCategory = "produto",
            eventAction = if (isChecked) "ativou" else "desativou",
            eventLabel = "somente-avaliacoes-com-foto"
        ).also(analytics::trackEvent)
    }

    fun reviewFilter(filterName: String) {
        // The label carries whatever filter text the caller passes, unchanged.
        EventTracking(
            screenName = "/product/%s/review",
            eventCategory = "produto",
            eventAction = "ordenar-avaliacoes",
            eventLabel = filterName
        ).also(analytics::trackEvent)
    }

    fun reviewImageClick(screenName: String = "/product/%s/review") {
        EventTracking(
            screenName = screenName,
            eventCategory = "produto",
            eventAction = "clicou",
            eventLabel = "foto-avaliacoes"
        ).also(analytics::trackEvent)
    }

    fun reviewLoadMore(screenName: String = "/product/%s/review") {
        EventTracking(
            screenName = screenName,
            eventCategory = "produto",
            eventAction = "clicou",
            eventLabel = "exibir-mais-avaliacoes"
        ).also(analytics::trackEvent)
    }

    fun sawReviewOpinions(screenName: String = "/product/%s/review") {
        // Repeat calls fall through here without tracking anything.
        if (userHasSawReviewOpinions.not()) {
            userHasSawReviewOpinions = true
            EventTracking(
                screenName = screenName,
                eventCategory = "produto",
                eventAction = "visualizou",
                eventLabel = "avaliacoes"
            ).also(analytics::trackEvent)
        }
    }
}
