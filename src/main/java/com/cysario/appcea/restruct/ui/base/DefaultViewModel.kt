/*
 * Common ViewModel supertype that is also a lifecycle observer and can inject Koin dependencies.
 */
package com.cysario.appcea.restruct.ui.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import org.koin.core.component.KoinComponent

abstract class DefaultViewModel : ViewModel(), LifecycleObserver, KoinComponent
