/*
 * Screen that receives a QuizzResult through an intent extra and waits for a tap on its animation
 * view. On that tap, a result whose badge has a title opens CelebrationDialogActivity with the
 * same result and fades over to it. Any other result just closes the screen. Callers build the
 * launching intent with newInstance, which writes the extra under the private key that onCreate
 * reads back.
 */
package com.cysario.appcea.restruct.ui.celebration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityCelebrationBinding
import com.cysario.appcea.restruct.ui.base.BaseActivity
import com.cysario.appcea.restruct.ui.base.BaseViewModel
import com.cysario.appcea.restruct.ui.celebration.dialog.CelebrationDialogActivity
import com.cysario.domain.entity.quizz.QuizzResult
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class CelebrationActivity : BaseActivity() {

    private val celebrationViewModel: CelebrationViewModel by viewModel()

    /**
     * No synchronization is needed, because the binding is touched only from onCreate and the
     * click listener, both of which run on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCelebrationBinding.inflate(layoutInflater)
    }

    private lateinit var data: QuizzResult

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        configureData()
    }

    private fun configureComponents() {
        binding.animation.setOnClickListener {

            // Both the badge and its title must be non-null to show the dialog, so a badge with no
            // title closes the screen instead.
            if (data.badge != null && data.badge?.title != null) {
                openDialog()
            } else finish()
        }
    }

    private fun configureData() {
        // The extra must be present and must be a QuizzResult. The cast runs before the listener
        // is set, so data is initialized before any tap reads it.
        data = intent.getSerializableExtra(KEY_FOR_GET_DATA) as QuizzResult
        configureComponents()
    }

    private fun openDialog() {
        val intent = CelebrationDialogActivity.newInstance(applicationContext, data)
        // Finishing right after the start takes this screen off the back stack, and the fade pair
        // replaces the default transition.
        startActivityForResult(intent, 66)
        overridePendingTransition(R.anim.fadein, R.anim.fadeout)
        finish()
    }

    override fun getBaseViewModel(): BaseViewModel {
        return celebrationViewModel
    }

    companion object {
        private const val KEY_FOR_GET_DATA = "data_result"

        /**
         * Data may be null here. It is stored as a Serializable extra under the same key
         * configureData reads.
         */
        fun newInstance(context: Context, data: QuizzResult?) : Intent {
            return Intent(context, CelebrationActivity::class.java).apply {
                putExtra(KEY_FOR_GET_DATA, data)
            }
        }
    }
}
