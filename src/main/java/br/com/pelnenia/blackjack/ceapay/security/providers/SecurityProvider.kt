package br.com.pelnenia.blackjack.ceapay.security.providers

import android.content.Context
import br.com.pelnenia.blackjack.ceapay.security.data.CEASecurityConstants
import com.framgia.android.emulator.EmulatorDetector
import com.scottyab.rootbeer.RootBeer
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Provedor responsável por validar se o dispositivo é um emulador ou está rooteado.
 */
class SecurityProvider(private val context: Context) {

    /**
     * Lista de pacotes de emuladores conhecidos
     */
    private val packageNames: List<String>
        get() = CEASecurityConstants.Emulator.allEmulators

    /**
     * Retorna um valor verdadeiro se for detectado o uso do dispositivo atual em um emulador.
     */
    private suspend fun isEmulator(): Boolean =
        suspendCancellableCoroutine { continuation ->
            EmulatorDetector
                .with(context)
                .addPackageName(packageNames)
                .detect {
                    // Resumes only while the coroutine is still active, since a second resume of
                    // the same continuation would throw.
                    if (continuation.isActive) {
                        continuation.resume(it)
                    }
                }
        }

    /**
     * Retorna um valor verdadeiro se for detectado que o dispositivo atual esteja rooteado.
     */
    private fun isRooted() = RootBeer(context).isRooted

    /**
     * Responsável por verificar se o dispositivo é válido baseado no uso do aplicativo em um emulador,
     * ou root do dispositivo.
     *
     * @param validateRoot Valida se o dispositivo está rooteado.
     * @param validateEmulator Valida se o dispositivo está em um emulador.
     */
    fun checkDeviceValidity(
        validateRoot: Boolean = true,
        validateEmulator: Boolean = true
    ) = flow {
        // The root check runs first; emulator detection is skipped entirely when validateEmulator
        // is false.
        val isRootedValid = if (validateRoot) {
            !isRooted()
        } else {
            true
        }

        val isEmulatorValid = if (validateEmulator) {
            !isEmulator()
        } else {
            true
        }

        // A failed check is signalled by throwing DeviceInvalidException, not by emitting a value,
        // so collectors must catch it. Unit is emitted once, only when both checks pass.
        if (!isEmulatorValid || !isRootedValid) {
            throw DeviceInvalidException()
        } else {
            emit(Unit)
        }
    }.flowOn(Dispatchers.Default)
}
