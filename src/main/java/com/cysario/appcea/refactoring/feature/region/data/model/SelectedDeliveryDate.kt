/*
 * Declares an empty class with no fields, so instances compare by identity.
 */
package com.cysario.appcea.refactoring.feature.region.data.model

class SelectedDeliveryDate
