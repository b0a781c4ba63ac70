/*
 * Open fragment base that only hands a layout resource to Fragment, which inflates it as the view.
 */
package com.cysario.appcea.refactoring.platform.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

open class CeaevcFragmentBase(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

}
