/*
 * Pairs each view size with the string id it is known by.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.domain

enum class ViewSizeEnum(val id: String){
  WIDE("wide"),
  VERTICAL("vertical")
}
