/*
 * Fragment that shows a list of emojis from a JSON string. The caller must pass the JSON through
 * setData before the view is created. onViewCreated then parses it with Gson into an EmojiRequest
 * and attaches an EmojisListAdapter to the recycler view. setActivity only stores a reference.
 */
package com.cysario.appcea.ui.fragment.ceaEvc.emojisHorizontalFragment

import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.cysario.appcea.R
import com.cysario.appcea.databinding.LayoutMyEmojisListBinding
import com.cysario.appcea.domian.model.emojiRequest.EmojiRequest
import com.cysario.appcea.ui.activity.ceaEvc.newLoyalty.NewLoyaltyActivity
import com.cysario.appcea.ui.adapter.EmojisListAdapter
import com.cysario.appcea.ui.fragment.CAFragment
import ela.cea.app.common.util.extension.fragment.viewBinding

class EmojisHorizontalFragment : CAFragment(R.layout.layout_my_emojis_list) {

    private val binding by viewBinding(LayoutMyEmojisListBinding::bind)

    var mActivity: NewLoyaltyActivity? = null
    var dataResult: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // dataResult is read only here. If setData is called after the view exists, nothing
        // changes until the view is created again.
        if (dataResult != null){
            checkDataSaved()
        }
    }

    private fun checkDataSaved(){
        // Malformed JSON makes Gson throw, and that exception is not caught here. A null result
        // skips the update.
        val emojiList = Gson().fromJson(dataResult, EmojiRequest::class.java)

        if (emojiList != null){
            updateView(emojiList)
        }
    }
    private fun updateView(emojis: EmojiRequest) {
        val adapter = EmojisListAdapter(requireContext())
        // When the emojis field is null, no adapter is attached and the list stays empty.
        emojis.emojis?.let {
            adapter.setEmojiList(it)
            binding.rvEmojiList.adapter = adapter
        }
    }

    fun setData(data: String) {
        this.dataResult = data
    }
    fun setActivity(activity: NewLoyaltyActivity?){
        mActivity = activity
    }
}
