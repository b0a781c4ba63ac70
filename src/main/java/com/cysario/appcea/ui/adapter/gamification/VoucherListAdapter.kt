/*
 * Shows benefit vouchers as rows. Every row shows the same mission level, read from the session at
 * bind time, with a badge picture derived from that level. Each row also shows the voucher's
 * promotion name and the days left to use it, counted from the finish date pushed three months
 * ahead.
 */
package com.cysario.appcea.ui.adapter.gamification

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.domian.model.gamification.BenefitsVoucher
import com.cysario.appcea.refactoring.platform.extension.toMissionPicture
import com.cysario.appcea.util.SessionManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class VoucherListAdapter(private var voucherList: List<BenefitsVoucher>) : RecyclerView.Adapter<VoucherListAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return voucherList.size
    }

    override fun onBindViewHolder(holder: VoucherListAdapter.ViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherListAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_voucher_missions,
            parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val missionLevel : TextView = v.findViewById(R.id.tv_mission_level)
        private val remainingTime : TextView = v.findViewById(R.id.tv_remaining_time)
        private val voucherDescription : TextView = v.findViewById(R.id.tv_voucher_description)
        private var badge : ImageView = v.findViewById(R.id.iv_mission_level)

        @SuppressLint("SimpleDateFormat")
        private fun getRemainingDate(finishDate: String): Int {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:s")
            val dueDate = sdf.parse(finishDate)
            val dueDateVoucher = dueDate!!

            dueDateVoucher.month = dueDate.month + 3

            val nowDate = Date()
            val difference = dueDateVoucher.time - nowDate.time

            val daysBetween = TimeUnit.MILLISECONDS.toDays(difference)

            return if(daysBetween<=0) 0 else daysBetween.toInt()
        }

        fun bind() {
            // Uses the holder's current adapter position rather than the position handed to
            // onBindViewHolder.
            val selectedVoucher = voucherList[adapterPosition]
            val level = SessionManager.getInstance(itemView.context).nivel.capitalize()
            missionLevel.text = level
            // With a null finish date the remaining-time text is not set here.
            selectedVoucher.finishDateVoucher?.let { date -> remainingTime.text = String.format(itemView.context.getString(R.string.use_until), getRemainingDate(date))}
            selectedVoucher.promotionName?.let { promoName -> voucherDescription.text = promoName }
            badge.setImageDrawable(level.toMissionPicture(itemView.context))
        }
    }
}
