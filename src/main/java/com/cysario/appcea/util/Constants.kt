package com.cysario.appcea.util

/**
 * Fixed lists and defaults read by SessionManager and the profile spinners.
 */
object Constants {

    /**
     * The cart reminders used before any configuration is saved: none.
     */
    @JvmStatic
    fun getDefaultAlarm(): String = "[]"

    @JvmStatic
    fun getGenders(): List<CharSequence> = listOf("Feminino", "Masculino")

    /**
     * State code to state name, e.g. "SP" to "São Paulo".
     */
    @JvmStatic
    fun getStatesList(): Map<String, String> =
        BrazilStateCode.values().associate { it.name to it.extensive }
}
