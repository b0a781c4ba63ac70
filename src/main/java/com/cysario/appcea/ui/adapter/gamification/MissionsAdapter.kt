/*
 * Shows missions as cards sized to the host activity's screen. Each card has a name, status text
 * with a background color, a status image, an expiration label and a news hint. Tapping a card
 * opens a mission screen when the mission is still open. Assigning missionList replaces the data
 * and rebinds every row through notifyDataSetChanged. The status string decides the expiration
 * visibility and text, the image and background looked up in MissionStatusEnum, and whether a tap
 * does anything.
 */
package com.cysario.appcea.ui.adapter.gamification

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemMissaoBinding
import com.cysario.appcea.domian.controller.newloyalty.PreferencesHelperLoyaltyController
import com.cysario.appcea.domian.model.myMissions.Mission
import com.cysario.appcea.ui.activity.ceaEvc.newLoyalty.NewLoyaltyActivity
import com.cysario.appcea.ui.activity.gamification.mission.presentation.GamificationMainActivity
import com.cysario.appcea.ui.fragment.ceaEvc.missionsHorizontalFragment.MissionStatusEnum
import ela.cea.app.common.util.extension.inflateViewHolder
import ela.cea.app.common.util.extension.pxToDp
import ela.cea.app.common.util.extension.show

class MissionsAdapter(
    private val context: Context,
    val activity: NewLoyaltyActivity?
) : RecyclerView.Adapter<MissionsAdapter.ViewHolder>() {

    /**
     * These are matched against statusExecution. The done and expired checks compare the string
     * exactly, while the tap check lowercases the status first.
     */
    companion object {
        private const val STATUS_EXECUTION_IN_PROGRESS = "em andamento"
        private const val STATUS_EXECUTION_UNFRESH = "vencida"
        private const val STATUS_EXECUTION_AVAILABLE = "disponível"
        private const val STATUS_EXECUTION_DONE = "concluído"
    }

    var missionList: List<Mission> = emptyList()
        set(value) {
            field = value
            // There is no per-item diff, so any assignment, even an identical list, rebinds all
            // rows.
            notifyDataSetChanged()
        }

    override fun getItemCount() = missionList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflatedView = parent.inflateViewHolder(R.layout.item_missao)
        return ViewHolder(inflatedView)
    }

    inner class ViewHolder(viewHolder: View) : RecyclerView.ViewHolder(viewHolder) {

        private val binding = ItemMissaoBinding.bind(viewHolder)
        private val missionStatusImage = binding.tvMissionImageStatus
        private val missionExpiration = binding.tvMissionExpiration
        private val missionDescription = binding.tvMissionDescription
        private val missionStatusText = binding.tvMissionStatusText
        private val newsImage = binding.ivHintMission
        private val cardMissionItem = binding.cardMissionItem

        fun bind() {
            // The item comes from the holder's adapterPosition, because onBindViewHolder passes no
            // position to bind.
            val item = missionList[adapterPosition]

            val display: Display? = activity?.windowManager?.defaultDisplay
            val size: Point = Point()
            display?.getSize(size)
            // Worked: if size.x minus 48.pxToDp() comes to 1000, the card is (1000 * 0.90).toInt()
            // = 900 px wide. These params replace the ones from the layout file.
            val width = (size.x - 48.pxToDp())

            val params = LinearLayout.LayoutParams(
                // Width of the item in pixels
                (width * 0.90).toInt(), LinearLayout.LayoutParams.WRAP_CONTENT
            )
            cardMissionItem.layoutParams = params
            // Done missions hide the expiration; all others show it.
            if (item.statusExecution == STATUS_EXECUTION_DONE) {
                missionExpiration.visibility = View.GONE
            } else {
                missionExpiration.visibility = View.VISIBLE
            }

            // When the validity is zero, the expiration text is left blank.
            if (item.daysMissionValidity != 0) {
                // With a non-zero validity, an expired ("vencida") mission gets blank text. Any
                // other status gets expiration_days filled with the count and the unit.
                when (item.statusExecution) {
                    STATUS_EXECUTION_UNFRESH -> {
                        missionExpiration.text = ""
                    }

                    else -> {
                        // getString already fills in the count and unit. String.format then
                        // receives the finished text with no further arguments.
                        missionExpiration.text = String.format(
                            context.getString(
                                R.string.expiration_days,
                                item.daysMissionValidity,
                                item.unitMeasurementMissionValidity
                            )
                        )
                    }
                }
            } else {
                missionExpiration.text = ""
            }

            missionDescription.text = item.nameMission
            // The image is looked up by status through MissionStatusEnum. If Glide cannot load it,
            // mission_disabled is shown instead.
            Glide.with(context).load(MissionStatusEnum.getImageById(item.statusExecution))
                .error(R.drawable.mission_disabled).into(missionStatusImage)

            if (item.missionsNews) {
                // The news hint is shown only for missions with news.
                newsImage.show()
            } else {
                newsImage.visibility = View.GONE
            }

            // The raw status string is displayed unchanged and also picks the background resource.
            missionStatusText.text = item.statusExecution
            missionStatusText.setBackgroundResource(MissionStatusEnum.getBackGroundColorById(item.statusExecution))
            // A new listener is set on every bind and captures this item, so a recycled card
            // always acts on the mission it currently shows.
            cardMissionItem.setOnClickListener {
                // Only missions still open can be started
                when (item.statusExecution.lowercase()) {
                    STATUS_EXECUTION_IN_PROGRESS, STATUS_EXECUTION_AVAILABLE -> {
                        // The session key is read from PreferencesHelperLoyaltyController at tap
                        // time, not at bind time. It is passed with the mission id and name to
                        // GamificationMainActivity.newInstance.
                        activity?.startActivityForResult(
                            GamificationMainActivity.newInstance(
                                context,
                                PreferencesHelperLoyaltyController(context).getSessionKey(),
                                item.idMission,
                                item.nameMission
                            ),
                            66
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}
