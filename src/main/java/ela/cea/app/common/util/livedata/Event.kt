package ela.cea.app.common.util.livedata

/**
 * Wrapper for content that should be handled only once.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set // Allow external read but not write


    /**
     * Reading this marks the content handled, so only the first read gets it and later reads get
     * null.
     */
    val contentIfNotHandled: T?
        get() {
            return if (hasBeenHandled) {
                null
            } else {
                hasBeenHandled = true
                content
            }
        }


    fun peekContent(): T = content

}
