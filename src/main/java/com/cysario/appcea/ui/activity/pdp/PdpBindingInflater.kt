/*
 * Inflates the PDP activity's view binding from that activity's layout inflater on each call, and
 * returns it typed as the generic ViewBinding.
 */
package com.cysario.appcea.ui.activity.pdp

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.cysario.appcea.databinding.ActivityPdpBinding

class PdpBindingInflater(
    private val activity: AppCompatActivity
) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        return ActivityPdpBinding.inflate(activity.layoutInflater)
    }
}
