/*
 * Card view that inflates its layout into itself and exposes a thumbnail URL and three texts as
 * properties. Each property delegates to one view of the binding, so an assignment updates that
 * view through the delegate.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.databinding.CeaServicesCardBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ImageViewDelegateWithGlide
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegate

class CEAServicesCard : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Declared before the delegated properties because their initializers read views from binding,
     * and initializers run in declaration order.
     */
    private var binding: CeaServicesCardBinding =
        CeaServicesCardBinding.inflate(LayoutInflater.from(context), this, true)

    var thumbnailURL: String? by ImageViewDelegateWithGlide(binding.ivThumbnail)

    var title: String? by TextViewDelegate(binding.tvTitle)

    var subTitle: String? by TextViewDelegate(binding.tvSubTitle)

    var description: String? by TextViewDelegate(binding.tvDescription)
}
