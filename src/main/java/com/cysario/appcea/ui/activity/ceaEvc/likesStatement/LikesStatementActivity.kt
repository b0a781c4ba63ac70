/*
 * Screen that fetches every likes statement item and shows them in an expandable list. onCreate
 * sets the layout and toolbar, then asks NewLoyaltyController for the likes with itself as the
 * callback. onSuccess hands the JSON to Gson, and updateView gives the parsed items to
 * LikeStatementAdapter.
 */
package com.cysario.appcea.ui.activity.ceaEvc.likesStatement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.cysario.appcea.databinding.ActivityLikesStatementBinding
import com.cysario.appcea.domian.controller.NewLoyaltyController
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.activity.ceaEvc.util.ToolbarUtil
import com.cysario.appcea.ui.adapter.LikeStatementAdapter

class LikesStatementActivity : CAActivity(), NewLoyaltyController.LoyaltyResultInterface {

    /**
     * Inflated once on first access and reused by setContentView and updateView; NONE skips
     * locking, so only the main thread may touch it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLikesStatementBinding.inflate(layoutInflater)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * setContentView has to run before setActionBar, because the toolbar comes from the same
     * binding; loadData starts last, after the list view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setActionBar()
        loadData()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only ALL_LIKES_REQUEST results are parsed; responses for any other request type are ignored.
     */
    override fun onSuccess(result: String, requestType: NewLoyaltyController.RequestType) {
        when (requestType) {
            NewLoyaltyController.RequestType.ALL_LIKES_REQUEST -> onLikesUpdate(result)
            else -> {}
        }
    }

    override fun onFailed(errorMessage: String?) {}

    private fun loadData() {
        NewLoyaltyController().getAllLikes(this, this)
    }

    /**
     * Gson returns null for an empty string, which leads to the error snackbar; malformed JSON
     * throws from fromJson instead of reaching that branch.
     */
    private fun onLikesUpdate(result: String) {
        val model = Gson().fromJson(result, LikesStatementFullModel::class.java)
        if (model != null) {
            updateView(model)
        } else {
            showErrorMessage()
        }
    }

    private fun setActionBar() {
        setSupportActionBar(binding.lToolbar.tbGamification)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    /**
     * Closes the screen only when the snackbar times out; a swipe or any other dismissal leaves
     * the activity open.
     */
    private fun showErrorMessage() {
        showErrorMessage(window.decorView, "Desculpe, tivemos algum problema ao carregar o extrato de likes", object :
                Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                if (event == Snackbar.Callback.DISMISS_EVENT_TIMEOUT) {
                    finish()
                }
            }
        })
    }

    /**
     * Hides the navigation bar again each time the window gains or loses focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        ToolbarUtil.removeNavigationBar(window)
    }

    /**
     * Items with a null itemType are dropped first: for three statements where one has no
     * itemType, the adapter receives two.
     */
    private fun updateView(likes: LikesStatementFullModel) = with(binding) {
        likeStatementExpandableListview.setAdapter(LikeStatementAdapter(this@LikesStatementActivity, likes.statement.filter { it.itemType != null }))
    }

    companion object {

        /**
         * Builds a plain intent with no extras, since the screen reads no input.
         */
        fun newInstance(context: Context): Intent {
            return Intent(context, LikesStatementActivity::class.java)
        }
    }

}
