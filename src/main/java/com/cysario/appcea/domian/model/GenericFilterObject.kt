/*
 * Base type for filter items, with a checked flag that starts false.
 */
package com.cysario.appcea.domian.model

open class GenericFilterObject {
    var isChecked = false
}
