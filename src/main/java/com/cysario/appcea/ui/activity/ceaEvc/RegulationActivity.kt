/*
 * Static regulation screen that inflates its layout, uses the layout's toolbar as the action bar
 * and shows an up arrow that navigates back.
 */
package com.cysario.appcea.ui.activity.ceaEvc

import android.os.Bundle
import android.view.MenuItem
import com.cysario.appcea.databinding.RegulationScreenActivityBinding
import com.cysario.appcea.ui.activity.CAActivity

class RegulationActivity : CAActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { RegulationScreenActivityBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home triggers back navigation, then super still handles the item and its result is
        // returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
