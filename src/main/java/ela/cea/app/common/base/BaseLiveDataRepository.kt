/*
 * Empty abstract base that only gives subclasses KoinComponent.
 */
package ela.cea.app.common.base

import org.koin.core.component.KoinComponent

abstract class BaseLiveDataRepository : KoinComponent
