/*
 * Base for fragments that inflate the layout a subclass names and then hand off to updateUI once
 * the view exists. It can also swap a shimmer placeholder for a content view: showLoading(true)
 * looks both views up by the subclass's ids and shows the shimmer, and either hideLoading(true)
 * hides it and reveals the content.
 */
package ela.cea.app.common.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.facebook.shimmer.ShimmerFrameLayout
import ela.cea.app.common.util.extension.fadeOut
import org.koin.core.component.KoinComponent

abstract class BaseFragment : Fragment(), BaseNavigator, KoinComponent {

    open lateinit var mView: View
    /**
     * Set only by startShimmer, so hideLoading, isShimmerVisible and both stop methods need an
     * earlier showLoading(true).
     */
    private lateinit var vShimmer: ShimmerFrameLayout
    private lateinit var vContent: View

    @LayoutRes
    abstract fun layoutId(): Int

    @IdRes
    abstract fun shimmerLayoutId(): Int?

    @IdRes
    abstract fun contentShimmerLayoutId(): Int?

    abstract fun setHasOptionsMenu(): Boolean

    @SuppressLint("ResourceType")
    private fun startShimmer() {
        // If either id is null, the lookup is skipped and views from an earlier call are reused;
        // on a first call that leaves these lateinit fields unset.
        if (shimmerLayoutId() != null && contentShimmerLayoutId() != null) {
            vShimmer = requireView().findViewById<ShimmerFrameLayout>(shimmerLayoutId()!!)!!
            vContent = requireView().findViewById<View>(contentShimmerLayoutId()!!)!!
        }
        vShimmer.visibility = View.VISIBLE
        vContent.visibility = View.GONE
        vShimmer.startShimmer()
    }

    private fun stopShimmer() {
        vShimmer.apply {
            visibility = View.GONE
            stopShimmer()
        }
        vContent.visibility = View.VISIBLE
    }

    private fun stopShimmerResults(delay: Long = 300, result: () -> Unit) {
        vShimmer.stopShimmer()
        // result goes to fadeOut's callback, while the content view is shown right after fadeOut
        // is called rather than from that callback.
        vShimmer.fadeOut(delay) {
            result()
        }
        vContent.visibility = View.VISIBLE
    }

    abstract fun updateUI(
        savedInstanceState: Bundle?,
    )

    fun showLoading(isShimmer: Boolean) {
        if (isShimmer) {
            startShimmer()
        }
    }

    fun hideLoading(isShimmer: Boolean) {
        if (isShimmer) {
            stopShimmer()
        }
    }

    /**
     * result runs only when isShimmer is true; with false the callback is dropped.
     */
    fun hideLoading(isShimmer: Boolean, delay: Int = 300, result: () -> Unit) {
        if (isShimmer) {
            stopShimmerResults(delay.toLong()) {
                result()
            }
        }
    }

    fun isShimmerVisible(): Boolean {
        return vShimmer.visibility == View.VISIBLE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutResId = layoutId()
        // The no-argument abstract overload supplies the flag for Fragment's own
        // setHasOptionsMenu(Boolean).
        setHasOptionsMenu(setHasOptionsMenu())
        mView = inflater.inflate(layoutResId, container, false)

        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView() already returns mView here, so updateUI may call showLoading.
        updateUI(savedInstanceState)
    }
}
