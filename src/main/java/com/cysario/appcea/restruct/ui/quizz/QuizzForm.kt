/*
 * Holds the values a user picks for one quiz field and checks them before they are sent on. The
 * picks live in a private list. The setters replace, toggle or append entries, and
 * getSelectedItems pairs that list with fieldId as a QuizzField. validateInputs and
 * checkIfMinLengthIsWithin read only the first pick, so a value must be set before either is
 * called. Readers over data fall back to empty lists, 0 or 1 when the result's members are null.
 */
package com.cysario.appcea.restruct.ui.quizz

import com.cysario.domain.entity.quizz.QuizzField
import com.cysario.domain.entity.quizz.QuizzFieldResult
import com.cysario.domain.entity.quizz.QuizzFieldValue
import com.cysario.domain.entity.quizz.QuizzResult

import ela.cea.app.common.util.DateValidation

class QuizzForm(var data: QuizzResult) {

    companion object {
        private const val FIRST_FIELD_POSITION = 0
        private const val DEFAULT_MIN_VALUE = 1
    }

    /**
     * The minimum text length used by checkTextValidation and checkIfMinLengthIsWithin.
     */
    var minRequiredValue = DEFAULT_MIN_VALUE
    /**
     * This id is carried into the QuizzField built by getSelectedItems.
     */
    var fieldId: Long = 0

    private val fieldSelectedItems = ArrayList<QuizzFieldValue>()

    fun getSelectedItems() = QuizzField(fieldId, fieldSelectedItems)


    /**
     * Falls back to 1 when totalFields is null.
     */
    fun getTotalField() = data.totalFields?.toInt() ?: 1

    fun getCurrentField() = data.currentField ?: 0L

    fun getSteps() = data.steps ?: listOf()

    fun getStepSize() = data.steps?.size ?: 0

    fun getFields() = data.fields ?: listOf()

    fun setCurrentField(value: Long) {
        data.currentField = value
    }

    // The given id only applies while a current field id is set; otherwise id 0 is searched.
    fun getFieldById(id: Long? = null): QuizzFieldResult? {
        val searchId = data.currentFieldId?.let { id ?: it } ?: 0L
        return data.fields?.lastOrNull { searchId == it.id }
    }

    /**
     * The !! makes this throw when fields is null. An index outside the list also throws.
     */
    fun getFieldByPosition(position: Int = FIRST_FIELD_POSITION) = data.fields!![position]

    /**
     * False when steps is null or currentField is null. With 4 steps, it is true only at 3.
     */
    fun isFinalStep() = data.steps != null && data.currentField == data.steps?.size?.toLong()?.minus(1)

    fun getFirstField(): QuizzFieldResult? {
        var order = Long.MAX_VALUE
        // order ends as the lowest field id, and the field with that id is returned.
        getFields().forEach { it.id?.let { id -> if (id < order) order = id } }
        return getFields().lastOrNull { it.id == order }
    }

    fun getStepByName(name: String) = getSteps().lastOrNull { it.name == name }

    /**
     * Works as a toggle: it removes the last entry with this value, otherwise it appends one. Two
     * calls with the same value restore the list.
     */
    fun setNewValueOrRemove(value: String) {
        val itemFinded = getSelectedItems().values.lastOrNull { it.value == value }
        if (itemFinded != null) {
            fieldSelectedItems.remove(itemFinded)
        } else {
            fieldSelectedItems.add(QuizzFieldValue(value))
        }
    }

    fun setSelectedItem(value: String, enableDuplicateValue: Boolean = false) {
        // By default every earlier copy is dropped, so the value ends up once, at the end. With
        // duplicates enabled, it is appended again.
        if (!enableDuplicateValue) fieldSelectedItems.removeAll { it.value == value }
        fieldSelectedItems.add(QuizzFieldValue(value))
    }

    fun setSelectedItemAndClearList(value: String) {
        fieldSelectedItems.clear()
        fieldSelectedItems.add(QuizzFieldValue(value))
    }

    fun setSelectedItemInPosition(value: String, position: Int = FIRST_FIELD_POSITION) {
        // The list is emptied first, so only position 0 is accepted. ArrayList.add throws for any
        // other index.
        fieldSelectedItems.clear()
        val valueString = QuizzFieldValue(value)
        fieldSelectedItems.add(position, valueString)
    }

    fun removeItemByValue(value: String) {
        val valueFinded = fieldSelectedItems.lastOrNull { it.value == value }
        if (valueFinded != null) {
            fieldSelectedItems.remove(valueFinded)
        }
    }

    fun getValueByLabel(label: String): String {
        var foundValue = ""
        // Only the first field's items are searched. When several labels start with the prefix,
        // the last match wins.
        data.fields?.get(0)?.items?.forEach {
            if (it.label.startsWith(label)) {
                foundValue = it.value
            }
        }
        return foundValue
    }

    fun setSelectedNewItems(value: List<String>) {
        fieldSelectedItems.clear()
        // Replaces the whole selection, one entry per string, keeping input order.
        value.forEach { fieldSelectedItems.add(QuizzFieldValue(it)) }
    }

    // Strict dd/MM/yyyy: 31/02/2020 and text after the date are rejected.
    private fun checkDateValidation(value: String): Boolean = DateValidation.validate(value)

    private fun checkPhoneValidation(value: String): Boolean {
        // The whole string must match: two digits in parentheses, then a space, then 4 or 5
        // digits, an optional hyphen and 4 digits. For example, (11) 91234-5678 passes.
        return value.matches("""(\(\d{2}\)\s?) \d{4,5}-?\d{4}""".toRegex())
    }

    private fun checkTextValidation(value: String) = value.length >= minRequiredValue

    /**
     * Only non-blank picks count. For example, picks a, a blank and b give 2, which passes min 1
     * and max 2.
     */
    fun checkIfMatchMaxAndMin(minLength: Int, maxLength: Int): Boolean {
        var counter = 0
        getSelectedItems().values.forEach { if (it.value.isNotBlank()) counter++ }
        return minLength <= counter && counter <= maxLength
    }

    /**
     * Throws when nothing has been selected, since it indexes the first pick.
     */
    fun checkIfMinLengthIsWithin() =
        getSelectedItems().values[0].value.length >= minRequiredValue

    /**
     * Returns the first field's maxLength minus the non-blank picks. For example, max 5 with 2
     * filled gives 3. When maxLength is null, the result is 0.
     */
    fun getCountRemaining(): Int {
        var counter = 0
        var countValues = 0
        getSelectedItems().values.forEach {
            if (it.value.isNotBlank()) {
                counter++
            }
        }
        data.fields?.get(FIRST_FIELD_POSITION)?.maxLength?.let {
            countValues = it.toInt() - counter
        }
        return countValues

    }

    // True when the last selected value is not empty.
    fun checkIf(): Boolean {
        var result = false
        getSelectedItems().values.forEach {
            result = it.value.isNotEmpty()
        }
        return result
    }

    /**
     * numero always passes. data and phone use the date and phone checks. Any other mask checks
     * length against minRequiredValue.
     */
    fun validateInputs(mask: String): Boolean {
        val value = getSelectedItems().values[0].value
        return when (mask) {
            "numero" -> true
            "data" -> checkDateValidation(value)
            "phone" -> checkPhoneValidation(value)
            else -> checkTextValidation(value)
        }
    }

    fun previousDirection() = "anterior"

    fun nextDirection() = "proximo"

    /**
     * False when fields is null or empty.
     */
    fun haveField() = data.fields?.isNotEmpty() ?: false
}
