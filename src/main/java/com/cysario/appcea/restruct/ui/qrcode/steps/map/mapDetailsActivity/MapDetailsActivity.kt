/*
 * Shows the details of one store. The StoreViewModel that Builder puts in the intent under
 * KEY_STORE is read back in onCreate and handed to StoreDetailFragment as its "store" argument.
 */
package com.cysario.appcea.restruct.ui.qrcode.steps.map.mapDetailsActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.cysario.appcea.R
import com.cysario.appcea.domian.model.StoreViewModel
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.fragment.StoreDetailFragment

class MapDetailsActivity : CAActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map_details)
        // Null when the intent has no extras or no KEY_STORE entry, and that null is still passed
        // on to the fragment.
        val store : StoreViewModel? = intent?.extras?.getParcelable(KEY_STORE)

        val fragment = StoreDetailFragment().apply {
            val bundle = Bundle().apply {
                putParcelable("store",store )
            }
            this.arguments = bundle
        }

        // Replace, not add, so a recreated activity does not stack a second copy over the restored
        // fragment.
        supportFragmentManager.beginTransaction().replace(
                R.id.map_datails_container,
                fragment,
                "store"
        ).commit()
    }

    class Builder(private val context: Context){
        private val params = Bundle()
        fun store(store : StoreViewModel?): Builder {
            params.putParcelable(KEY_STORE,store)
            return this
        }

        fun build(): Intent {
            return Intent(context, MapDetailsActivity::class.java).apply {
                putExtras(params)
            }
        }
    }

    companion object{
        const val KEY_STORE = "KeyStore"
    }
}
