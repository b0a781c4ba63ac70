package app.bridge2

import tech.pritafen.eitri.android.publicModels.SharedMethodParams

/** Shared method handler that does nothing. */
object NoopSharedMethodLambda : suspend (SharedMethodParams) -> Unit {
    /**
     * Ignores its params and returns Unit.
     */
    override suspend fun invoke(params: SharedMethodParams) {}
}
