/*
 * Shows the details of one emoji that arrives as JSON under the "item_emojis" intent extra.
 * onCreate sets up the toolbar and the description button. getExtras then parses the extra with
 * Gson and either fills the views through updateView or shows an error snackbar that closes the
 * screen on timeout. The parsed emoji is kept in a field, so the click handler can open
 * EmojiDialogDetail with it and the analytics screen name can include its name.
 */
package com.cysario.appcea.ui.activity.ceaEvc

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import br.com.pelnenia.appb2c.analytics.ScreenSelector
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityEmojiDetailsBinding
import com.cysario.appcea.domian.model.emojiRequest.Emoji
import com.cysario.appcea.refactoring.platform.extension.setBadgeIntoImageView
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.fragment.ceaEvc.emojisHorizontalFragment.EmojiImageEnum
import com.cysario.appcea.util.Selector
import com.cysario.appcea.util.tracking.TrackingUtils
import ela.cea.app.common.util.extension.hide
import ela.cea.app.common.util.extension.show

class EmojiDetailsActivity : CAActivity(), View.OnClickListener {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityEmojiDetailsBinding.inflate(layoutInflater) }

    /**
     * Set only by getExtras. It stays null when the extra is missing, and is then passed as null
     * to the dialog and left out of the screen name.
     */
    private var emoji: Emoji? = null

    private fun getExtras() {
        // When the extra is absent the whole block is skipped, so neither updateView nor the error
        // view runs and the layout keeps its defaults.
        intent?.extras?.getString("item_emojis")?.let {
            emoji = Gson().fromJson(it, Emoji::class.java)
            emoji?.let { emojiDetail ->
                updateView(emojiDetail)
            } ?: showErrorView()
        }
    }

    private fun initView() {
        binding.buttonEmojiDescription.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.button_emoji_description) {
            EmojiDialogDetail(this, emoji).show()
        }
    }

    private fun showErrorView() {
        val mSnackbarCallback = object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                // Only a timeout dismissal closes the screen. A swipe or any other dismissal
                // leaves the unfilled detail screen open.
                if (event == Snackbar.Callback.DISMISS_EVENT_TIMEOUT) {
                    finish()
                }
            }
        }

        showErrorMessage(
            window.decorView,
            "Desculpe, tivemos algum problema para mostrar o detalhe do emoji",
            mSnackbarCallback
        )
    }

    private fun trackScreenName() {
        TrackingUtils.newInstance(
            this,
            firebaseAnalytics
        ).screenView(updateScreenName(), null, null)
    }

    /**
     * Appends the emoji name to the EMOJI_DETAIL screen name, or appends nothing when no emoji was
     * parsed, then passes the result through Selector.update.
     */
    private fun updateScreenName(): String {
        return Selector.update(ScreenSelector.EMOJI_DETAIL.nameOfScreen + (emoji?.nameEmoji ?: ""))
    }

    /**
     * Each field is written only when it is non-null, so a missing value leaves the layout's own
     * text or image in place.
     */
    private fun updateView(emojiDetail: Emoji) {
        emojiDetail.ownPercentage?.let {
            binding.tvPercentage.text = String.format(getString(R.string.own_percent), it)
        }

        emojiDetail.nameEmoji?.let {
            binding.tvEmojiName.text = it
        }

        emojiDetail.descriptionAchievement?.let {
            binding.tvEmojiSubtitle.text = it
        }

        emojiDetail.textConclusion?.let {
            binding.tvConquestedByDetail.text = it
        }

        emojiDetail.dateAchievement?.let {
            binding.tvConquestDate.text = it
        }

        emojiDetail.typeEmoji?.let {
            binding.tvConquestedByCause.text = it
        }

        emojiDetail.idImageConclusion?.let {
            Glide.with(this)
                .load(EmojiImageEnum.getImageById(it))
                .into(binding.tvStarIcon)
        }

        emojiDetail.idImage?.let {
            binding.ivEmoji.setBadgeIntoImageView(
                this@EmojiDetailsActivity, emojiDetail.images,
                it
            )
        }
        // Case is ignored, so "Conquista" becomes "conquista" and shows the button. A null or any
        // other type hides it, so the dialog can only be opened for these two types.
        when (emojiDetail.typeEmoji?.lowercase()) {
            "reconhecimento", "conquista" -> binding.buttonEmojiDescription.show()
            else -> binding.buttonEmojiDescription.hide()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarEmojisDetail)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initView()
        getExtras()
        // Runs after getExtras so that the parsed emoji name is already available for the screen
        // name.
        trackScreenName()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The home arrow acts like Back. Super still handles the item afterwards, and its
            // result is returned.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        updateScreenName()
    }
}
