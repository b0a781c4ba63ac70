package com.cysario.appcea.refactoring.feature.region.presentation.bottomsheet

import android.text.Editable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.cysario.appcea.refactoring.feature.region.data.RegionRepository
import com.cysario.appcea.refactoring.feature.region.domain.extensions.toZipCode
import com.cysario.appcea.refactoring.feature.region.domain.extensions.zipCodeValidate
import com.cysario.appcea.refactoring.platform.base.BaseViewModel
import org.koin.core.component.inject

internal class ZipCodeViewModel : BaseViewModel() {

    companion object {
        const val STATE_ENABLE = "habilitado"
        const val STATE_DISABLE = "desabilitado"
    }

    private val repository: RegionRepository by inject()
    private val _zipCode: MutableLiveData<ZipCodeData> = MutableLiveData()
    val zipCode: LiveData<ZipCodeData> get() = _zipCode

    private fun trackingRegionActivation(zipCode: String) =
        trackingUtils.region("REGION_ACTIVATION", zipCode, STATE_DISABLE)

    private fun trackingRegionAlteration(zipCode: String) =
        trackingUtils.region("REGION_ALTERATION", zipCode, STATE_ENABLE)

    /**
     * Realiza o tratamento para validar CEP
     * **/
    fun afterTextChange(edt: Editable) {
        // Only 8 digits come out as "12345-678" (9 characters). Any other input returns here,
        // before any request.
        val zipCode = edt.toString().toZipCode().run {
            when (contains("-") && length > 8) {
                true -> this
                else -> null
            }
        } ?: return
        // The sheet writes each emitted CEP back into the field, which calls here again: the CEP
        // already held is not looked up again (else every answer would start another request).
        if (zipCode == _zipCode.value?.data) return

        // The button is enabled only when the request succeeds and the body has a non-empty city.
        // Otherwise error is set.
        launchDataLoad {
            // Atualiza UI para não habilitar o botão e manter loading.
            _zipCode.value = ZipCodeData(
                data = zipCode,
                enable = false,
                error = false, // inicia sem mostrar erro.
                progress = true // ativa progress
            )

            // Captura CEP na API (Postalcode)
            val response = repository.getPostalCode(zipCode)
            // Valida a response da API.
            val cep = response.isSuccessful && !response.body()?.city.isNullOrEmpty()

            // Atualiza UI
            _zipCode.value = ZipCodeData(
                data = zipCode,
                enable = cep,
                error = !cep || response.errorBody() != null, // define se deve estar error.
                progress = false // desabilita progress
            )
        }
    }

    /**
     * Inicia a tela
     * **/
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // True only while no CEP is stored yet. onDissmiss and
        // onUpdateZipCode read this flag later.
        sessionManager.regionFirstAccess = sessionManager.regionCep == null

        // Coleta CEP da session
        val cep = sessionManager.regionCep ?: return

        // Atualiza UI com o CEP e habilita o botão, caso o mesmo seja valido.
        _zipCode.value = ZipCodeData(
            data = cep,
            enable = cep.zipCodeValidate(),
            error = false,
            progress = false
        )
    }

    /**
     * - Tela deve ser finalizada
     * - observer deve executar eventos
     * **/
    fun onDissmiss(observer: ObserverEvents) {
        // registra a data do fechamento do modal
        sessionManager.dateRegion = System.currentTimeMillis()

        // Caso o usuário tenha visitado pela primeira vez
        if (sessionManager.regionFirstAccess == true) {
            // The first-access callback runs before the regular dismiss.
            observer.dismissFirstAccess?.invoke()
        }

        // Fecha modal
        observer.dismiss?.invoke()
    }

    /**
     * Atualiza o CEP, identifica se é a primeira vez e executa o tracking.
     * **/
    fun onUpdateZipCode(result: (ZipCodeData?) -> Unit) {
        // Overwrites the stored CEP even with null when no state has been emitted yet.
        val zip = _zipCode.value?.data.also {
            sessionManager.regionCep = it
        }

        // Tracks activation on first access and alteration otherwise. Nothing is tracked when zip
        // is null.
        when (sessionManager.regionFirstAccess == true) {
            true -> zip?.also { trackingRegionActivation(it) }
            else -> zip?.also { trackingRegionAlteration(it) }
        }

        // The callback gets the current state, which may be null.
        result.invoke(_zipCode.value)
    }
}
