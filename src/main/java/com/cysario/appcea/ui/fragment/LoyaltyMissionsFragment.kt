/*
 * Shows a loyalty missions screen from a JSON mission payload. The payload is parsed into
 * MissionData, split into open and completed missions for two RecyclerViews, and its first three
 * progression entries set three ImageViews and three Lottie image slots. Data arrives through
 * setData, which keeps the raw strings until a view exists, or through onSuccess for mission list
 * requests. onViewCreated builds the adapters and then replays stored data via loadData. A
 * clickable row, labelled with the completed count, opens and closes the completed list.
 */
package com.cysario.appcea.ui.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentCeaevcMissionsBinding
import com.cysario.appcea.domian.controller.NewLoyaltyController
import com.cysario.appcea.domian.model.myMissions.Mission
import com.cysario.appcea.domian.model.myMissions.MissionData
import com.cysario.appcea.refactoring.platform.extension.toMissionResource
import com.cysario.appcea.ui.activity.ceaEvc.newLoyalty.NewLoyaltyActivity
import com.cysario.appcea.ui.adapter.EmojisListAdapter
import com.cysario.appcea.ui.adapter.gamification.DontHaveMissionsAdapter
import com.cysario.appcea.ui.adapter.gamification.MissionsAdapter
import com.cysario.appcea.util.TrackingError
import ela.cea.app.common.util.extension.collapse
import ela.cea.app.common.util.extension.expand
import ela.cea.app.common.util.extension.fragment.viewBinding

class LoyaltyMissionsFragment : CAFragment(R.layout.fragment_ceaevc_missions), NewLoyaltyController.LoyaltyResultInterface, View.OnClickListener, View.OnTouchListener {

    private val binding: FragmentCeaevcMissionsBinding by viewBinding {
        FragmentCeaevcMissionsBinding.bind(it)
    }

    /**
     *  Variaveis utilizadas para setar os dados na tela.
     */
    private var availableMissionsAdapter: MissionsAdapter? = null
    var adapterEmoji: EmojisListAdapter? = null
    /**
     * Completed missions from the last parsed payload; the toggle reads their count for the row
     * label.
     */
    private var closedMissions: List<Mission>? = null
    var isShowMissions = false
    var mActivity: NewLoyaltyActivity? = null
    /**
     * Raw mission JSON first and emoji JSON second, as given to setData, kept until loadData can
     * apply it.
     */
    var mMissionAndEmojisPair: Pair<String, String>? = null

    companion object {
        /**
         * Both values are kept in fields of the new instance rather than in fragment arguments.
         */
        fun newInstance(isShowMissions: Boolean = false, activity: NewLoyaltyActivity): LoyaltyMissionsFragment {
            return LoyaltyMissionsFragment().apply {
                setIsShowMissions(isShowMissions)
                setActivity(activity)
            }
        }
    }

    private fun setIsShowMissions(showMissions: Boolean) {
        isShowMissions = showMissions
    }

    private fun setActivity(activity: NewLoyaltyActivity) {
        mActivity = activity
    }

    /**
     * With inScaled off the drawable is decoded at its stored pixel size, ignoring screen density,
     * and then filtered to exactly newWidth by newHeight, e.g. 48 by 48 for every Lottie slot.
     */
    private fun getResizedBitmap(picture: Int, newWidth: Int, newHeight: Int): Bitmap {
        val options = BitmapFactory.Options()
        options.inScaled = false

        return BitmapFactory.decodeResource(context?.resources, picture, options).let {
            Bitmap.createScaledBitmap(it, newWidth, newHeight, true)
        }
    }

    /**
     * Collapses the completed list and shows the "show" label; size 0 hides the row and uses the
     * text without a count, otherwise the count is formatted in, e.g. 3 gives show_completed with
     * 3.
     */
    private fun hideMissionContainer(size: Int) {
        // Each call turns the arrow a further 180 degrees over 300 ms, so its orientation
        // alternates with every toggle.
        binding.imageView13.animate()?.rotationXBy(180f)?.setDuration(300)?.start()
        if (size == 0) {
            binding.viewShowHideCompletedMissions.visibility = View.GONE
            context?.resources?.getString(R.string.show_completed_non_value)?.let {
                binding.tvShowHideCompletedMissions.text = it
            }
        } else {
            binding.viewShowHideCompletedMissions.visibility = View.VISIBLE
            binding.tvShowHideCompletedMissions.text = String.format(requireContext().getString(R.string.show_completed), size)
        }
        binding.rvCompletedMissions.collapse()
    }

    override fun hideLoading() {
        super.hideLoadingColors()
    }

    fun loadData() {
        // This does nothing until setData has stored results and the view exists. Calling it from
        // setData and onViewCreated means data given before the view exists is still applied.
        if (view == null) return
        mMissionAndEmojisPair?.let {
            onMissionListUpdate(it.first)
            availableMissionsAdapter?.notifyDataSetChanged()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        loadData()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.view_show_hide_completed_missions -> showHideCompletedMissions()
        }
    }

    override fun onFailed(errorMessage: String?) {
    }

    override fun onResume() {
        super.onResume()
        adapterEmoji?.notifyDataSetChanged()
        availableMissionsAdapter?.notifyDataSetChanged()
    }

    /**
     * Only mission list responses are handled; every other request type is ignored.
     */
    override fun onSuccess(result: String, requestType: NewLoyaltyController.RequestType) {
        when (requestType) {
            NewLoyaltyController.RequestType.MISSION_LIST_REQUEST -> onMissionListUpdate(result)
            else -> {}
        }
    }

    /**
     * Returning true only for move events consumes drags, while taps and other actions pass
     * through.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return event?.action == MotionEvent.ACTION_MOVE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        availableMissionsAdapter = MissionsAdapter(requireContext(), mActivity)
        adapterEmoji = EmojisListAdapter(requireContext())
        binding.apply {
            // A count of zero hides the toggle row until a payload supplies completed missions.
            showMissionContainer(0)
            rvMyEmojis.visibility = View.GONE
            tvEmojisEqualsLikes.visibility = View.GONE
        }
        loadData()
    }

    fun setData(missionResult: String, emojiResult: String) {
        mMissionAndEmojisPair = Pair(missionResult, emojiResult)
        loadData()
    }

    override fun showLoading() {
        super.showLoadingColors()
    }

    /**
     * The current visibility of the completed list picks the direction, so each click reverses the
     * last state.
     */
    private fun showHideCompletedMissions() {
        if (binding.rvCompletedMissions.visibility == View.VISIBLE) {
            hideMissionContainer(closedMissions!!.size)
        } else {
            showMissionContainer(closedMissions!!.size)
        }
    }

    private fun showMissionContainer(size: Int) {
        binding.imageView13.animate()?.rotationXBy(180f)?.setDuration(300)?.start()
        if (size == 0) {
            binding.viewShowHideCompletedMissions.visibility = View.GONE
            context?.resources?.getString(R.string.hide_completed_non_value)?.let {
                binding.tvShowHideCompletedMissions.text = it
            }
        } else {
            binding.viewShowHideCompletedMissions.visibility = View.VISIBLE
            binding.tvShowHideCompletedMissions.text = String.format(requireContext().getString(R.string.hide_completed), size)
        }
        binding.rvCompletedMissions.expand()
    }

    /**
     * Gson yields null for empty input, and then nothing on screen changes.
     */
    private fun onMissionListUpdate(result: String) {
        Gson().fromJson(result, MissionData::class.java)?.let {
            updateMissionList(it)

            try {
                // Only indices 0 to 2 are used; extra entries are ignored, and with fewer entries
                // the remaining ImageViews keep their previous images.
                it.progression.forEachIndexed { index, progresso ->
                    when (index) {
                        0 -> binding.image1.setImageResource(progresso.idImagem.toMissionResource())
                        1 -> binding.image2.setImageResource(progresso.idImagem.toMissionResource())
                        2 -> binding.image3.setImageResource(progresso.idImagem.toMissionResource())
                    }
                }
                // The slots are reset to default icons first, so none keeps an image from an
                // earlier payload; e.g. with two entries image_1 and image_3 get their images,
                // image_7 keeps the enabled mission icon and image_5 always shows the likes icon.
                binding.lottieView.updateBitmap("image_1", getResizedBitmap("ic-mission-enable".toMissionResource(), 48, 48))
                binding.lottieView.updateBitmap("image_3", getResizedBitmap("ic-mission-enable".toMissionResource(), 48, 48))
                binding.lottieView.updateBitmap("image_7", getResizedBitmap("ic-mission-enable".toMissionResource(), 48, 48))
                binding.lottieView.updateBitmap("image_5", getResizedBitmap("ic-likes".toMissionResource(), 48, 48))

                it.progression.forEachIndexed { index, progresso ->
                    when (index) {
                        0 -> binding.lottieView.updateBitmap("image_1", getResizedBitmap(progresso.idImagem.toMissionResource(), 48, 48))
                        1 -> binding.lottieView.updateBitmap("image_3", getResizedBitmap(progresso.idImagem.toMissionResource(), 48, 48))
                        2 -> binding.lottieView.updateBitmap("image_7", getResizedBitmap(progresso.idImagem.toMissionResource(), 48, 48))
                    }
                }
            } catch (e: Exception) {
                // A failure while loading or scaling images is reported, and the mission lists
                // already set stay shown.
                TrackingError.send(e)
            }
        }
    }

    private fun updateMissionList(mission: MissionData) {
        // Without a context the adapters and strings cannot be built, so the update is dropped.
        if (context == null) return

        // Available missions filter
        val availableMissionsList = mission.missions.orEmpty().filterTo(ArrayList(), {
            it.statusExecution == "disponível" || it.statusExecution == "em andamento" || it.statusExecution == "vencida"
        })

        // Closed missions filter
        val closedMissionsList = mission.missions.orEmpty().filterTo(ArrayList(), {
            it.statusExecution != "disponível" && it.statusExecution != "em andamento" && it.statusExecution != "vencida"
        })

        closedMissions = closedMissionsList
        // The list this expands is hidden again below and its label switched to the show text, so
        // the section always ends collapsed after an update.
        showMissionContainer(closedMissionsList!!.size)

        // Replacing the field makes onResume and loadData notify the adapter that now holds the
        // data.
        availableMissionsAdapter = MissionsAdapter(requireContext(), mActivity).apply {
            missionList = availableMissionsList!!
        }

        with(binding.rvMyMissions) {
            setHasFixedSize(true)
            this.layoutManager = LinearLayoutManager(this@LoyaltyMissionsFragment.context)
            if (availableMissionsList!!.isNotEmpty()) {
                this.adapter = availableMissionsAdapter
            } else {
                // With no available missions a placeholder adapter fills the list, and its refresh
                // is posted so it runs after the adapter is attached.
                adapter = DontHaveMissionsAdapter(mActivity!!)
                post {
                    binding.rvMyMissions.adapter?.notifyDataSetChanged()
                }
            }
        }

        val missionAdapter = MissionsAdapter(requireContext(), mActivity).apply {
            missionList = closedMissions!!
        }

        with(binding.rvCompletedMissions) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@LoyaltyMissionsFragment.context)
            adapter = missionAdapter
            visibility = View.GONE
        }

        // Replaces the hide text set by showMissionContainer so the label matches the collapsed
        // list.
        binding.tvShowHideCompletedMissions.text = String.format(requireContext().getString(R.string.show_completed), closedMissions!!.size)
        binding.viewShowHideCompletedMissions.setOnClickListener(this)

        binding.tvTitle.text = mission.missionTitle
        binding.tvSubtitle.text = mission.missionMessage
    }
}
