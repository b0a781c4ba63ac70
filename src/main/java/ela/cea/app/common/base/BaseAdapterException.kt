/*
 * Sealed family of adapter exceptions, each subclass formatting its message from the failing
 * index, position or class name, so a when over them can cover every case.
 */
package ela.cea.app.common.base

@Suppress("KDocMissingDocumentation")
sealed class BaseAdapterException private constructor(override val message: String?) :
    Exception(message) {

    class ItemNotFoundException(indexOfItemAttempt: Int) :
        BaseAdapterException("Item not found by index: $indexOfItemAttempt")

    class NotFoundClassDataBindingGeneratedException(className: String) :
        BaseAdapterException("Class Not Found to cast: $className")

    class PositionInvalidToBindViewHolderException(position: Int) :
        BaseAdapterException("Item not found to bind ${BaseViewHolder::class.java} by position: $position")
}
