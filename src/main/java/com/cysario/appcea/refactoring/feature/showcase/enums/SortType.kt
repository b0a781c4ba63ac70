/*
 * Names the two sort directions, descending and ascending, as enum constants.
 */
package com.cysario.appcea.refactoring.feature.showcase.enums

//OrderBy
enum class SortType {
    DESC,
    ASC,
}
