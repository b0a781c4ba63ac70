package com.cysario.appcea.util

/**
 * Contratos do padrão MVP
 * Setando o padrão automático de métodos para todas as views do APP
 */
interface CAContract {
    interface View {
        // exibir mensagens de erro
        fun showErrorMessage(string: String? = null)

        // controlar visualizações de loading
        fun showLoading(isShimmer: Boolean)
        fun hideLoading(isShimmer: Boolean)

        /**
         * Empty default bodies mean views override only the shimmer and loading hooks they use.
         */
        fun startSmartShimmer(flowName: String? = null){

        }
        fun endSmartShimmer(flowName: String? = null){

        }

        fun showLoading() {

        }

        fun hideLoading() {
        }
    }

    interface Presenter {
        /**
         * isOnResume defaults to false and is nullable, so callers may also pass null.
         */
        fun start(isOnResume: Boolean? = false)
    }

}
