/*
 * Shows a promoter's showcase screen built entirely from the promoter data held by the injected
 * SessionManager. onViewCreated runs setup, which wires the click listeners, fills the discount
 * block and then fills banners, code, name, description, Instagram, registration month and photo.
 * The click handlers read the session again at click time, so they act on the data current then
 * rather than on what was rendered. Share, copy, Instagram and more-info hand off to an intent,
 * the clipboard or a dialog, while the arrow only toggles the promoter card's content in place.
 */
package com.cysario.appcea.ui.fragment.minhacea

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentMinhaCeaShowcaseBannerBinding
import com.cysario.appcea.databinding.IncludeCardPromoterShowcaseBinding
import com.cysario.appcea.refactoring.feature.card.domain.getDrawable
import com.cysario.appcea.util.BindingAdapterUtils
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.goToInstagram
import ela.cea.app.common.util.CustomTypefaceSpan
import ela.cea.app.common.util.Locale
import ela.cea.app.common.util.extension.clipboard
import ela.cea.app.common.util.extension.fragment.viewBinding
import org.koin.android.ext.android.inject
import java.text.ParseException
import java.text.SimpleDateFormat
import ela.cea.sdk.components.R as ComponentsR

class MinhaCeaShowcaseBannerFragment :
    Fragment(R.layout.fragment_minha_cea_showcase_banner) {

    private val binding by viewBinding(FragmentMinhaCeaShowcaseBannerBinding::bind)
    /**
     * Resolved through Koin; it is the one source of promoter data for both rendering and the
     * click handlers.
     */
    private val sessionManager: SessionManager by inject()

    // ─── Listeners ───────────────────────────────────────────────────────────

    private fun setupListeners() {
        // Only handlers are attached here and no promoter data is read, so wiring them before the
        // data is rendered changes nothing on screen.
        with(binding) {

            btShare.setOnClickListener { handleShare(it) }

            ibCopyCode.setOnClickListener { handleCopyCode(it) }

            ibMoreInfo.setOnClickListener { handleMoreInfo(it) }

            with(cardPromoter) {
                btInstagram.setOnClickListener {
                    handleInstagram(it)
                }
                // The included card binding is passed along so the toggle works on the card's own
                // views rather than the fragment's root binding.
                ivArrow.setOnClickListener { handleToggleCard(this, it) }
            }
        }
    }

    // ─── View setup ──────────────────────────────────────────────────────────

    /** Preenche todos os dados da vitrine a partir do [sessionManager]. */
    private fun setupView() {
        // Requires promoterData and its promoter to be non-null, since the !! assertions below
        // throw NullPointerException otherwise.
        val promoterData = sessionManager.promoterData

        // Both helpers read the session themselves and tolerate missing values, so they run before
        // the non-null assertions.
        setSinceDate()
        loadPromoterPhoto()

        with(binding) {

            // Each banner is loaded only when its URL is present, and a missing header or footer
            // leaves that ImageView as the layout defines it.
            promoterData!!.banners?.let { banners ->
                banners.header?.let { BindingAdapterUtils.loadImageFromUrl(ivBannerTop, it) }
                banners.footer?.let { BindingAdapterUtils.loadImageFromUrl(ivBannerBottom, it) }
            }

            tvMyCode.text = promoterData.promoter!!.code

            with(cardPromoter) {
                tvPromoterName.text = promoterData.promoter!!.name

                tvInfoPromoter1.text = promoterData.promoter!!.description
                // isVisible = false means GONE, so a null or empty description takes no space, and
                // the same rule hides the Instagram button below.
                tvInfoPromoter1.isVisible = !promoterData.promoter!!.description.isNullOrEmpty()

                btInstagram.text = promoterData.promoter!!.instagram
                btInstagram.isVisible = !promoterData.promoter!!.instagram.isNullOrEmpty()
            }
        }
    }

    private fun setDiscountInfo() {
        // With no discount the group's visibility is not touched, so it stays as the layout sets
        // it.
        sessionManager.promoterData?.discount?.let { discount ->
            binding.groupDiscount.isVisible = true

            // The discount text gets the light primary color, the bold font and a larger size over
            // its whole length.
            val discountText = SpannableString(discount.discount).apply {
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(requireContext(), R.color.minhacea_primary_light)
                    ),
                    0,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    CustomTypefaceSpan(
                        requireNotNull(
                            ResourcesCompat.getFont(
                                requireContext(),
                                ComponentsR.font.greycliffcf_700_bold
                            )
                        )
                    ),
                    0,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // 1.2f scales the text relative to the TextView's size, e.g. 16sp text renders at
                // 19.2sp.
                setSpan(RelativeSizeSpan(1.2f), 0, length, 0)
            }

            // The promotional call keeps normal size, with the primary text color and the regular
            // font.
            val promotionalCallText = SpannableString(discount.promotionalCall).apply {
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(requireContext(), R.color.minhacea_text_primary)
                    ),
                    0,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    CustomTypefaceSpan(
                        requireNotNull(
                            ResourcesCompat.getFont(requireContext(), ComponentsR.font.greycliffcf_400_regular)
                        )
                    ),
                    0,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // TextUtils.concat keeps each part's spans, giving the styled discount, a space and a
            // line break, then the promotional call on its own line.
            binding.tvPromoterDiscountInfo.text = TextUtils.concat(discountText, " \n", promotionalCallText)
        }
    }

    private fun loadPromoterPhoto() {
        val photoUrl = sessionManager.promoterData?.promoter?.photo

        // A null URL falls back to the bundled avatar drawable, while an empty string still goes
        // to setUrlImage.
        if (photoUrl != null) {
            binding.ivAvatar.setUrlImage(photoUrl)
        } else {
            binding.ivAvatar.setElaSrc(getDrawable(R.drawable.ic_promoter_avatar))
        }
    }

    private fun setSinceDate() {
        sessionManager.promoterData?.promoter?.registrationDate?.let { registrationDate ->
            try {
                // DateFormat.parse(String) reads from the start of the string and ignores trailing
                // text, so a value with milliseconds or a zone suffix still parses, and a
                // non-matching start throws ParseException.
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.BRAZIL)
                    .parse(registrationDate)
                    ?.let {
                        val sinceDate = SimpleDateFormat("MMMM yyyy", Locale.BRAZIL).format(it)
                        // The formatted value is split on spaces into month and year, e.g.
                        // 2021-03-15T10:00:00 gives the month name for March and 2021, joined as
                        // month + " de " + 2021.
                        val dateFormatted = sinceDate.split(" ")

                        val dateStringBuilder = TextUtils.concat(
                            dateFormatted.first(),
                            " de ",
                            dateFormatted[1]
                        )

                        with(binding.cardPromoter) {
                            // The label is made visible only after a successful parse, and
                            // otherwise its visibility is left unchanged.
                            tvSinceDate.isVisible = true
                            tvSinceDate.text = getString(R.string.minhacea_store_since, dateStringBuilder)
                        }
                    }
            } catch (ex: ParseException) {
                // A malformed date is only logged, so the since-date label is skipped and the rest
                // of the screen still renders.
                Log.e("Error", "Error parsing Promoter registration date")
            }
        }
    }

    // ─── Actions (delegate to fragment) ──────────────────────────────────────

    private fun shareStore(link: String) {
        // A plain-text SEND intent is wrapped in a chooser titled by minhacea_to_share, so the
        // user picks the target app each time.
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, link)
        }
        startActivity(
            Intent.createChooser(
                shareIntent,
                getString(R.string.minhacea_to_share)
            )
        )
    }

    private fun handleShare(view: View) {
        view.let {
            val link = sessionManager.promoterData?.promoter?.link

            // Without a link the tap does nothing.
            link?.let { link ->
                shareStore(link)
            }
        }
    }

    private fun handleCopyCode(view: View) {
        view.let {
            val promoterCode = sessionManager.promoterData?.promoter?.code
            // The toast confirms the copy and appears only when a code exists.
            promoterCode?.let { code ->
                code.clipboard(requireContext())

                Toast.makeText(
                    requireContext(),
                    getString(R.string.minhacea_copy_consult_code_text),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun handleMoreInfo(view: View) {
        view.let {
            // The activity's fragment manager is used, and when the fragment has no activity no
            // dialog is shown.
            activity?.supportFragmentManager?.let {
                CommercialConditionDialogFragment().show(it, "CommercialConditionDialog")
            }
        }
    }

    private fun handleInstagram(view: View) {
        view.let {
            val instagram = sessionManager.promoterData?.promoter?.instagram

            // A null Instagram handle makes the tap do nothing.
            instagram?.let { instagram ->
                instagram.goToInstagram()
            }
        }
    }

    private fun handleToggleCard(binding: IncludeCardPromoterShowcaseBinding, view: View) {
        // Content visibility is the only toggle state: visible content gets a down arrow and is
        // hidden, and hidden content gets an up arrow and is shown.
        val isExpanded = binding.cardPromoterContent.isVisible
        if (isExpanded) {
            binding.ivArrow.setImageResource(R.drawable.ic_arrow_down)
        } else {
            binding.ivArrow.setImageResource(R.drawable.ic_arrow_up)
        }
        binding.cardPromoterContent.isVisible = !isExpanded
    }

    private fun setup() {
        // Order is listeners, then the discount block, then the main promoter data, and each step
        // reads the session on its own.
        setupListeners()
        setDiscountInfo()
        setupView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

}
