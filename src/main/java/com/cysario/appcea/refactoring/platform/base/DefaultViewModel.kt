/*
 * Abstract base ViewModel that can observe lifecycles and resolve Koin dependencies.
 */
package com.cysario.appcea.refactoring.platform.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import org.koin.core.component.KoinComponent

abstract class DefaultViewModel : ViewModel(), LifecycleObserver, KoinComponent {

}
