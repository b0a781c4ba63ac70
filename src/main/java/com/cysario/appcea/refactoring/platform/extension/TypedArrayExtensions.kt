/*
 * Runs a block on a TypedArray, recycling it afterwards even if the block throws.
 */
package com.cysario.appcea.refactoring.platform.extension

import android.content.res.TypedArray

fun TypedArray.use(block: TypedArray.() -> Unit) {
    try {
        block()
    }finally {
        recycle()
    }
}
