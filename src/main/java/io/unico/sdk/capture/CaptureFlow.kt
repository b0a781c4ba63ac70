/*
 * Runs one capture by gathering context values, loading a parameter map, resolving a hint from it,
 * building and executing a service, then storing the result's content before returning it.
 */
package io.unico.sdk.capture

class CaptureFlow(
    private val transform: DisplayContextProvider,
    private val visibility: HintResolver,
    private val sizeListener: AttributionContextProvider,
    private val canvasPoster: SessionNameProvider,
    private val texture: ParametersLoader,
    private val listener: ServiceBuilder,
    private val stack: ResponseStore,
    private val start: ServiceExecutor
) : CaptureRunner {

    override suspend fun run(): CaptureResponse {
        // Each unchecked cast throws ClassCastException if its provider returns another type.
        val displayContext = transform.provide() as DisplayContext
        val attributionContext = sizeListener.provide() as AttributionContext
        val sessionName = canvasPoster.provide() as String
        val map = texture.load()
        val hint = visibility.resolve(map)
        val service = listener.build(sessionName, attributionContext, displayContext)
        val hintName = hint.name()
        // The same map used to resolve the hint is passed here.
        val result = start.execute(map, service, hintName)
        // If saving throws, the response is never returned.
        stack.save(result.content())
        return result
    }

}
