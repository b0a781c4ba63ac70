/*
 * Opens a DatePickerDialog and returns the chosen day to the hosting Context as a dd/MM/yyyy
 * string. The Context passed in must implement CADatePickerListener. The cast in init throws
 * ClassCastException at construction otherwise. Each createPicker call builds and shows a new
 * dialog.
 */
package com.cysario.appcea.util.datepicker

import android.app.DatePickerDialog
import android.content.Context

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 *
 * Classe utilizada para criar programaticamente o DatePickerDialog
 * Dialog exibido para o usuário selecionar uma data
 * (mês, dia e ano)
 *
 */
class CADatePicker(private val context: Context) {
    private var datePicker : DatePickerDialog? = null
    private val listener: CADatePickerListener

    init {
        listener = context as CADatePickerListener
    }

    /**
     * monthOfYear is zero-based, so monthOfYear 2 and day 5 give "05/03/" followed by the year.
     */
    private fun getString(year: Int, monthOfYear: Int, dayOfMonth: Int): String{
        val month = monthOfYear + 1
        return (if (dayOfMonth < 10) "0" else "") + dayOfMonth + "/" + ( if (month < 10) "0" else "" ) + month + "/" + year
    }

    fun createPicker(field: String) {
        val calendar = Calendar.getInstance()
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

        // An empty field opens the dialog on today. Otherwise field must be dd/MM/yyyy for parse
        // to succeed.
        if (field.isNotEmpty()) {
            calendar.time = format.parse(field)
        }

        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val month = calendar.get(Calendar.MONTH)
        val year = calendar.get(Calendar.YEAR)

        // The dialog's callback formats the selected date and hands it to the listener.
        datePicker = DatePickerDialog( context, { _, selectedYear, selectedMonth, selectedDay ->
            listener.getDateString(getString(selectedYear, selectedMonth, selectedDay))
        }, year, month, day)
        datePicker?.show()
    }
}
