/*
 * Renders the loyalty start page. Once the view exists, or whenever setInfoLoyalty is called, it
 * requests the user's last like through NewLoyaltyController. On success it swaps in a
 * UserBenefitsLevelFragment, routes the "see all" clicks, fills the last-like card from the JSON
 * result and sets up the missions banner. loyaltyModel is shared state read by the benefits
 * fragment and the banner, so it is assigned before each request. Tab navigation and the banner
 * check cast the context to NewLoyaltyActivity, so the fragment only works inside that activity.
 */
package com.cysario.appcea.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentCeaevcStartpageBinding
import com.cysario.appcea.domian.controller.NewLoyaltyController
import com.cysario.appcea.domian.controller.newloyalty.PreferencesHelperLoyaltyController
import com.cysario.appcea.domian.model.gamification.LastLike
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.activity.ceaEvc.likesStatement.LikesStatementActivity
import com.cysario.appcea.ui.activity.ceaEvc.model.InfoLoyalty
import com.cysario.appcea.ui.activity.ceaEvc.newLoyalty.NewLoyaltyActivity
import com.cysario.appcea.ui.activity.gamification.mission.presentation.GamificationMainActivity
import com.cysario.appcea.util.TimeUtil
import ela.cea.app.common.util.extension.convertToHTML
import ela.cea.app.common.util.extension.fragment.viewBinding
import ela.cea.app.common.util.extension.hide
import ela.cea.app.common.util.extension.show

class NewLoyaltyHomeFragment :
    CAFragment(R.layout.fragment_ceaevc_startpage),
    View.OnClickListener {
    private val binding by viewBinding(FragmentCeaevcStartpageBinding::bind)
    private val controller by lazy { NewLoyaltyController() }
    /**
     * Filled from the arguments in onViewCreated or by setInfoLoyalty. A null value gives the
     * benefits fragment no model and makes the banner treat the tutorial as not done.
     */
    private var loyaltyModel: InfoLoyalty? = null

    private var isOnResume = false

    /**
     * Gson parses the JSON into LastLike, and the card is updated only when parsing produces an
     * object. Parse exceptions are not caught here.
     */
    private fun checkDataSaved(result: String) {
        val lastLike = Gson().fromJson(result, LastLike::class.java)
        lastLike?.let {
            updateLastLike(it)
        }
    }

    private fun configBannerMissions() {
        // The check is case-insensitive, so a tutorialDone of "s" or "S" counts as done, and null
        // or any other value counts as not done.
        val isComplete = loyaltyModel?.programData?.tutorialDone?.uppercase() == "S"

        // A done tutorial switches the host to the missions tab. Otherwise the click starts
        // GamificationMainActivity with the stored session key and the value 1.
        binding.fragmentCeaevcStartpageEmojisBanner.imageView3.setOnClickListener { view ->
            if (isComplete) {
                showMissionsTab()
            } else {
                startActivity(
                    GamificationMainActivity.newInstance(
                        view.context,
                        PreferencesHelperLoyaltyController(view.context).getSessionKey(),
                        1
                    )
                )
            }
        }
        if (isComplete) {
            binding.fragmentCeaevcStartpageEmojisBanner.imageView3.setImageResource(R.drawable.ic_missoes_tutorial_done)
        } else {
            binding.fragmentCeaevcStartpageEmojisBanner.imageView3.setImageResource(R.drawable.ic_missoes_tutorial)
        }

        // The banner is hidden only when the tutorial is done and the host reports no available
        // missions. A pending tutorial always keeps it visible.
        if (isComplete && !(context as NewLoyaltyActivity).hasAvailableMissions()) {
            binding.fragmentCeaevcStartpageEmojisBanner.root.hide()
        } else {
            binding.fragmentCeaevcStartpageEmojisBanner.root.show()
        }
    }

    /**
     * The success callback runs its steps in order: benefits fragment, click listeners, last-like
     * card, then banner. A failure leaves the layout untouched, and the loading callbacks drive
     * the shared loading indicator.
     */
    private fun getLastLike() {
        controller
            .getLastLike(
                context as CAActivity,
                object : NewLoyaltyController.LoyaltyResultInterface {
                    override fun onSuccess(
                        result: String,
                        requestType: NewLoyaltyController.RequestType
                    ) {
                        replaceUserBenefitsLevelFragment()
                        initLayout()
                        checkDataSaved(result)
                        configBannerMissions()
                    }

                    override fun onFailed(errorMessage: String?) {
                    }

                    override fun showLoading() {
                        showLoadingColors()
                    }

                    override fun hideLoading() {
                        hideLoadingColors()
                    }
                }
            )
    }

    /**
     * Sends all four "see all" views to this fragment's onClick, which tells them apart by view
     * id.
     */
    private fun initLayout() {
        binding.let {
            with(it) {
                fragmentCeaevcStartpageVerTodosText.setOnClickListener(this@NewLoyaltyHomeFragment)
                checkAllVouchers.setOnClickListener(this@NewLoyaltyHomeFragment)
                checkAllMissions.setOnClickListener(this@NewLoyaltyHomeFragment)
                checkAllEmojis.setOnClickListener(this@NewLoyaltyHomeFragment)
            }
        }
    }

    /**
     * Each call puts a new UserBenefitsLevelFragment into the tab container, carrying whatever
     * loyaltyModel holds at that moment. It uses the activity's fragment manager and does nothing
     * when the fragment has no activity. commitAllowingStateLoss lets the commit go through even
     * after the activity has saved its state, and that change can be lost on restore.
     */
    private fun replaceUserBenefitsLevelFragment() {
        activity?.supportFragmentManager
            ?.beginTransaction()
            ?.also { fragmentTransaction ->
                val newFragment = UserBenefitsLevelFragment()
                newFragment.setLoyaltyModel(loyaltyModel)
                fragmentTransaction.replace(
                    R.id.fragment_ceaevc_startpage_tab_niveis,
                    newFragment
                ).commitAllowingStateLoss()
            }
    }

    /**
     * This and the next two helpers throw if the fragment is detached or hosted by another
     * activity type.
     */
    private fun showEmojisTab() {
        (context as NewLoyaltyActivity).showEmojis()
    }

    private fun showMissionsTab() {
        (context as NewLoyaltyActivity).showMissions()
    }

    private fun showVouchersTab() {
        (context as NewLoyaltyActivity).showVouchers()
    }

    @SuppressLint("SimpleDateFormat")
    private fun updateLastLike(lastLike: LastLike) {
        // A missing quantityPoint hides the header, the "see all" link and the card instead of
        // showing an empty like.
        if (lastLike.lastPoint?.quantityPoint != null) {
            binding.fragmentCeaevcStartpageMeuUltimoLikeText.show()
            binding.fragmentCeaevcStartpageVerTodosText.show()
            binding.fragmentCeaevcStartpageLikeDescription.root.show()

            context?.let {
                // The suffix is "s" for two or more points and a space otherwise. For example, 1
                // gives " " and 3 gives "s".
                val end = if (lastLike.lastPoint.quantityPoint.toInt() < 2) " " else "s"

                binding.fragmentCeaevcStartpageLikeDescription.likesPointsQuantitiy.text =
                    "<strong>${lastLike.lastPoint.quantityPoint} lik&$end".convertToHTML()
                // The type line is only written when pointType is present. Otherwise the view
                // keeps its previous text.
                lastLike.lastPoint.pointType?.let {
                    binding.fragmentCeaevcStartpageLikeDescription.likeType.text =
                        String.format(requireContext().getString(R.string.like_type_description), lastLike.lastPoint.pointType)
                }
                // A null pointDate leaves the date view as it was. An empty formatted result hides
                // the view.
                if (lastLike.lastPoint.pointDate != null) {
                    val formattedDate = TimeUtil.formatHour(lastLike.lastPoint.pointDate)
                    if (formattedDate.isNotEmpty()) {
                        binding.fragmentCeaevcStartpageLikeDescription.pointDate.text = formattedDate
                    } else {
                        binding.fragmentCeaevcStartpageLikeDescription.pointDate.visibility = View.GONE
                    }
                }
            }
        } else {
            binding.fragmentCeaevcStartpageMeuUltimoLikeText.hide()
            binding.fragmentCeaevcStartpageVerTodosText.hide()
            binding.fragmentCeaevcStartpageLikeDescription.root.hide()
        }
    }

    override fun onClick(v: View?) {
        // Clicks from views without a matching id are ignored.
        when (v?.id) {
            R.id.fragment_ceaevc_startpage_ver_todos_text -> {
                startActivity(Intent(this.context, LikesStatementActivity::class.java))
            }
            R.id.check_all_vouchers -> {
                showVouchersTab()
            }
            R.id.check_all_missions -> {
                showMissionsTab()
            }
            R.id.check_all_emojis -> {
                showEmojisTab()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loyalty model must be Parcelable because newInstance stores it in the bundle that is
        // read here.
        loyaltyModel = arguments?.getParcelable(ARGUMENT_LOYALTY_INFO)
        isOnResume = arguments?.getBoolean(ARGUMENT_IS_ON_RESUME) ?: false
        getLastLike()
    }

    /**
     * Refreshes a fragment that is already showing. The request callbacks use the binding, so this
     * should only be called once the view exists.
     */
    fun setInfoLoyalty(loyaltyInfo: InfoLoyalty, isOnResume: Boolean) {
        loyaltyModel = loyaltyInfo
        this.isOnResume = isOnResume
        getLastLike()
    }

    companion object {
        private const val ARGUMENT_LOYALTY_INFO = "ARGUMENT_LOYALTY_INFO"
        private const val ARGUMENT_IS_ON_RESUME = "ARGUMENT_IS_ON_RESUME"

        /**
         * Storing the values as arguments lets them survive recreation of the fragment, since
         * onViewCreated reads them back from the arguments.
         */
        fun newInstance(loyaltyInfo: InfoLoyalty, isOnResume: Boolean): NewLoyaltyHomeFragment {
            return NewLoyaltyHomeFragment().apply {
                arguments = bundleOf(
                    ARGUMENT_LOYALTY_INFO to loyaltyInfo,
                    ARGUMENT_IS_ON_RESUME to isOnResume
                )
            }
        }
    }
}
