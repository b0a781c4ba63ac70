/*
 * ArrayAdapter that renders each Item as a CAGamificationButton, handing the button the item's
 * value, its label and the GenericMissionPresenter. Resource id 0 is passed to the superclass
 * because getView inflates its own layout.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.genericmission.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.cysario.appcea.R
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Item
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.genericmission.GenericMissionPresenter
import com.cysario.appcea.ui.view.CAGamificationButton

class OtherItensAdapter(  context: Context,
                          items: ArrayList<Item>,
                          val presenter: GenericMissionPresenter)
    : ArrayAdapter<Item>(context, 0, items) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item: Item? = getItem(position)
        // A reused convertView still gets every setter below, which overwrites the previous row's
        // value, label and presenter. A null item passes null for both.
        val view =
            convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.adapter_other_itens, parent, false)
       view.findViewById<CAGamificationButton>(R.id.itemButton).apply {
           setDataValue(item?.value)
           setTextValue(item?.label)
           addPresenter(presenter)
       }
        return view
    }
}
