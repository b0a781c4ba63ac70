/*
 * Shows the account access help screen as a list of contact items plus a disclaimer with one link.
 * initView registers an observer on the view model's textsLiveData and then asks the view model
 * for data. Each CEAInfo that arrives rebuilds the list in a fixed order: capitals phone, other
 * regions phone, WhatsApp number, then email. Tapping a phone starts a call, the WhatsApp item
 * opens a chat, the email item opens a send chooser, and the disclaimer link opens the SAC website
 * in a custom tab.
 */
package br.com.pelnenia.blackjack.ceapay.help.presentation

import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import androidx.lifecycle.Observer
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.callPhone
import br.com.pelnenia.blackjack.ceapay.core.extensions.openWhatsappNumber
import br.com.pelnenia.blackjack.ceapay.core.extensions.openCustomTabWithUrl
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentAccountAccessBinding
import br.com.pelnenia.blackjack.ceapay.help.domain.model.CEAInfo
import br.com.pelnenia.blackjack.ceapay.help.presentation.viewModel.PhonesViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AdaptableItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.ClickableMode
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.HelpItemTextHelperEntity
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.HYPHEN
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.MultiSpanAuxiliary
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.formatWithhDDDFrom55
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getColorCompat
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setClickableSpan

class AccountAccessFragment : BaseFragment<PhonesViewModel>() {

    /**
     * Created on first access without locking, so it must be read from a single thread, normally
     * the main thread.
     */
    override val binding: FragmentAccountAccessBinding by lazy(mode = LazyThreadSafetyMode.NONE) {
        FragmentAccountAccessBinding.inflate(layoutInflater)
    }

    private fun bind() {
        // The WhatsApp title shows the number after formatWithhDDDFrom55, but its click handler
        // ignores the tapped text and opens the raw it.whatsappPhone. The email item has a null
        // title; its text is the formatted string with the address embedded, and only the address
        // is clickable.
        viewModel.textsLiveData.observe(this, Observer { it: CEAInfo ->
            setupScreenAndLabels(
                make(
                    it.capitalsPhone,
                    getString(R.string.capitals_string),
                    it.capitalsPhone,
                    it.capitalsPhone,
                    ClickableMode.TITLE
                ) { phone -> openPhone(phone) },
                make(
                    it.phone,
                    getString(R.string.other_regions),
                    it.phone,
                    it.phone,
                    ClickableMode.TITLE
                ) { phone -> openPhone(phone) },
                make(
                    it.whatsappPhone.formatWithhDDDFrom55(),
                    getString(R.string.whatsapp_phone),
                    it.whatsappPhone,
                    it.whatsappPhone,
                    ClickableMode.TITLE
                ) { whatsapp -> activity?.openWhatsappNumber(it.whatsappPhone) },
                make(
                    null,
                    getString(R.string.email_contact_string_alternate, it.email),
                    it.email,
                    it.email,
                    ClickableMode.SUBTITLE
                ) { email ->
                    openEmail(email)
                }
            )

            // LinkMovementMethod is set so that taps on the clickable span reach its onClick
            // handler.
            binding.tvHelpDisclaimer.run {
                movementMethod = LinkMovementMethod.getInstance()
                // Only the substring matching account_access_disclaimer_clickable is made
                // clickable and tinted primary_100. Inside onClick, it is still the observed
                // CEAInfo, which supplies sacWebsite.
                text = SpannableString(
                    getString(R.string.account_access_disclaimer).setClickableSpan(
                        MultiSpanAuxiliary(
                            getString(R.string.account_access_disclaimer_clickable),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                            requireContext().getColorCompat(R.color.primary_100),
                            onClick = {
                                openWebsite(it.sacWebsite)
                            })
                    )
                )
            }
        })
    }

    /**
     * Passes its arguments to HelpItemTextHelperEntity unchanged and in the same order.
     * clickableMode defaults to SUBTITLE, although every call in bind passes a mode explicitly.
     */
    private fun make(
        title: String?,
        value: String,
        clickableText: String,
        targetUrl: String,
        clickableMode: ClickableMode = ClickableMode.SUBTITLE,
        listener: (String) -> Unit
    ): HelpItemTextHelperEntity {
        return HelpItemTextHelperEntity(
            title,
            value,
            clickableText,
            targetUrl,
            clickableMode,
            listener
        )
    }

    /**
     * Does nothing when the fragment has no activity. Otherwise it sends a plain text ACTION_SEND
     * with the address as a one-element EXTRA_EMAIL array and shows a chooser with an empty title.
     */
    fun openEmail(email: String) {
        activity?.let {
            Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf(email)
                )
                // The subject joins the app name, String.HYPHEN and the help label, in that order.
                putExtra(
                    Intent.EXTRA_SUBJECT,
                    getString(R.string.app_name).plus(String.HYPHEN)
                        .plus(getString(R.string.help_label))
                )
            }.also { emailIntent ->
                it.startActivity(Intent.createChooser(emailIntent, String.EMPTY))
            }
        }
    }

    /**
     * No call is attempted when the fragment is not attached to an activity.
     */
    fun openPhone(phone: String) {
        activity?.callPhone(phone)
    }

    /**
     * openCustomTabWithUrl is called with the fragment as its receiver, not the activity.
     */
    fun openWebsite(url: String) {
        openCustomTabWithUrl(url)
    }

    /**
     * Creates a new CEAGenericAdapter on each call and copies the vararg array into a list, so
     * each emission fully replaces the items shown.
     */
    private fun setupScreenAndLabels(vararg entity: AdaptableItem) {
        binding.rvHelpContent.run {
            adapter = CEAGenericAdapter().apply {
                setItems(entity.asIterable().toList())
            }
        }
    }

    /**
     * The observer is registered before getData is called, so the list is built from whatever
     * value the view model publishes in response.
     */
    override fun initView() {
        bind()
        viewModel.getData()
        setupActionBar()
    }

    companion object {
        /**
         * Takes no arguments; the fragment gets its content from the view model, not from a
         * Bundle.
         */
        fun newInstance(): AccountAccessFragment {
            return AccountAccessFragment()
        }
    }
}
