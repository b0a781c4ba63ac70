/*
 * Binds a label/value item to a CEATextField and exposes text edits, validity and picker taps
 * through the settable properties below. The picker arrow appears only for editable rows bound
 * with shouldShowPicker.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AdaptableItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.LabelValueTextItem
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY

class CEATextInputViewHolder(val item: CEATextField, private val pickerType: PickerType) : RecyclerView.ViewHolder(item), CEAGenericAdapter.ParentMatcher {
	private var shouldShowPicker: Boolean = false
	fun bindWith(labelValue: AdaptableItem, shouldShowPicker: Boolean = false) {
		// The cast throws a ClassCastException if any item other than a LabelValueTextItem is
		// passed in.
		val item = (labelValue as LabelValueTextItem)
		// This is stored before editable runs below, because setupDrawable reads it.
		this.shouldShowPicker = shouldShowPicker
		this.item.apply {
			hint = item.title()
			text = item.subtitle()
			inputType = item.inputType
			editable(item.isEditable)
		}
	}

	fun editable(isEditable: Boolean = false) {
		item.setEditable(isEditable)
		setupDrawable(isEditable)
	}

	private fun setupDrawable(isEditable: Boolean) {
		if (shouldShowPicker && isEditable) {
			item.setDrawableEnd(R.drawable.ic_down_arrow)
			// Both handlers read pickerListener at tap time, so a listener assigned after binding
			// still applies.
			item.onDrawableClick { pickerListener.invoke(pickerType) }
			item.onClick { pickerListener.invoke(pickerType) }
		}
	}

	var editedListener: (String) -> Unit = {}
		set(value) {
			field = value
			item.onTextChanged { editedListener.invoke(it) }
		}

	var isFieldValid: Boolean = true
		set(value) {
			field = value
			// false shows an error state with empty text; true clears it.
			if (!value) item.setError(String.EMPTY) else item.clearError()
		}

	var pickerListener: (PickerType) -> Unit = {}
	enum class PickerType { STATE }
	override fun matchParent() {
		item.setMatchParent()
	}
}
