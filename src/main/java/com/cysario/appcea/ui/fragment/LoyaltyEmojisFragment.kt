/*
 * Shows a user's mission progress and emoji grid, built from two JSON strings, and can play a
 * badge animation over them. Data comes in two ways. setData stores the mission and emoji JSON
 * pair and calls loadData. The controller's onSuccess callback parses a single result directly.
 * Both ways parse with Gson into MissionData or EmojiRequest and write the result into the view
 * binding, so they need a created view. showAnimation swaps a badge into the Lottie view, hides
 * the static images and plays it; at the end, hideAnimation reveals them again and then the
 * caller's CallbackAnimation is notified.
 */
package com.cysario.appcea.ui.fragment

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentCeaevcEmojisBinding
import com.cysario.appcea.domian.controller.NewLoyaltyController
import com.cysario.appcea.domian.model.emojiRequest.EmojiRequest
import com.cysario.appcea.domian.model.myMissions.Mission
import com.cysario.appcea.domian.model.myMissions.MissionData
import com.cysario.appcea.refactoring.platform.extension.setBadgeIntoImageView
import com.cysario.appcea.refactoring.platform.extension.toMissionResource
import com.cysario.appcea.ui.activity.ceaEvc.newLoyalty.NewLoyaltyActivity
import com.cysario.appcea.ui.activity.gamification.mission.data.model.MissionAux
import com.cysario.appcea.ui.adapter.EmojisListAdapter
import com.cysario.appcea.util.TrackingError
import ela.cea.app.common.util.extension.hide
import ela.cea.app.common.util.extension.show
import ela.cea.app.common.util.extension.showWithAnimation
import ela.cea.app.common.util.extension.fragment.viewBinding

/**
 * Implements LoyaltyResultInterface so NewLoyaltyController can deliver results through onSuccess
 * and onFailed, and OnTouchListener so the emoji grid can be kept from scrolling.
 */
class LoyaltyEmojisFragment : CAFragment(R.layout.fragment_ceaevc_emojis),
    NewLoyaltyController.LoyaltyResultInterface,
    View.OnClickListener, View.OnTouchListener {

    private val binding by viewBinding(FragmentCeaevcEmojisBinding::bind)

    /**
     * Set only through newInstance.
     */
    var isShowMissions = false
    var mActivity: NewLoyaltyActivity? = null
    /**
     * The first value is the mission JSON and the second the emoji JSON; it stays null until
     * setData, and loadData does nothing while it is null.
     */
    var mMissionAndEmojisPair: Pair<String, String>? = null
    var adapterEmoji: EmojisListAdapter? = null
    /**
     * Assigned in updateMissionList; reading it before any mission list has been parsed throws
     * UninitializedPropertyAccessException.
     */
    lateinit var closedMissions: List<Mission>
    /**
     * Starts at 1 and is overwritten with the grid's height in loadData.
     */
    var cardViewOnewidthDefault: Int = 1

    companion object {
        /**
         * Values are set directly on the new instance, not through an arguments Bundle.
         */
        fun newInstance(
            isShowMissions: Boolean = false,
            activity: NewLoyaltyActivity
        ): LoyaltyEmojisFragment {
            val fragment = LoyaltyEmojisFragment()
            fragment.setIsShowMissions(isShowMissions)
            fragment.setActivity(activity = activity)
            return fragment
        }
    }

    private fun setActivity(activity: NewLoyaltyActivity?) {
        mActivity = activity
    }

    private fun setIsShowMissions(showMissions: Boolean) {
        isShowMissions = showMissions
    }

    /**
     * No view exists yet at attach time, so this loadData call returns at its view check.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This adapter is only a placeholder; updateEmojisList replaces it each time emoji data is
        // parsed.
        adapterEmoji = EmojisListAdapter(requireContext())
        loadData()
    }

    override fun onResume() {
        super.onResume()
        // Redraws the grid when the fragment returns to the foreground, and does nothing while no
        // adapter exists.
        if (adapterEmoji != null && adapterEmoji != null) {
            adapterEmoji?.notifyDataSetChanged()
        }
    }

    /**
     * May be called before the view exists; the pair is then applied from onViewCreated.
     */
    fun setData(missionResult: String, emojiResult: String) {
        mMissionAndEmojisPair = Pair(missionResult, emojiResult)
        loadData()
    }

    /**
     * Runs from onAttach, onViewCreated and setData, and does nothing until setData has stored a
     * pair and the view exists, so a pair given before the view is applied from onViewCreated.
     * Both JSON strings are parsed again on every call.
     */
    fun loadData() {
        if (view == null) return
        mMissionAndEmojisPair?.let {
            onMissionListUpdate(it.first)
            onEmojisUpdate(it.second)
            adapterEmoji?.notifyDataSetChanged()

            // Read right after the new data is set, before a new layout pass, so this is the
            // grid's previous height, or 0 if it has never been laid out.
            cardViewOnewidthDefault = binding.rvMyEmojis.height
        }
    }

    private fun onMissionListUpdate(result: String) {
        // Malformed JSON makes Gson throw JsonSyntaxException here, outside the try below, so it
        // reaches the caller.
        val missionList: MissionData? = Gson().fromJson(result, MissionData::class.java)
        if (missionList is MissionData) {
            updateMissionList(missionList)

            try {
                // Only positions 0, 1 and 2 map to image1, image2 and image3; extra entries are
                // ignored. With two entries, image3 keeps whatever it showed before.
                for (pos in missionList.progression.indices) {
                    when (pos) {
                        0 -> binding.image1.setImageResource(
                            missionList.progression[pos].idImagem.toMissionResource()
                        )
                        1 -> binding.image2.setImageResource(
                            missionList.progression[pos].idImagem.toMissionResource()
                        )
                        2 -> binding.image3.setImageResource(
                            missionList.progression[pos].idImagem.toMissionResource()
                        )
                    }
                }

                // Default images for the animation slots, replaced below by the progression ones
                binding.lottieView.updateBitmap(
                    "image_1",
                    getResizedBitmap("ic-mission-enable".toMissionResource(), 48, 48)
                )
                binding.lottieView.updateBitmap(
                    "image_3",
                    getResizedBitmap("ic-mission-enable".toMissionResource(), 48, 48)
                )
                binding.lottieView.updateBitmap(
                    "image_7",
                    getResizedBitmap("ic-mission-enable".toMissionResource(), 48, 48)
                )
                // The image_5 slot always gets the likes icon, because the loop below never writes
                // to it.
                binding.lottieView.updateBitmap(
                    "image_5",
                    getResizedBitmap("ic-likes".toMissionResource(), 48, 48)
                )

                // Overwrites the defaults for positions 0, 1 and 2 in slots image_1, image_3 and
                // image_7. With one progression entry, image_3 and image_7 keep the
                // enabled-mission icon.
                for (pos in missionList.progression.indices) {
                    when (pos) {
                        0 -> binding.lottieView.updateBitmap(
                            "image_1",
                            getResizedBitmap(
                                missionList.progression[pos].idImagem.toMissionResource(),
                                48,
                                48
                            )
                        )
                        1 -> binding.lottieView.updateBitmap(
                            "image_3",
                            getResizedBitmap(
                                missionList.progression[pos].idImagem.toMissionResource(),
                                48,
                                48
                            )
                        )
                        2 -> binding.lottieView.updateBitmap(
                            "image_7",
                            getResizedBitmap(
                                missionList.progression[pos].idImagem.toMissionResource(),
                                48,
                                48
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Any failure while setting images, including a null bitmap from getResizedBitmap,
                // is reported, and the remaining slots keep their current images.
                TrackingError.send(e)
            }
        }
    }

    /**
     * With inScaled false, the resource is decoded at its stored pixel size without density
     * scaling. It is then scaled to exactly newWidth by newHeight regardless of aspect ratio, so a
     * 96x64 image becomes 48x48. If decodeResource yields null, createScaledBitmap throws.
     */
    fun getResizedBitmap(picture: Int, newWidth: Int, newHeight: Int): Bitmap {
        val options = BitmapFactory.Options()
        options.inScaled = false
        var dstBmp = BitmapFactory.decodeResource(
            context?.resources, picture, options
        )
        dstBmp = Bitmap.createScaledBitmap(dstBmp, newWidth, newHeight, true)
        return dstBmp
    }

    private fun onEmojisUpdate(result: String) {
        val emojiRequest: EmojiRequest? = Gson().fromJson(result, EmojiRequest::class.java)
        // The type check also drops a null parse result.
        if (emojiRequest is EmojiRequest) {
            updateEmojisList(emojiRequest)
        }
    }

    /**
     * Each call builds a new adapter and rebinds the grid. It uses three columns, and the touch
     * listener blocks move events. A null emojis field leaves the new adapter with no list set.
     */
    private fun updateEmojisList(emojis: EmojiRequest) {
        if (context != null) {
            adapterEmoji = EmojisListAdapter(requireContext())
            emojis.emojis?.let { adapterEmoji?.setEmojiList(it) }
            binding.rvMyEmojis.setHasFixedSize(true)
            binding.rvMyEmojis.layoutManager = GridLayoutManager(context, 3)
            binding.rvMyEmojis.setOnTouchListener(this)
            binding.rvMyEmojis.isEnabled = false
            binding.rvMyEmojis.adapter = adapterEmoji
        }
    }

    /**
     * Works only while attached, since it needs a context. A null missions list gives an empty
     * closedMissions.
     */
    private fun updateMissionList(mission: MissionData) {
        if (context != null) {
            mission.missions?.filter { mission ->
                mission.statusExecution == "disponível" || mission.statusExecution == "em andamento" || mission.statusExecution == "vencida"
            }
            // A mission counts as closed when its status is none of the three listed, so any other
            // status value, including null, lands here.
            closedMissions = mission.missions?.filter { mission ->
                mission.statusExecution != "disponível" && mission.statusExecution != "em andamento" && mission.statusExecution != "vencida"
            }.orEmpty()
            binding.tvEmojisEqualsLikes.show()

            binding.tvTitle.show()
            binding.tvSubtitle.show()
            binding.tvTitle.text = mission.missionTitle
            binding.tvSubtitle.text = mission.missionMessage
        }
    }

    /**
     * Results that arrive here are applied but not stored in mMissionAndEmojisPair, so a later
     * loadData brings back the pair instead. Other request types are ignored.
     */
    override fun onSuccess(result: String, requestType: NewLoyaltyController.RequestType) {
        when (requestType) {
            NewLoyaltyController.RequestType.MISSION_LIST_REQUEST -> {
                onMissionListUpdate(result)
            }

            NewLoyaltyController.RequestType.EMOJIS_REQUEST -> {
                onEmojisUpdate(result)
            }

            else -> {

            }
        }
    }

    override fun onFailed(errorMessage: String?) {
    }

    override fun onClick(v: View?) {
    }

    // Consumes move events so the emoji grid does not scroll
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return event?.action == MotionEvent.ACTION_MOVE
    }

    /**
     * Loading state is shown with the base class's color variants.
     */
    override fun hideLoading() {
        super.hideLoadingColors()
    }

    override fun showLoading() {
        super.showLoadingColors()
    }

    /**
     * Scrolls to the top first so the animation is in view. The badge comes from a local resource
     * id when no mdpi image URL exists, and otherwise from that URL through Glide. Either way, the
     * static images are hidden and the Lottie view plays.
     */
    fun showAnimation(badgeExtra: MissionAux, callback: CallbackAnimation) {
        binding.nestedScrollView.fullScroll(View.FOCUS_UP)
        binding.nestedScrollView.scrollTo(0, 0)

        // This branch requires imageId to be non-null; the !! throws NullPointerException
        // otherwise.
        if (badgeExtra.images?.mdpi == null) {
            binding.lottieView.updateBitmap(
                "image_7",
                getResizedBitmap(badgeExtra.imageId?.toMissionResource()!!, 48, 48)
            )
            binding.image3.setImageResource(badgeExtra.imageId!!.toMissionResource())

            binding.tvEmojisEqualsLikes.show()
            binding.tvTitle.show()
            binding.tvSubtitle.show()
            binding.image1.visibility = View.INVISIBLE
            binding.image2.visibility = View.INVISIBLE
            binding.image3.visibility = View.INVISIBLE
            binding.image4.visibility = View.INVISIBLE
            binding.tvTitle2.visibility = View.INVISIBLE

            // Plays the animation, raises it above the static images and then reveals it.
            binding.lottieView.playAnimation()
            binding.lottieView.bringToFront()
            binding.lottieView.showWithAnimation()
            // When the animation ends, the static images are shown again before the caller is told
            // it finished.
            binding.lottieView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    hideAnimation()
                    callback.animationEnd()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })

        } else {
            binding.image3.setBadgeIntoImageView(
                requireContext(),
                badgeExtra.images!!.mdpi!!
            )
            // The request is tied to this fragment's lifecycle. If the load fails, onResourceReady
            // never runs, so the animation does not play and the callback never fires.
            Glide.with(this)
                .asBitmap()
                .load(badgeExtra.images?.mdpi)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // The loaded bitmap is used at its own size, unlike the 48x48 resize in
                        // the local-resource branch.
                        binding.lottieView.updateBitmap("image_7", resource)

                        binding.tvEmojisEqualsLikes.show()
                        binding.tvTitle.show()
                        binding.tvSubtitle.show()
                        binding.image1.visibility = View.INVISIBLE
                        binding.image2.visibility = View.INVISIBLE
                        binding.image3.visibility = View.INVISIBLE
                        binding.image4.visibility = View.INVISIBLE
                        binding.tvTitle2.visibility = View.INVISIBLE

                        binding.lottieView.playAnimation()
                        binding.lottieView.bringToFront()
                        binding.lottieView.showWithAnimation()
                        binding.lottieView.addAnimatorListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                hideAnimation()
                                callback.animationEnd()
                            }

                            override fun onAnimationCancel(animation: Animator) {

                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }
                        })
                    }
                })
        }
    }

    /**
     * Hides the Lottie view and shows the four static images and the second title, each with
     * showWithAnimation.
     */
    fun hideAnimation() {
        binding.lottieView.hide()

        binding.image1.showWithAnimation()
        binding.image2.showWithAnimation()
        binding.image3.showWithAnimation()
        binding.image4.showWithAnimation()
        binding.tvTitle2.showWithAnimation()

    }

    /**
     * Implemented by the caller of showAnimation; animationEnd runs after hideAnimation once the
     * Lottie animation ends.
     */
    interface CallbackAnimation {
        fun animationEnd()
    }

}
