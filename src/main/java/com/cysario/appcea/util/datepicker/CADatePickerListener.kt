/*
 * Receives the date picked in CADatePicker as a dd/MM/yyyy string.
 */
package com.cysario.appcea.util.datepicker

interface CADatePickerListener {
        fun getDateString(date: String)
}
