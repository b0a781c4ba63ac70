/*
 * Shows a list of MyProfileOptions in a RecyclerView, one row per option, binding each row's icon
 * and title and running the option's function with the row's Context when the row is tapped.
 */
package com.cysario.appcea.feature.profile

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.RowMyProfileOptionsBinding
import ela.cea.app.common.util.extension.inflateViewHolder

internal class MyProfileOptionsAdapter :
    RecyclerView.Adapter<MyProfileOptionsAdapter.MyProfileOptionsVH>() {

    /**
     * Null means no rows: the item count is zero and binding skips the row.
     */
    var list: List<MyProfileOptions>? = null

    override fun getItemCount(): Int = list?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyProfileOptionsVH {
        return MyProfileOptionsVH(parent.inflateViewHolder(R.layout.row_my_profile_options))
    }

    override fun onBindViewHolder(holder: MyProfileOptionsVH, position: Int) {
        list?.get(position)?.also {
            holder.bind(it)
        }
    }

    inner class MyProfileOptionsVH internal constructor(view: View) :
        RecyclerView.ViewHolder(view) {

        private val binding = RowMyProfileOptionsBinding.bind(view)

        /**
         * This runs on every bind, so a recycled row's click listener is replaced and always calls
         * the option currently bound to it.
         */
        fun bind(option: MyProfileOptions) {
            binding.run {
                ivRowProfileOptions.setImageResource(option.icon)
                tvRowProfileOptions.text = itemView.context.getString(option.title)
            }

            itemView.setOnClickListener {
                option.function.invoke(itemView.context)
            }
        }
    }
}
