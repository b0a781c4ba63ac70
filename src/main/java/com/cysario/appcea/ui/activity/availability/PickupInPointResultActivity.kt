/*
 * Shows the result of a store-pickup availability search for one product and lets the user choose
 * a store. Callers build the launch Intent with Builder, which stores the speeds list as Gson JSON
 * alongside plain strings and a parcelable origin. onCreate reads those extras back into the
 * fields, and only then does initView bind them and wire the list adapter, so the extras must be
 * read before initView runs. Choosing a store saves it in SessionManager and returns RESULT_OK
 * with the postal code. Either redo control instead returns
 * AVAILABLE_IN_STORE_RESULT_CLEAR_SEARCH_PARAMS. A "drivethru" feature toggle controls the header,
 * the toolbar title and where the info link leads.
 */
package com.cysario.appcea.ui.activity.availability

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.pelnenia.appb2c.analytics.ScreenSelector
import br.com.pelnenia.core.session.firebase.FeatureToggle
import br.com.pelnenia.core.session.firebase.helper.toDataClass
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cysario.appcea.databinding.ActivityPickupInPointResultBinding
import com.cysario.appcea.domian.model.pickup.PickupInfo
import com.cysario.appcea.domian.model.pickup.PickupSpeed
import com.cysario.appcea.domian.model.pickup.PickupStore
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.activity.StoreDetailActivity
import com.cysario.appcea.ui.activity.TitleDescActivity
import com.cysario.appcea.ui.activity.drivethru.DriveThruNavigation
import com.cysario.appcea.ui.adapter.pickup.PickupInPointSpeedAdapter
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.setDebounceClick
import com.cysario.appcea.util.tracking.TrackingUtils
import ela.cea.app.common.util.extension.isNullOrEmpty
import ela.cea.app.common.util.extension.loadImage

class PickupInPointResultActivity : CAActivity() {
    companion object {
        /**
         * Custom result code, distinct from RESULT_OK (-1) and RESULT_CANCELED (0), that tells the
         * caller to reset its search inputs.
         */
        val AVAILABLE_IN_STORE_RESULT_CLEAR_SEARCH_PARAMS = 10
        private const val KEY_SPEEDS = "KEY_SPEEDS"
        private const val KEY_PRODUCT_IMAGE = "KEY_PRODUCT_IMAGE"
        private const val KEY_PRODUCT_NAME = "KEY_PRODUCT_NAME"
        private const val KEY_PRODUCT_SIZE = "KEY_PRODUCT_SIZE"
        private const val KEY_CEP = "KEY_CEP"
        private const val KEY_FROM_WHERE = "KEY_FROM_WHERE"
    }

    /**
     * Fluent builder for the launch Intent. Each setter writes into one Bundle, which build copies
     * into the Intent. A setter that is never called leaves its key absent, and onCreate then
     * falls back to an empty string or null.
     */
    class Builder(private val context: Context) {
        private val params = Bundle()

        fun speeds(speeds: List<PickupSpeed>): Builder {
            // Serialized to JSON so the list travels as a single String extra; onCreate parses it
            // back with a TypeToken for List<PickupSpeed>.
            val speedsJson = Gson().toJson(speeds)
            params.putString(KEY_SPEEDS, speedsJson)
            return this
        }

        fun urlImage(urlImage: String): Builder {
            params.putString(KEY_PRODUCT_IMAGE, urlImage)
            return this
        }

        fun productName(productName: String): Builder {
            params.putString(KEY_PRODUCT_NAME, productName)
            return this
        }

        fun productSize(productSize: String): Builder {
            params.putString(KEY_PRODUCT_SIZE, productSize)
            return this
        }

        fun cep(cep: String): Builder {
            params.putString(KEY_CEP, cep)
            return this
        }

        fun fromWhere(fromWhere: PickUpInPointFromWhere?): Builder {
            // A null origin is stored as a null extra, so fromWhere stays null in onCreate and the
            // screen-view tracking is skipped.
            params.putParcelable(KEY_FROM_WHERE, fromWhere)
            return this
        }

        fun build(): Intent {
            val intent = Intent(context, PickupInPointResultActivity::class.java)
            intent.putExtras(params)
            return intent
        }
    }

    /**
     * Filled from the launch extras in onCreate before initView reads them.
     */
    private var speeds: List<PickupSpeed>? = null
    private var urlImage: String? = null
    private var productName: String? = null
    private var productSize: String? = null
    private var cep: String? = null
    private var fromWhere: PickUpInPointFromWhere? = null

    /**
     * Inflated on first access in onCreate; NONE skips locking because it is only read from
     * activity callbacks.
     */
    private val binding: ActivityPickupInPointResultBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPickupInPointResultBinding.inflate(layoutInflater)
    }

    private fun initView() {
        binding.ivPickupResult.loadImage(urlImage)
        binding.tvPickupResultName.text = productName
        binding.tvPickupResultSize.text = productSize
        binding.tvPickupResultCep.text = cep

        // With no speeds the empty-state view is shown and no adapter is attached. For example, a
        // JSON "[]" gives an empty list, and a missing extra gives null; both land here.
        if (speeds.isNullOrEmpty()) {
            binding.vPickupResultEmpty.visibility = View.VISIBLE
        } else {
            binding.rvPickupResult.isNestedScrollingEnabled = false
            binding.rvPickupResult.layoutManager = LinearLayoutManager(this)
            binding.rvPickupResult.adapter =
                PickupInPointSpeedAdapter(
                    cep.orEmpty(),
                    speeds.orEmpty(),
                    object : PickupInPointSpeedAdapter.Listener {
                        override fun aboutStore(store: PickupStore) {
                            startActivity(
                                StoreDetailActivity.Builder(this@PickupInPointResultActivity)
                                    .store(store.transformStore()).build()
                            )
                        }

                        override fun onInfoClicked(info: PickupInfo) {
                            // With the drivethru toggle on, the info link opens the drive-thru
                            // screen instead of the generic title/description page filled from the
                            // clicked PickupInfo.
                            val feature = FeatureToggle().newInstance().getFeature("drivethru")
                            if (feature.enable) {
                                DriveThruNavigation.navigateToDriveThruScreen(
                                    this@PickupInPointResultActivity,
                                    true,
                                    false
                                )
                            } else {
                                val intent = Intent(
                                    this@PickupInPointResultActivity,
                                    TitleDescActivity::class.java
                                )
                                intent.putExtra(
                                    "EXTRA_TOOLBAR_TITLE",
                                    "Tipos de retirada"
                                )
                                intent.putExtra("EXTRA_TITLE", info.title)
                                intent.putExtra("EXTRA_DESC", info.text)
                                startActivity(intent)
                            }
                        }

                        // Persists the chosen store before returning, so the caller can read it
                        // from the session; the result Intent carries only the postal code.
                        override fun onStoreSelected(store: PickupStore) {
                            SessionManager.getInstance(this@PickupInPointResultActivity)
                                .setLastStoreSelected(store)

                            val intent = Intent()
                            intent.putExtra("postalCode", cep)
                            setResult(Activity.RESULT_OK, intent)

                            finish()
                        }
                    }
                )
        }

        // The text link and the button both run the same redo action.
        binding.tvPickupResultRedo.setDebounceClick { onRedo() }
        binding.btPickupResultRedo.setDebounceClick { onRedo() }
    }

    /**
     * Returns the clear-search result code with no data and closes, so the caller can reset its
     * search.
     */
    private fun onRedo() {
        setResult(AVAILABLE_IN_STORE_RESULT_CLEAR_SEARCH_PARAMS)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Each toggle check builds a fresh FeatureToggle instance; this first check reveals the
        // drive-thru header.
        if (FeatureToggle().newInstance()
                .getFeature("drivethru").enable
        ) {
            binding.driveThruLayout.drivethruTop.visibility = View.VISIBLE
        }
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
        }

        if (FeatureToggle().newInstance().getFeature("drivethru").enable) {
            supportActionBar?.let {
                // The toolbar title comes from the toggle's settings under the "title" key; if
                // settings is null, the title is set to null.
                it.title = FeatureToggle().newInstance()
                    .getFeature("drivethru").settings?.toDataClass("title")
            }
        }

        intent?.let {
            // A missing KEY_SPEEDS extra becomes an empty string, which Gson parses to null rather
            // than to an empty list; initView's isNullOrEmpty check covers both cases.
            speeds =
                Gson().fromJson(
                    it.extras?.getString(KEY_SPEEDS).orEmpty(),
                    object : TypeToken<List<PickupSpeed>>() {}.type
                )
            urlImage = it.extras?.getString(KEY_PRODUCT_IMAGE).orEmpty()
            productName = it.extras?.getString(KEY_PRODUCT_NAME).orEmpty()
            productSize = it.extras?.getString(KEY_PRODUCT_SIZE).orEmpty()
            // Falls back to the field's current value, null on first creation, when no origin
            // extra was passed.
            fromWhere =
                it.extras?.getParcelable<PickUpInPointFromWhere>(KEY_FROM_WHERE) ?: fromWhere
            cep = it.extras?.getString(KEY_CEP).orEmpty()
        }
        initView()
        // The screen view is tracked only when an origin was passed, and only after the view has
        // been bound.
        fromWhere?.let {
            TrackingUtils.newInstance(this, firebaseAnalytics)
                .trackPickUpInPointScreenView(it, productName.orEmpty(), ScreenSelector.PICKUP_IN_STORE_SELECT.nameOfScreen)
        }
    }

    /**
     * The toolbar up arrow just closes the screen, leaving whatever result was already set.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
