/*
 * Renders one step of a multi-step invitation mission, where the tutorial position inside the
 * supplied GamificationData picks both the layout inflated in onCreateView and the way
 * onViewCreated fills and wires it. Navigation and screen state belong to MgmPresenter, which this
 * fragment only drives through goNext, blockNext, blockSwipe, setUpSwipe, fullScreenMode and
 * saveMission. On the invitation step, a button click runs through onClick and handleClickButton
 * to buildShareUrl and sendInvitationLink, and invitationSent then records a flag in
 * MgmSharedPreference that later builds of that step read to choose their title. setData and
 * setPresenter must both run before the view is created, which newInstance guarantees.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.mgmmission.step

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.cysario.appcea.R
import com.cysario.appcea.domian.model.emojiRequest.Emoji
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.appcea.ui.activity.gamification.mission.data.model.GamificationData
import com.cysario.appcea.ui.activity.gamification.mission.data.model.MissionAux
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Tutorial
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.mgmmission.MgmPresenter
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.mgmmission.preference.MgmSharedPreference
import com.cysario.appcea.ui.adapter.MgmAdvantagesListAdapter
import com.cysario.appcea.util.SessionManager
import ela.cea.app.common.util.extension.hide
import ela.cea.sdk.components.ElaButton

class MgmStepFragment : BaseFragment(), View.OnClickListener {
    /**
     * Whole mission payload; its stepActual value drives the invitation step's content and the
     * behaviour of its button.
     */
    private var data: GamificationData? = null
    private var cover: MissionAux? = null
    /**
     * Taken from data.tutorial in setData; its position is read in onCreateView and again in
     * onViewCreated, so both see the same step.
     */
    private var stepData: Tutorial? = null
    private lateinit var mPresenter: MgmPresenter
    /**
     * Root view, assigned in onViewCreated; the references listener on step 2 reads it to find the
     * bottom sheet views.
     */
    lateinit var v: View



    /**
     * Returns the message, a newline, then the url with the session user's documentCrypto
     * appended, e.g. message "M", url "U", documentCrypto "D" give "M\nUD". Returns null when
     * sharing, its message or its url is null, and sendInvitationLink then does nothing.
     */
    private fun buildShareUrl(): String? {
        data?.sharing?.let {
            if (it.message != null && it.url != null) {
                return it.message + "\n" + (it.url + SessionManager.getInstance(context).userData.documentCrypto)
            }
        }
        return null
    }

    /**
     * Position 3, null and any other value fall back to the start-mission layout; onViewCreated's
     * position 3 branch relies on that layout for img_picture and tv_confirm.
     */
    private fun getCurrentView(): Int {
        return when (stepData?.position) {
            0 -> R.layout.fragment_gamification_startmission
            1 -> R.layout.mgm_mission_building_with_you
            2 -> R.layout.mgm_mission_bring_three_friends
            else -> R.layout.fragment_gamification_startmission
        }
    }

    /**
     * A stepActual of 4, the state where all three hearts are shown, advances the flow. Any other
     * value, including a null stepActual or null data, opens the share chooser instead.
     */
    private fun handleClickButton() {
        data?.stepActual?.let {
            if (it == 4) {
                mPresenter.goNext()
            } else {
                sendInvitationLink(buildShareUrl())
            }
        } ?: sendInvitationLink(buildShareUrl())
    }

    /**
     * Guarded on context so a call after the fragment detaches skips the write rather than failing
     * in requireContext.
     */
    private fun invitationSent() {
        if (context != null) {
            val mgmSharedPreference = MgmSharedPreference(requireContext())
            mgmSharedPreference.sendFirstInvitation(true)
        }
    }

    /**
     * The view passed in must contain the bottom sheet and its title, five description lines and
     * back link. Only the first description line is filled; the other four are hidden.
     */
    private fun openBottomSheet(
        view: View,
        title: String,
        description: String,
    ) {
        val layout: CoordinatorLayout = view.findViewById(R.id.bottom_sheet_view)
        val titleRef: TextView = view.findViewById(R.id.fragment_mission_recycle_desc_term)
        val descriptionRef1: TextView = view.findViewById(R.id.reference_description_line1)
        val descriptionRef2: TextView = view.findViewById(R.id.reference_description_line2)
        val descriptionRef3: TextView = view.findViewById(R.id.reference_description_line3)
        val descriptionRef4: TextView = view.findViewById(R.id.reference_description_line4)
        val descriptionRef5: TextView = view.findViewById(R.id.reference_description_line5)
        val backButton: View = view.findViewById<TextView>(R.id.link_back_button)
        // BottomSheetBehavior.from throws if the layout's parameters carry no BottomSheetBehavior.
        val behavior: BottomSheetBehavior<CoordinatorLayout> = BottomSheetBehavior.from(layout)

        // A peek height of 3 pixels combined with the expanded state makes the sheet open fully
        // right away.
        behavior.peekHeight = 3
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        titleRef.text = title
        descriptionRef1.text = description

        // remove as linhas não utilizadas
        descriptionRef2.hide()
        descriptionRef3.hide()
        descriptionRef4.hide()
        descriptionRef5.hide()

        // Hiding the sheet only changes its state; the views and texts stay as set and are
        // overwritten on the next open.
        backButton.setOnClickListener {
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * The chooser is started before invitationSent runs, so the flag is stored as soon as the
     * chooser is shown, whether or not the user completes a share.
     */
    private fun sendInvitationLink(url: String?) {
        if (url != null) {
            val shareIntent =
                Intent(Intent.ACTION_SEND).also {
                    it.type = "text/plain"
                    it.putExtra(Intent.EXTRA_TEXT, url)
                }
            startActivity(
                Intent.createChooser(
                    shareIntent,
                    getString(R.string.mgm_bring_three_friends_share_with),
                ),
            )
            invitationSent()
        }
    }

    /**
     * Only the invitation button registers this fragment as its listener; other ids fall through
     * the when without action.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mgm_send_invitation_button -> {
                handleClickButton()
            }

            R.id.mgm_mission_see_references -> {
                openBottomSheet(
                    v,
                    getString(R.string.missions_rules),
                    getString(R.string.missions_rules_description),
                )
            }
        }
    }

    /**
     * The layout is chosen from stepData when the view is inflated, so setData must come first.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater
            .inflate(getCurrentView(), container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The root is kept in v so later listeners can reach the bottom sheet inside it.
        super.onViewCreated(view, savedInstanceState)
        v = view
        // These branches must match getCurrentView, since each one looks up ids that exist only in
        // the layout inflated for that position.
        when (stepData?.position) {
            0 -> {
                val title = view.findViewById<TextView>(R.id.tv_title)
                val subtitle = view.findViewById<TextView>(R.id.tv_subtitle)
                val confirm: View = view.findViewById<TextView>(R.id.tv_confirm)

                mPresenter.fullScreenMode(true)
                // Cover text wins when present; otherwise each field falls back to its own string
                // resource.
                title.text = cover?.title ?: getText(R.string.mgm_cover_title)
                subtitle.text = cover?.description ?: getText(R.string.mgm_cover_description)
                confirm.setOnClickListener {
                    mPresenter.goNext()
                }
            }
            1 -> {
                val scrollView: NestedScrollView = view.findViewById(R.id.scroll_view)
                val advantagesList: RecyclerView = view.findViewById(R.id.rv_mgm_my_advantages)

                // Unlike the cover and the final step, this step leaves full-screen mode and lets
                // the presenter tie swiping to the scroll view.
                mPresenter.fullScreenMode(false)
                mPresenter.setUpSwipe(scrollView)
                // The advantages list is built here with three fixed entries; only idImage and
                // nameEmoji are set, and every other field is null.
                advantagesList.adapter = MgmAdvantagesListAdapter(
                    mutableListOf(
                        Emoji(
                            idImage = "ic-dezporcento",
                            nameEmoji = "10% OFF na primeira compra",
                            descriptionAchievement = null,
                            dateAchievement = null,
                            typeEmoji = null,
                            ownPercentage = null,
                            idImageConclusion = null,
                            textConclusion = null
                        ),
                        Emoji(
                            idImage = "ic-prevenda",
                            nameEmoji = "pré-venda antecipada",
                            descriptionAchievement = null,
                            dateAchievement = null,
                            typeEmoji = null,
                            ownPercentage = null,
                            idImageConclusion = null,
                            textConclusion = null
                        ),
                        Emoji(
                            idImage = "ic-supresa-aniversario",
                            nameEmoji = "surpresa no seu aniversário",
                            descriptionAchievement = null,
                            dateAchievement = null,
                            typeEmoji = null,
                            ownPercentage = null,
                            idImageConclusion = null,
                            textConclusion = null
                        ),
                    )
                )
            }

            2 -> {
                val hearts: ImageView = view.findViewById(R.id.mgm_three_hearts_logo)
                val title: TextView = view.findViewById(R.id.mgm_bring_three_friends_title)
                val subtitle: TextView = view.findViewById(R.id.mgm_bring_three_friends_subtitle)
                val seeReferences: View = view.findViewById<TextView>(R.id.mgm_mission_see_references)
                val sendInvitationButton: ElaButton = view.findViewById(R.id.mgm_send_invitation_button)

                // The stepActual value picks the heart image: 1 shows zero hearts, 2 one, 3 two
                // and 4 three. Values 1 to 3 call blockNext, while 4 calls blockSwipe instead. Any
                // other value, or null, keeps the layout defaults and makes no presenter call,
                // though the listeners below are still attached.
                when (data?.stepActual) {
                    3 -> {
                        hearts.setImageResource(R.drawable.ic_two_hearts)
                        title.text = getText(R.string.mgm_missing_one_invite_title)

                        val subt = SpannableString(getText(R.string.mgm_missing_invites_description))
                        // The span colours characters 60 up to 88 of the resolved text black, so
                        // that text must be at least 88 characters long or setSpan throws.
                        subt.setSpan(
                            ForegroundColorSpan(resources.getColor(R.color.black)),
                            60,
                            88,
                            0,
                        )
                        subtitle.text = subt
                        mPresenter.blockNext()
                    }

                    2 -> {
                        hearts.setImageResource(R.drawable.ic_one_heart)
                        title.text = getText(R.string.mgm_missing_two_invites_title)

                        // Same resource and same span offsets as the stepActual 3 branch; only the
                        // image and the title differ.
                        val subt = SpannableString(getText(R.string.mgm_missing_invites_description))
                        subt.setSpan(
                            ForegroundColorSpan(resources.getColor(R.color.black)),
                            60,
                            88,
                            0,
                        )
                        subtitle.text = subt
                        mPresenter.blockNext()
                    }

                    4 -> {
                        hearts.setImageResource(R.drawable.ic_three_hearts)
                        title.text = getText(R.string.mgm_all_invites_done_title)
                        subtitle.text = getText(R.string.mgm_all_invites_done_description)
                        seeReferences.visibility = View.GONE
                        // With the finish label, the button's click reaches handleClickButton,
                        // which calls goNext for this stepActual value.
                        sendInvitationButton.setText(getString(R.string.mgm_finish_button_text))
                        mPresenter.blockSwipe()
                    }

                    1 -> {
                        hearts.setImageResource(R.drawable.ic_zero_hearts)
                        title.text =
                            if (MgmSharedPreference(requireContext()).isInvitationAlreadySent()) {
                                getText(R.string.mgm_bring_three_frients_no_accept_title)

                            } else {
                                getText(R.string.mgm_bring_three_friends_title)
                            }
                        val subt = SpannableString(getText(R.string.mgm_bring_three_friends_description))
                        // Characters 74 up to 104 are coloured black, so this description must be
                        // at least 104 characters long.
                        subt.setSpan(
                            ForegroundColorSpan(resources.getColor(R.color.black)),
                            74,
                            104,
                            0,
                        )
                        subtitle.text = subt
                        mPresenter.blockNext()
                    }
                }
                // The invitation button goes through onClick, while the references link gets its
                // own lambda that passes the root view v to openBottomSheet.
                sendInvitationButton.setOnClickListener(this)
                seeReferences.setOnClickListener {
                    openBottomSheet(
                        v,
                        getString(R.string.missions_rules),
                        getString(R.string.missions_rules_description),
                    )
                }
            }
            3 -> {
                val picture: ImageView = view.findViewById(R.id.img_picture)
                val confirm: TextView = view.findViewById(R.id.tv_confirm)

                // This step reuses the start-mission layout with its picture and confirm link
                // hidden, and then asks the presenter to save the mission.
                mPresenter.fullScreenMode(true)
                picture.hide()
                confirm.hide()
                mPresenter.saveMission()
            }
        }
    }

    /**
     * Only stores references; nothing is put into the fragment's arguments, so the fields hold
     * whatever was passed here.
     */
    fun setData(data: GamificationData) {
        this.data = data
        this.cover = data.cover
        this.stepData = this.data?.tutorial
    }

    fun setPresenter(presenter: MgmPresenter) {
        // mPresenter is lateinit, so any onViewCreated branch for positions 0 to 3 throws if this
        // has not been called first.
        this.mPresenter = presenter
    }

    companion object {
        /**
         * Sets data before the presenter, and both run before the fragment is attached, which
         * meets the order onCreateView and onViewCreated need.
         */
        fun newInstance(
            data: GamificationData,
            presenter: MgmPresenter,
        ): MgmStepFragment {
            val fragmentStep = MgmStepFragment()
            fragmentStep.setData(data)
            fragmentStep.setPresenter(presenter)
            return fragmentStep
        }
    }
}
