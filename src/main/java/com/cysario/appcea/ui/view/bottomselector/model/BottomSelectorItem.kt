/*
 * Holds one selectable entry whose selected flag changes in place on click.
 */
package com.cysario.appcea.ui.view.bottomselector.model

class BottomSelectorItem(
    val key: String,
    val label: String,
    var selected: Boolean = false
)
