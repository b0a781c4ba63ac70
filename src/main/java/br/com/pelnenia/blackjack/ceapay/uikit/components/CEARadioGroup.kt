package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import br.com.pelnenia.blackjack.ceapay.databinding.CeaBigTextRadioGroupBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEARadioButton.Companion.LEFT_LAYOUT
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEARadioButton.Companion.RIGHT_LAYOUT
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO

/**
 * RadioGroup
 *
 * É possível utilizar sem padrão criados.
 */
class CEARadioGroup : ConstraintLayout, PositionClickedListener {

	var radioMode = LEFT_LAYOUT
		set(value) {
			// NO_RADIO_BUTTON and other values are ignored. Only items already present are
			// updated; items added later keep their own mode.
			if (value !in listOf(LEFT_LAYOUT, RIGHT_LAYOUT)) return
			children.forEach { (it as? CEARadioButton)?.setRadioMode(value) }
			field = value
		}

	/**
	 * Each setup call replaces this. It is set before the items are added.
	 */
	private var onItemSelected: ((title: String, position: Int) -> Unit)? = null
	var currentSelectedChild: ConstraintLayout? = null
		private set
	private var binding =
		CeaBigTextRadioGroupBinding.inflate(LayoutInflater.from(context), this, true)

	/**
	 * This member hides the ViewGroup.children extension, so iteration covers the items in
	 * llItems, not this layout's direct children.
	 */
	private val children: Sequence<View> get() = binding.llItems.children

	constructor(context: Context) : super(context) {
		// binding is inflated here already, since property initializers run before constructor
		// bodies.
		setSelectedPosition()
	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		setSelectedPosition()
	}

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
		context,
		attrs,
		defStyleAttr
	) {
		setSelectedPosition()
	}

	/**
	 * declareRadioButtonColor
	 *
	 * Sobe o Estilo para os Items no Group.
	 *
	 * @param whichColor RadioButtonColor
	 */
	fun declareRadioButtonColor(whichColor: CEABigTextRadioButton.RadioButtonColor) {
		binding.llItems.let { parentView ->
			repeat(parentView.childCount) { index ->
				val view = parentView.getChildAt(index)
				// Views of any other type are skipped.
				if (view is CEABigTextRadioButton) {
					view.setRadioButtonSelectedColor(whichColor)
				} else if (view is CEARadioButton) {
					view.setRadioButtonSelectedColor(whichColor)
				}
			}
		}
	}

	/**
	 * setSelectedPosition
	 *
	 * Altera o Estado do item ou Items a partir da posição do item no Group e notifica o item selecionado.
	 *
	 * @param position Int?
	 */
	override fun setSelectedPosition(position: Int?) {
		// Position is a child index in llItems. A null or unmatched position unchecks every item,
		// sends no callback, and keeps currentSelectedChild.
		children.forEachIndexed { index, view ->
			val isSelected = position == index
			when (view) {
				is CEABigTextRadioButton -> {
					view.isChecked = isSelected
					if (isSelected) {
						currentSelectedChild = view
						onItemSelected?.invoke(
							view.setupEntity?.title?.toString().orEmpty(),
							index,
						)
					}
				}
				is CEARadioButton -> {
					view.setChecked(isSelected)
					if (isSelected) {
						currentSelectedChild = view
						onItemSelected?.invoke(
							view.text?.toString().orEmpty(),
							index
						)
					}
				}
			}
		}

	}

	/**
	 * setupWith
	 *
	 * faz a criação do item com configurações em geral. CEABigTextRadioButton
	 *
	 * @param items List<CEABigTextRadioButtonSetupEntity>
	 * @param onItemSelected Function (String, Int) -> Unit
	 */
	fun setupWith(
		items: List<CEABigTextRadioButton.CEABigTextRadioButtonSetupEntity>,
		onItemSelected: (title: String, position: Int) -> Unit,
	) {
		binding.let { parentView ->
			this.onItemSelected = onItemSelected

			// llItems must start empty, so each item's index matches the child index
			// setSelectedPosition counts.
			items.forEachIndexed { index, item ->
				val itemView = CEABigTextRadioButton(parentView.root.context, item, index, this)
				parentView.llItems.addView(itemView)
			}
		}
	}

	/**
	 * setupWithString
	 *
	 * faz a criação do item com configurações em geral.
	 *
	 * @param items List<String>
	 * @param shouldRemovePadding Boolean
	 * @param showDivider Boolean
	 * @param onItemSelected Function (String, Int) -> Unit
	 */
	@JvmName("setupWithString")
	fun setupWithString(
		items: List<String>,
		shouldRemovePadding: Boolean = false,
		showDivider: Boolean = false,
		onItemSelected: (title: String, position: Int) -> Unit,
	) {
		binding.let { parentView ->
			this.onItemSelected = onItemSelected

			items.forEachIndexed { index, item ->
				val itemView = CEARadioButton(parentView.root.context, item, index, this)
				itemView.showDivider = showDivider
				parentView.llItems.addView(itemView)
				if (shouldRemovePadding)
					// This is set inside the loop, so an empty list leaves dividerPadding
					// unchanged.
					binding.llItems.dividerPadding = Int.ZERO
			}
		}

	}
}
