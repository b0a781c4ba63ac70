/*
 * Hosts a mission's screens in one fragment container. onCreate hands the intent extras to the
 * presenter, whose start calls back setupToolbar and then attachFragment(bundle). That call shows
 * a StartGameFragment for the mission id, and later steps arrive through attachFragment(fragment).
 * Leaving returns a result to the caller: code 66 with an animation flag on back, or
 * NewLoyaltyActivity.RESULT_ERROR_LOADING_MISSION from onLoadingMissionError. Screen tracking uses
 * a name built from the mission name extra.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentTransaction

import br.com.pelnenia.appb2c.analytics.ScreenSelector

import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityGamificationTutorialBinding
import com.cysario.appcea.ui.activity.ceaEvc.newLoyalty.NewLoyaltyActivity
import com.cysario.appcea.ui.activity.ceaEvc.util.ToolbarUtil
import com.cysario.appcea.ui.activity.gamification.base.BaseActivity
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.startgame.StartGameFragment
import com.cysario.appcea.util.Selector
import com.cysario.appcea.util.tracking.TrackingUtils

class GamificationMainActivity : BaseActivity(), GamificationMainContract.View {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityGamificationTutorialBinding.inflate(layoutInflater)
    }
    private val mPresenter: GamificationMainPresenter =
        GamificationMainPresenter(this@GamificationMainActivity, this@GamificationMainActivity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Without extras start never runs, so neither the toolbar nor any fragment is set up; the
        // route-only newInstance still puts an extra, so it reaches start.
        intent?.extras?.let {
            mPresenter.start(it)
        }
        trackScreenView()
    }

    override fun setupToolbar() {
        binding.lToolbar.apply {
            tvToolbar.text = getString(R.string.str_missions)
            setSupportActionBar(tbGamification)
            supportActionBar?.let {
                it.setDisplayHomeAsUpEnabled(true)
                it.setDisplayShowTitleEnabled(false)
                it.setHomeButtonEnabled(true)
            }
        }
    }

    /**
     * The id comes from getInt, which yields 0 when the extra is absent.
     */
    override fun attachFragment(bundle: Bundle) {
        // After a recreation the restored step stays; a restored start screen gets its mission id
        // back.
        supportFragmentManager.findFragmentById(R.id.fragmentContainer)?.let {
            (it as? StartGameFragment)?.setIdMission(bundle.getInt(BUNDLE_ID_MISSION))
            return
        }
        val fragment = StartGameFragment()
        fragment.setIdMission(bundle.getInt(BUNDLE_ID_MISSION))
        // This uses add, not replace, so a later attachFragment(fragment) stacks under the same
        // "mainFrag" tag.
        supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, fragment, "mainFrag")
            .commit()
    }

    /**
     * Adds on top of whatever the container holds, with no back-stack entry, so the back key
     * finishes the activity rather than popping this fragment.
     */
    override fun attachFragment(fragment: BaseFragment) {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.fragmentContainer, fragment, "mainFrag").commit()
    }

    override fun onBackPressed() {
        val intent = Intent()
        intent.apply {
            putExtra("animation", true)
        }
        // This is set before super.onBackPressed, so the result is already in place when the
        // activity finishes.
        setResult(66, intent)
        super.onBackPressed()
        finish()
    }

    override fun onResume() {
        super.onResume()
        updateScreenName()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        ToolbarUtil.removeNavigationBar(window)
    }

    /**
     * Ends the screen with an empty result intent, leaving the caller to tell this case apart by
     * the result code.
     */
    fun onLoadingMissionError() {
        setResult(NewLoyaltyActivity.RESULT_ERROR_LOADING_MISSION, Intent())
        finish()
    }

    private fun trackScreenView() {
        TrackingUtils.newInstance(this@GamificationMainActivity, firebaseAnalytics)
            .screenView(
                updateScreenName(),
                null,
                null
            )
    }

    /**
     * Appends the mission name extra to the MISSION_DETAIL screen name and passes it to
     * Selector.update; onResume discards the returned value, while trackScreenView sends it to
     * screenView.
     */
    private fun updateScreenName(): String {
        return Selector.update(
            ScreenSelector.MISSION_DETAIL.nameOfScreen +
                    intent?.getStringExtra(BUNDLE_MISSION_NAME)
        )
    }

    companion object {

        private const val BUNDLE_ID_MISSION = "BUNDLE_ID_MISSION"
        private const val BUNDLE_SESSION_KEY = "BUNDLE_SESSION_KEY"
        private const val BUNDLE_MISSION_NAME = "BUNDLE_MISSION_NAME"
        private const val BUNDLE_ROUTE = "BUNDLE_ROUTE"

        /**
         * Builds the intent for a known mission; attachFragment(bundle) hands the id to
         * StartGameFragment, and missionName feeds the tracked screen name.
         */
        fun newInstance(
            context: Context,
            sessionKey: String,
            idMission: Int,
            missionName: String? = null
        ): Intent {
            val intent = Intent(context, GamificationMainActivity::class.java)
            intent.apply {
                putExtra(BUNDLE_SESSION_KEY, sessionKey)
                putExtra(BUNDLE_ID_MISSION, idMission)
                putExtra(BUNDLE_MISSION_NAME, missionName)
            }
            return intent
        }

        /**
         * Stores only the route, which defaults to ROUTE_SESSION_MISSION; with no id extra, the
         * start screen gets mission id 0.
         */
        fun newInstance(
            context: Context,
            route: String? = "ROUTE_SESSION_MISSION"
        ): Intent {
            val intent = Intent(context, GamificationMainActivity::class.java)
            intent.putExtra(BUNDLE_ROUTE, route)
            return intent
        }
    }
}
