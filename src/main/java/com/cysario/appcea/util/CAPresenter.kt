/*
 * Declares an empty open class that can be subclassed.
 */
package com.cysario.appcea.util

open class CAPresenter
