/*
 * Fills a tutorial row from its entity: optional body text, a spannable title with a set size, an
 * icon, and a density-scaled margin around the icon.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders

import android.content.res.Resources
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import br.com.pelnenia.blackjack.ceapay.core.extensions.exists
import br.com.pelnenia.blackjack.ceapay.databinding.CeaTutorialItemBinding
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.TutorialViewEntity
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getSpannableText

class CEATutorialItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
	private val binding = CeaTutorialItemBinding.bind(itemView)

	fun bind(item: TutorialViewEntity) {

		binding.apply {
			// The body is hidden unless it passes exists, and isHtml chooses spannable text over
			// plain text.
			tvBody.visibility = if(!item.body.exists()) View.GONE else View.VISIBLE
			item.body?.let { tvBody.text = if(item.isHtml) it.getSpannableText() else it}

			tvTitle.text = item.title.getSpannableText()
			tvTitle.textSize = item.titleTextSize.toFloat()

			ivIcon.setImageResource(item.image)

            val params = (ivIcon.layoutParams as ConstraintLayout.LayoutParams)
            // With an imageMargin of 16 and a system density of 2.0, each side gets 32 pixels;
            // toInt drops any fraction.
            val imageMarginPixels = (item.imageMargin * Resources.getSystem().displayMetrics.density).toInt()
            params.setMargins(imageMarginPixels, imageMarginPixels, imageMarginPixels, imageMarginPixels)
            // Reassigning the params makes the view lay out again with the new margins.
            ivIcon.layoutParams = params
		}
	}
}
