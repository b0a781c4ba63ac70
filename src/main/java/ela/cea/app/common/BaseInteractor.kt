/*
 * Gives subclasses a Network that Koin resolves lazily on first access.
 */
package ela.cea.app.common

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

open class BaseInteractor : KoinComponent {
  val network: Network by inject()
}
