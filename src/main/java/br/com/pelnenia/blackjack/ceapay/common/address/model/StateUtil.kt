/*
 * Parses a JSON array of states with Gson into selector items, labels such as "name (abbr)", or a
 * bare state code; every call parses its input again.
 */
package br.com.pelnenia.blackjack.ceapay.common.address.model

import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.SimpleDialogSelectorItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object StateUtil {

    private fun getEstateJson(jsonPath: String): List<State> {
        val type = object : TypeToken<List<State>>() {}.type

        // The argument is parsed as JSON text itself, and any exception yields an empty list.
        return try {
            Gson().fromJson(jsonPath, type)
        } catch (e: Exception) {
            listOf()
        }
    }

    private val regex = Regex("(AC|AL|AM|AP|BA|CE|DF|ES|GO|MA|MG|MS|MT|PA|PB|PE|PI|PR|RJ|RN|RO|RR|RS|SC|SE|SP|TO)")

    /**
     * Returns the first case-sensitive match, e.g. "São Paulo/SP" gives "SP", or an empty string
     * when nothing matches.
     */
    fun getOnlyUF(possibleString: String): String =
        regex.find(possibleString)?.value.orEmpty()

    fun getStateList(jsonPath: String): MutableList<SimpleDialogSelectorItem> {
        val estateList = getEstateJson(jsonPath)
        val returnList = mutableListOf<SimpleDialogSelectorItem>()

        estateList.forEach { estate ->
            returnList.add(SimpleDialogSelectorItem("${estate.name} (${estate.abbr})"))
        }

        return returnList
    }

    /**
     * The input is uppercased first; first throws when no state matches, including after a failed
     * parse.
     */
    fun getWhichState(jsonPath: String, federalUnit: String): String =
        getEstateJson(jsonPath).first { it.abbr == federalUnit.uppercase() }
            .let { "${it.name} (${it.abbr})" }
}
