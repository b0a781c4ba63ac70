package com.cysario.appcea.util.smartPush

import android.content.Context

import com.cysario.appcea.util.SessionFirebaseManager

/**
 * Smart-push settings loaded from SessionFirebaseManager, which can later be overridden by
 * mapping.
 */
class RemoteVarsSmartPush(context: Context) {

    val sessionFirebase: SessionFirebaseManager = SessionFirebaseManager.getInstance(context)

    /**
     * Quantidade de dias em que as lojas em cache ainda serão usadas.
     */
    var daysToCacheStores: Int = sessionFirebase.daysToCacheStores()
    /**
     * Push está habilitado ou não.
     */
    var enable: Boolean = sessionFirebase.isSmartPushEnabled()
    /**
     * Tempo de espera em milisegundo que o app vai aguardar para enviar o push. Essa espera também é utilizada
     * para identificar se o aparelho sairá do raio seguro da localização. Caso isso aconteça(no final desse tempo)
     * o push NÂO será disparado.
     */
    var delayToSendPush: Int = sessionFirebase.delayToSendPush()
    /**
     * Raio, em metros, em torno da localização do aparelho.
     */
    var deviceRadius: Float = sessionFirebase.smartPushDeviceRadius()
    /**
     * Raio de um local de uma loja
     */
    var storeRadius: Float = sessionFirebase.smartPushStoreRadius()
    /**
     * Quantidade de dias em que o aplicativo não poderá disparar push
     */
    var daysToBlockPushs: Int = sessionFirebase.smartPushNumDaysToBlockPushs()
    /**
     * Habilita Push de Teste
     */
    var enablePushTest: Boolean = sessionFirebase.isSmartPushEnablePushTest()

    /**
     * A null map changes nothing. Only keys that are present with a parseable number replace a
     * value. Booleans use toBoolean, so any text other than "true" (in any case) sets false.
     * Returns this for chaining.
     */
    fun mapping(map: Map<String, Any>? = null): RemoteVarsSmartPush{
        map?.let {
            // Map keys differ from the property names. An Int key given "3.5" fails to parse and
            // is skipped.
            map["key_store_expire_days"]?.toString()?.toIntOrNull()?.let {
                daysToCacheStores = it
            }
            map["smartPushEnable"]?.toString()?.toBoolean()?.let {
                enable = it
            }
            map["delayInMillisecondsToSendPush"]?.toString()?.toIntOrNull()?.let {
                delayToSendPush = it
            }
            map["deviceRadiusInMeters"]?.toString()?.toFloatOrNull()?.let {
                deviceRadius = it
            }
            map["storeRadiusInMeters"]?.toString()?.toFloatOrNull()?.let {
                storeRadius = it
            }
            map["numDaysToBlockPushs"]?.toString()?.toIntOrNull()?.let {
                daysToBlockPushs = it
            }
            map["enablePushTest"]?.toString()?.toBoolean()?.let {
                enablePushTest = it
            }
        }
        return this
    }
}
