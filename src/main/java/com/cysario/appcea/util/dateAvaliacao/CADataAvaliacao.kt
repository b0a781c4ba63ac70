/*
 * Works out today's date as a dd/MM/yyyy string and decides whether an evaluation is due. The
 * decision reads a stored date and a day interval from SessionManager, and it also writes back to
 * SessionManager when the evaluation is due. Both methods build a new formatter and Calendar on
 * each call, so they hold no state between calls.
 */
package com.cysario.appcea.util.dateAvaliacao

import android.content.Context

import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.TrackingError

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class CADataAvaliacao(private val context: Context) {
    /**
     * Formats the current date, parses it back and formats it again, which yields today's date as
     * dd/MM/yyyy. If parsing fails, calendar keeps the current time, so the result is the same.
     */
    fun getData(): String{
        val dateFormat = SimpleDateFormat("dd/MM/yyyy")
        val calendar: Calendar = Calendar.getInstance()

        val date = dateFormat.format(Date())

        try{
            calendar.time = dateFormat.parse(date)

        } catch (ex: ParseException){
            TrackingError.send(ex)
        }

        return dateFormat.format(calendar.time)
    }

    fun isAvalia(): Boolean{

        val sessionManager = SessionManager.getInstance(context)
        val dataAtual = Date()
        val tempoAvaliacao = sessionManager.getTempoAvaliacao()

        var dateFormat: SimpleDateFormat
        var calendar: Calendar
        val dataAvaliacao: String
        var avaliar = false

        dateFormat = SimpleDateFormat("dd/MM/yyyy")
        calendar = Calendar.getInstance()
        dataAvaliacao = sessionManager.getAvaliacao()

        if(dataAvaliacao != ""){
            calendar.time = dateFormat.parse(dataAvaliacao)
            calendar.add(Calendar.DAY_OF_MONTH, tempoAvaliacao)

            // The parsed date is midnight of the stored day, so with tempoAvaliacao 7 this turns
            // true at any moment after midnight of the seventh day following it.
            avaliar = calendar.time.before(dataAtual)

        }else{
            // When getAvaliacao returns an empty string, nothing is parsed and the evaluation
            // counts as due.
            avaliar = true
        }
        // setAvaliacao(false) runs only when the result is true.
        if (avaliar){
            sessionManager.setAvaliacao(false)
        }
        return avaliar

    }
}
