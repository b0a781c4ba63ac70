/*
 * Assembles session data from values read from the session parameters plus one value obtained
 * through a suspending fetch, and passes capture settings straight through from the settings
 * source.
 */
package io.unico.sdk.capture

class DefaultSessionDataProvider(
    private val settingsSource: CaptureSettingsSource,
    private val valueFetcher: ValueFetcher,
    private val sessionParameters: SessionParameters
) : SessionDataProvider {

    override suspend fun getSessionData(): SessionData {
        val manualSessionId = sessionParameters.getManualSessionId()
        val token = sessionParameters.getToken()
        val fetchedValue = fetchValue()
        val id = sessionParameters.getId()
        val sessionId = sessionParameters.getSessionId()

        // Arguments are positional, so their order must match the SessionData constructor; the
        // second slot is always passed as null.
        return SessionData(
            sessionId,
            null,
            token,
            manualSessionId,
            fetchedValue,
            id
        )
    }

    suspend fun fetchValue(): String = valueFetcher.fetch().getValue()
    override fun getCaptureSettings() = settingsSource.getCaptureSettings()
}
