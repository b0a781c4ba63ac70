/*
 * Registers the view model from getBaseViewModel as a lifecycle observer in onCreate, so that view
 * model must be available once super.onCreate returns.
 */
package com.cysario.appcea.restruct.ui.base

import android.os.Bundle
import com.cysario.appcea.ui.activity.CAActivity

abstract class BaseActivity : CAActivity() {

    abstract fun getBaseViewModel(): BaseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(this.getBaseViewModel())
    }
}
