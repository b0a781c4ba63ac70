/*
 * Shows a horizontal list of missions parsed from a JSON string that is handed in before the view
 * exists. The host calls setActivity and setData, and then onViewCreated parses dataResult with
 * Gson into MissionData and fills the RecyclerView. If any mission is available, in progress or
 * expired, a MissionsAdapter holding the full list is attached. Otherwise an empty-state
 * DontHaveMissionsAdapter is shown, stretched to the display width. Parsing happens only in
 * onViewCreated, so data set after that point is not displayed.
 */
package com.cysario.appcea.ui.fragment.ceaEvc.missionsHorizontalFragment

import android.graphics.Point
import android.os.Bundle
import android.view.Display
import android.view.View
import android.widget.LinearLayout
import com.google.gson.Gson
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentMissionsHorizontalBinding
import com.cysario.appcea.domian.model.myMissions.MissionData
import com.cysario.appcea.ui.activity.ceaEvc.newLoyalty.NewLoyaltyActivity
import com.cysario.appcea.ui.adapter.gamification.DontHaveMissionsAdapter
import com.cysario.appcea.ui.adapter.gamification.MissionsAdapter
import com.cysario.appcea.ui.fragment.CAFragment
import ela.cea.app.common.util.extension.fragment.viewBinding

class MissionsHorizontalFragment : CAFragment(R.layout.fragment_missions_horizontal) {

    private val binding by viewBinding(FragmentMissionsHorizontalBinding::bind)
    var mActivity: NewLoyaltyActivity? = null
    var dataResult: String? = null


    private fun checkDataSaved() {
        val myData = Gson().fromJson(dataResult, MissionData::class.java)
        myData?.let { missionData ->
            updateMissionList(missionData)
        }
    }

    private fun updateMissionList(missionList: MissionData) {
        val adapter = MissionsAdapter(this.requireContext(), this.mActivity)
        // The adapter receives every mission, completed ones included, and the filter below only
        // decides which adapter to attach. missions must be non-null here.
        adapter.missionList = missionList.missions!!
        binding.rvMissionList.setHasFixedSize(true)
        // Missions list is shown only when at least one mission is available, in progress or expired
        val filteredList = missionList.missions!!.filter { it.statusExecution == "disponível" || it.statusExecution == "em andamento" || it.statusExecution == "vencida" }
        if (filteredList.isNotEmpty()) {
            binding.rvMissionList.adapter = adapter
            (binding.rvMissionList.adapter as MissionsAdapter).notifyDataSetChanged()
        } else {
            // Requires setActivity to have been called first, because a null mActivity throws
            // here.
            binding.rvMissionList.adapter = DontHaveMissionsAdapter(this.mActivity!!, true)
            val display: Display? = this.activity?.windowManager?.defaultDisplay
            val size = Point()
            display?.getSize(size)
            val width = size.x
            // Pins the container to the display width, for example 1080 px on a 1080-wide screen,
            // while the height wraps its content. If no display is found, the size stays at 0.
            val linearParams = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT)
            binding.constrainParent.layoutParams = linearParams
            binding.constrainParent.requestLayout()
            // The notify is posted so that it runs after the layout request above has been queued.
            binding.rvMissionList.post {
                (binding.rvMissionList.adapter as DontHaveMissionsAdapter).notifyDataSetChanged()
            }


        }
    }
    fun setActivity(activity: NewLoyaltyActivity)
    {
        this.mActivity = activity
    }
    fun setData(data: String){
        dataResult = data
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (dataResult != null) {
            checkDataSaved()
        }
    }
}
