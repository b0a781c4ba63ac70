/*
 * Hosts the store finder screen. onCreate sets the bound layout as content, configures the
 * toolbar, then places a FindStoreFragment into generic_frame. The binding is created lazily, on
 * its first use in setContentView.
 */
package com.cysario.appcea.ui.activity.findStore

import android.os.Bundle
import com.cysario.appcea.R
import com.cysario.appcea.databinding.GenericFragmentInflaterBinding
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.fragment.FindStoreFragment

class FindStoreActivity : CAActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        GenericFragmentInflaterBinding.inflate(layoutInflater)
    }

    private fun loadMap() {
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = FindStoreFragment()

        // Because this is replace, a recreated activity swaps any fragment already in the frame
        // for a fresh one tagged find_store.
        transaction.replace(R.id.generic_frame, fragment, "find_store")
        transaction.commit()
    }

    private fun setupToolbar() {
        with(binding) {
            toolbar.title = getString(R.string.findStores)
            toolbar.setNavigationIcon(R.drawable.left_arrow)
            toolbar.setNavigationOnClickListener { onBackPressed() }
        }

        //Alteração da cor da CAToolbar
        intent.extras?.let {
            // Only a launch extra from_webview set to true recolours the toolbar and status bar;
            // with no extras or a false value, both keep the colours from the layout.
            if (it.getBoolean("from_webview", false)) {
                binding.toolbar.setBackgroundColor(resources.getColor(R.color.colorPrimary))
                window.statusBarColor = resources.getColor(R.color.colorPrimaryDark)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupToolbar()
        loadMap()
    }

}
