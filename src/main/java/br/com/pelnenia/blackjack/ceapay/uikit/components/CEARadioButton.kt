package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaRadioButtonBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.RadioButtonDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegateWithCharSequence
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewFontDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ViewVisibilityDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ONE
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.TWO
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getStyledAttributes

/**
 * CeaRadioButton
 *
 * Componente ITEM do Radio Group.
 *
 * É possível definir se o radio button estará a esquerda, a direita ou não ter radio button
 * em algum desenho, para tornar dinâmico a exibição. Desta maneira não é necessário ter dois layout,
 * um seria um group e o outro item. Pode-se exibir apenas o Item. Agora se for exibir as duas o Group e derivados funcionam.
 */
class CEARadioButton : ConstraintLayout {

	/**
	 * Must come first: the delegates below read binding views while the properties initialize, in
	 * declaration order.
	 */
	private var binding = CeaRadioButtonBinding.inflate(LayoutInflater.from(context), this, true)

	var text: CharSequence? by TextViewDelegateWithCharSequence(binding.tvText)
	var textTypeFace: Int? by TextViewFontDelegate(binding.tvText)
	var showDivider: Boolean by ViewVisibilityDelegate(binding.vDivider)
	var pillType: Int = CEAPill.GREEN
		set(value) {
			field = value
			binding.tvPill.setPillType(value)
		}
	var pillTitle: String? = null
		set(value) {
			field = value
			binding.tvPill.title = value
			binding.tvPill.isVisible = value.isNullOrEmpty().not()
		}
	var position: Int? = null
		private set

	private var isLeftChecked: Boolean by RadioButtonDelegate(binding.rbSelection)
	private var isRightChecked: Boolean by RadioButtonDelegate(binding.rbSelectionRight)
	private var isRightVisible: Boolean by ViewVisibilityDelegate(binding.rbSelectionRight)
	private var isLeftVisible: Boolean by ViewVisibilityDelegate(binding.rbSelection)
	/**
	 * The initializer does not run the setter, so this default applies no visibility. Only
	 * initView sets a mode, and it defaults to LEFT_LAYOUT.
	 */
	private var _radioMode: Int = RIGHT_LAYOUT
		set(value) {
			// Visibility is applied before the field is stored. setRadioMode also replaces the
			// check listener, with a no-op.
			setRadioMode(value)
			field = value
		}
	/**
	 * This is read once at construction and afterwards changed only by setChecked. Taps that check
	 * a radio button directly do not update it.
	 */
	private var isChecked = isLeftChecked || isRightChecked

	constructor(context: Context) : super(context)

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		initView(attrs)
	}

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
		context,
		attrs,
		defStyleAttr
	) {
		initView(attrs)
	}

	constructor(
		context: Context,
		text: String,
		position: Int?,
		listener: PositionClickedListener,
	) : super(context) {
		// The listener is bound here, before any radio mode is set. It goes to whichever button is
		// visible in the inflated layout.
		onClickListener { listener.setSelectedPosition(position) }
		this.text = text
		this.position = position
	}

	private fun initView(attrs: AttributeSet?) {
		context.getStyledAttributes(attrs, R.styleable.CEARadioButton) {
			text = getString(R.styleable.CEARadioButton_title)

			_radioMode = getInt(R.styleable.CEARadioButton_radioMode, LEFT_LAYOUT)
		}
	}

	// Primeiro radio button visível (esquerda ou direita), se houver
	private fun visibleRadioButton() = listOf(binding.rbSelection, binding.rbSelectionRight)
		.firstOrNull { it.visibility == VISIBLE }

	// Listeners
	/**
	 * onCheckChangeListener
	 *
	 * Apenas notifica as alterações ao item. Ou seja quando alterar a imagem de Selecionado.
	 *
	 * @param onCheckedChange function lamba
	 */
	fun onCheckChangeListener(
		onCheckedChange: (Boolean) -> Unit = {},
	) {
		// Only the visible button gets the listener. Register after the last setRadioMode, which
		// overwrites it with an empty lambda.
		visibleRadioButton()?.apply {
			setOnCheckedChangeListener { _, isChecked ->
				onCheckedChange(isChecked)
			}
		}
	}

	/**
	 * onClickListener
	 *
	 * Notifica o clique no item. O clique no item inteiro também inverte o estado de seleção;
	 * o clique no radio button visível apenas notifica.
	 *
	 * @param onClick function lamba
	 */
	fun onClickListener(
		onClick: () -> Unit,
	) {
		binding.root.setOnClickListener {
			// The toggle runs before onClick. A group's setSelectedPosition can then apply the
			// final state over it.
			setChecked(!isChecked)
			onClick()
		}

		visibleRadioButton()?.apply {
			setOnClickListener {
				onClick()
			}
		}
	}

	/**
	 * isChecked
	 *
	 * @return status do componente
	 */
	fun isChecked() = isChecked

	/**
	 * setChecked
	 *
	 * @param isChecked Boolean
	 */
	fun setChecked(isChecked: Boolean) {
		// Both buttons are kept in sync, so switching the radio mode shows the same state.
		isLeftChecked = isChecked
		isRightChecked = isChecked
		this.isChecked = isChecked
	}

	/**
	 * setRadioButtonSelectedColor
	 *
	 * Altera a cor do círculo presente quando o item esta selecionado.
	 *
	 * @param whichColor RadioButtonColor
	 */
	fun setRadioButtonSelectedColor(whichColor: CEABigTextRadioButton.RadioButtonColor) {
		// Only the left button's drawable changes.
		binding.rbSelection.setButtonDrawable(whichColor.button)
	}

	/**
	 * setRadioMode
	 *
	 * Altera a posição do Botão do Item. É possível não ter botão ou tê-lo à esquerda ou à direita.
	 *
	 * @param radioMode Int
	 */
	fun setRadioMode(radioMode: Int) {
		// An unknown value leaves visibility untouched but still resets the check listener.
		when (radioMode) {
			NO_RADIO_BUTTON -> {
				isRightVisible = false
				isLeftVisible = false
			}
			LEFT_LAYOUT -> {
				isRightVisible = false
				isLeftVisible = true
			}
			RIGHT_LAYOUT -> {
				isRightVisible = true
				isLeftVisible = false
			}
		}

		onCheckChangeListener()
	}

	companion object {
		/**
		 * These are the ints initView reads for radioMode.
		 */
		val NO_RADIO_BUTTON = Int.TWO
		val LEFT_LAYOUT = Int.ZERO
		val RIGHT_LAYOUT = Int.ONE
	}
}
