package com.cysario.appcea

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.adjust.sdk.Adjust

/**
 * FUNCIONALIDADE:
 * Listener responsável por notificar o Adjust quando:
 * - A activity atual volta para o plano de frente (onResume)
 * - A activity atual vai para segundo plano (onPause)
 *
 * FUNCIONAMENTO:
 * - Monitora o ciclo de vida das activities através de callbacks do sistema Android
 * - Notifica ao SDK do Adjust sobre mudanças de estado da aplicação
 * - Permite o Adjust pausar/retomar suas operações de tracking apropriadamente
 * - Os métodos onCreate, onStart, onStop, onSaveInstanceState e onDestroy são
 *   obrigatórios pela interface ActivityLifecycleCallbacks, mas não possuem implementação
 */
class AdjustLifecycleListener : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
        // Método obrigatório da interface - não implementado pois não é necessário para o Adjust
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Método obrigatório da interface - não implementado pois não é necessário para o Adjust
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
        // Método obrigatório da interface - não implementado pois não é necessário para o Adjust
    }

    /**
     * This runs on every activity pause, including moves between screens. The next activity's
     * onActivityResumed calls Adjust.onResume again, so the pause lasts only for the transition.
     */
    override fun onActivityPaused(activity: Activity) {
        // Quando uma activity vai para segundo plano, notifica ao Adjust
        Adjust.onPause()
    }

    /**
     * These calls only happen once the listener is registered. CeAApplication.initAdjust registers
     * it right after Adjust.onCreate.
     */
    override fun onActivityResumed(activity: Activity) {
        // Quando uma activity volta para o plano de frente, notifica ao Adjust
        Adjust.onResume()
    }

    override fun onActivityStarted(activity: Activity) {
        // Método obrigatório da interface - não implementado pois não é necessário para o Adjust
    }

    override fun onActivityStopped(activity: Activity) {
        // Método obrigatório da interface - não implementado pois não é necessário para o Adjust
    }
}
