/*
 * Builds a Portuguese message naming the missing parameters. The second constructor appends the
 * event name and keeps the first exception as the cause.
 */
package br.com.pelnenia.appb2c.analytics.util

class EventValidationException : IllegalArgumentException{
    constructor(missingParams : List<String>) : super("O parâmetro ${missingParams.joinToString()} não pode ser nulo")
    constructor(exception: EventValidationException, eventName: String) : super("${exception.localizedMessage} para o evento $eventName", exception)
}
