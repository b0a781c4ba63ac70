package com.cysario.appcea.data.mapper

/**
 * Turns one model into another; a null input still gives the mapper's own default output.
 */
abstract class Mapper<I, O> {
    abstract fun transform(item: I?): O
}
