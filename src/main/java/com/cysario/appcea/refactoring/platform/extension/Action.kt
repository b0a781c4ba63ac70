/*
 * A callback contract that receives the name of the triggered action.
 */
package com.cysario.appcea.refactoring.platform.extension

interface Action {
    fun onClickListener(actionName: String)
}
