/*
 * Hosts a store map and a store list in one container and lets the toolbar menu switch between
 * them. onCreate inflates the layout, shows the map fragment first and then makes the toolbar the
 * action bar. Each menu choice swaps both the toolbar menu and the fragment, so the menu offers
 * the view that is not shown. Builder yields the launch intent.
 */
package com.cysario.appcea.restruct.ui.qrcode.steps.map.mapActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityQrMapBaseBinding
import com.cysario.appcea.restruct.ui.qrcode.steps.map.fragments.QrMapFragment
import com.cysario.appcea.restruct.ui.qrcode.steps.map.fragments.QrMapListFragment
import com.cysario.appcea.restruct.util.extensions.view.configureToolbarForActivity
import com.cysario.appcea.ui.activity.CAActivity

class QrMapBaseActivity : CAActivity() {

    /**
     * Lazy without locking, since it is read from lifecycle and menu callbacks that run on the
     * main thread.
     */
    private val binding by lazy(mode = LazyThreadSafetyMode.NONE) {
        ActivityQrMapBaseBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        startFragment(QrMapFragment())
        configComponents()
    }

    private fun configComponents() {
        configToolbar()
    }

    private fun configToolbar() {
        setSupportActionBar(binding.tbMap)
        binding.tbMap.configureToolbarForActivity(this, "")
    }

    /**
     * replace leaves a single fragment in the container, and with no back-stack entry the back
     * button never returns to the previous view.
     */
    private fun startFragment(fragment: Fragment){
        supportFragmentManager.beginTransaction().replace(
                R.id.map_info_container,
                fragment,
                "store"
        ).commit()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_map, menu)
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_list_map -> {
          // Because tbMap is the support action bar, this clears the menu filled in
          // onCreateOptionsMenu before loading the list variant.
          binding.tbMap.menu.clear()
          binding.tbMap.inflateMenu(R.menu.menu_map_list)
          startFragment(QrMapListFragment())
            true
        }
        R.id.action_map -> {
            binding.tbMap.menu.clear()
            binding.tbMap.inflateMenu(R.menu.menu_map)
            startFragment(QrMapFragment())
            true
        }
        else ->{
            super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        finish()
    }

    class Builder(private val context: Context){

        fun build() : Intent {
            return Intent(context, QrMapBaseActivity::class.java)
        }

    }



}
