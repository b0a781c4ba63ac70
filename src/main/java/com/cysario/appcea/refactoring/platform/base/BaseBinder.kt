/*
 * An open base whose bind does nothing until a subclass overrides it.
 */
package com.cysario.appcea.refactoring.platform.base

open class BaseBinder<T> {

    open fun bind(item: T){}

}
