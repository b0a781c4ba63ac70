/*
 * Describes a generic analytics event made of screen, category, action and label strings. send
 * walks the given tracker list in order and calls each tracker's eventTracking with this same
 * instance, so each tracker decides how to read the fields. An empty list sends nothing. The
 * nested Category, Action and Label objects hold compile-time string constants meant as values for
 * the matching constructor fields.
 */
package br.com.pelnenia.appb2c.analytics.event

import br.com.pelnenia.appb2c.analytics.Event
import br.com.pelnenia.appb2c.analytics.Tracker

data class EventTracking(
    val screenName: String,
    val eventCategory: String,
    val eventAction: String,
    val eventLabel: String,
    val cd49: String? = null
) : Event {
    override fun send(trackers: List<Tracker>) {
        trackers.forEach {
            it.eventTracking(this)
        }
    }

    /**
     * These are plain strings, so nothing limits eventCategory to them, and any string is
     * accepted.
     */
    object Category {
        const val PRODUCT = "produto"
        const val BUY = "compra"
        const val PROMOTER_BUY = "compra-consultoria"
        const val NAV_BAR = "nav-bar"
        const val SELECT_SIZE_SHEET = "error"
    }

    object Action {
        const val CLICKED = "clicou"
        const val VISUALIZED = "visualizou"
        const val ACTIVATED = "ativou"
        const val DEACTIVATED = "desativou"
        const val REVIEW_ORDER = "ordenar-avaliacoes"
    }

    object Label {
        const val REVIEWS = "avaliacoes"
        const val REVIEW_PICTURE = "foto-avaliacoes"
        const val REVIEW_PICTURE_FILTER = "somente-avaliacoes-com-foto"
        const val REVIEW_LOAD_MORE = "exibir-mais-avaliacoes"
        const val MEASURE_GUIDE = "guia-de-medidas"
        const val NAV_BAR_CEA_PAY = "cea-pay"
        const val NAV_BAR_SEARCH = "busca"
        const val NAV_BAR_MENU = "menu"
        const val NAV_BAR_WISHLIST = "favoritos"
        const val NAV_BAR_BAG = "sacola"
        const val MINHA_CEA_MY_STORE = "minha-loja"
        const val MINHA_CEA_SHARE_RECEIPT = "compartilhar-recibo"
        const val MINHA_CEA_KNOW_MORE = "saber-mais"
        const val MINHA_CEA_WITH_PROMOTER = "comprar-com-consultor"
        const val MINHA_CEA_WITHOUT_PROMOTER = "navegar-sem-consultor"
        const val MINHA_CEA_PROMOTER_INFO = "duvida-consultoria"
        const val MINHA_CEA_START_CONVERSATION = "iniciar-conversa"
        const val MINHA_CEA_COPY_CODE = "copiar-codigo"
        const val MINHA_CEA_CONFIRM_WITHOUT_PROMOTER = "confirmar-navegar-sem-consultor"
    }
}
