/*
 * Shows the logged-in user's wishlist as a two-column product grid, or a sessionless prompt that
 * leads to login. On create, configureScreen picks the mode and, when logged in, asks
 * WishlistPresenter to load; the presenter answers through showSuccessList, showEmptyList or
 * showError. A removal runs from the adapter's heart tap to a confirm sheet driven by
 * WishlistRemoveListener, then to the presenter, and back through showSuccessRemoveProduct to
 * removeFromAdapter. After a session-expiry login, onActivityResult resumes the interrupted flow,
 * and removed product ids are handed back to the calling activity on back.
 */
package com.cysario.appcea.ui.activity.wishlist

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import br.com.pelnenia.core.navigation.CrossModuleNavigationHelper
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityWishlistBinding
import com.cysario.appcea.domian.model.ProductsViewModel
import com.cysario.appcea.domian.model.wishlist.Wishlist
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.activity.pdp.PdpActivity
import com.cysario.appcea.ui.adapter.showcase.ProductsListAdapter
import com.cysario.appcea.ui.fragment.CABottomSheetDialogFragment
import com.cysario.appcea.util.IntentUtils
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.TrackingError
import com.cysario.appcea.util.volley.onSessionExpired.OnSessionExpired
import kotlin.LazyThreadSafetyMode

class WishlistActivity : CAActivity(), WishlistContract.View {

    /**
     * Rebuilt in showSuccessList each time a non-empty wishlist arrives, and null before that.
     */
    private var adapter: ProductsListAdapter? = null
    private var wishlistRemoved = false

    private val binding: ActivityWishlistBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityWishlistBinding.inflate(layoutInflater)
    }
    /**
     * The presenter gets this activity as both its context and its view, so its callbacks land on
     * the overrides below.
     */
    internal val mPresenter: WishlistContract.Presenter = WishlistPresenter(this, this)

    /**
     * Product ids, as strings, removed while this screen was open; onBackPressed returns them to
     * the caller.
     */
    private val listOfRemovedProducts = ArrayList<String>()
    /**
     * Heart view of the product whose removal is pending; a cancelled re-login and
     * WishlistDismissListener mark it selected again.
     */
    internal var wishlistViewSelected: View? = null
    /**
     * A single instance is passed with every removal request, so dismissals always reach this
     * activity.
     */
    internal val dismissListener = WishlistDismissListener(this)
    private var posProductModified = -1

    /**
     * Runs on create and again on onAuthenticationSucceeded, so a login made from this screen
     * switches it from the sessionless texts to loading the list.
     */
    private fun configureScreen() {
        if (!SessionManager.getInstance(this).isLoggedIn) {
            binding.wishlistTitle.setText(R.string.wishlist_title_sessionless)
            binding.wishlistSubitle.setText(R.string.wishlist_subtitle_sessionless)

            binding.wishlistAction.setTitle(
                R.string.wishlist_action_left_sessionless,
                R.string.wishlist_action_right_sessionless
            )
        } else {
            binding.wishlistEmpty.visibility = View.GONE
            mPresenter.loadWishlist()
        }
    }

    /**
     * Logged out, it records that the user wants the wishlist and opens login for a result; logged
     * in, the empty-list button goes to the main screen instead.
     */
    private fun onClickAction() {
        if (!SessionManager.getInstance(this).isLoggedIn) {
            SessionManager.getInstance(this@WishlistActivity).setWantsWishlist(true)
            val intent = CrossModuleNavigationHelper.navigateToLoginIntent(this)
            // Login starts only when the helper returns an intent; otherwise the tap does nothing.
            intent?.let { startActivityForResult(it, authenticationRequestCode) }
        } else {
            IntentUtils.startMain(this@WishlistActivity, true)
        }
    }

    private fun onWishlistActionClick(view: View) {
        onClickAction()
    }

    private fun removeFromAdapter(position: Int) {
        try {
            val products = adapter!!.list
            if (products != null && products.isNotEmpty()) {
                // The position is clamped to the last index, so with 3 products a reported
                // position of 5 removes index 2.
                val removePos = if (position >= products.size) products.size - 1 else position
                listOfRemovedProducts.add(products[removePos].productId.toString())
                (products as MutableList).removeAt(removePos)
                adapter?.notifyItemRemoved(removePos)
                // Removing the last product switches straight to the empty state.
                if (products.isEmpty()) showEmptyList()
                wishlistRemoved = true
                updateNumberItens(products)
            }
        } catch (e: Exception) {
            TrackingError.send(e)
        }
    }

    /**
     * One product gives "1 item salvo"; any other count, 0 included, gives for example "3 itens
     * salvos".
     */
    private fun updateNumberItens(products: List<ProductsViewModel>) {
        if (products.size == 1) {
            binding.wishlistQuantityFound.text = String.format("1 item salvo")
        } else {
            binding.wishlistQuantityFound.text = String.format(
                "%s itens salvos",
                products.size.toString() + ""
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the login flow started on session expiration
        if (requestCode == 900) {
            // The flow comes from the login result's extras. A missing extra gives DEFAULT, an
            // unknown name is logged and also gives DEFAULT, and no extras at all gives null,
            // which takes the non-removal branch below.
            val flow = data?.extras?.let { bundle ->
                var resolvedFlow = OnSessionExpired.Flow.DEFAULT
                val value = bundle.getString("EXTRA_SESSION_EXPIRED_FLOW")

                if (value != null) {
                    try {
                        resolvedFlow = OnSessionExpired.Flow.valueOf(value)
                    } catch(e: IllegalArgumentException) {
                        Log.d("BundleExtension", null, e)
                    }
                }
                resolvedFlow
            }

            // For an interrupted removal, a successful login retries it with the position and id
            // the presenter stored; otherwise the heart is reselected because the product stays.
            if (flow == OnSessionExpired.Flow.WISHLIST_REMOVE) {
                if (resultCode == Activity.RESULT_OK) {
                    mPresenter.removeProduct(dismissListener)
                } else {
                    if (wishlistViewSelected != null) {
                        wishlistViewSelected?.isSelected = true
                    }
                }
            } else {
                // Any other flow reloads after a successful login and closes the screen if login
                // was not completed.
                if (resultCode == Activity.RESULT_OK) {
                    mPresenter.loadWishlist()
                } else {
                    finish()
                }
            }
        }
    }

    override fun onAuthenticationSucceeded() {
        configureScreen()
    }

    /**
     * The removed ids are returned only when this activity was started for a result.
     */
    override fun onBackPressed() {
        callingActivity?.let {
            val returnIntent = Intent().apply {
                putStringArrayListExtra(EXTRA_WISH_LIST_PRODUCTS_REMOVED, listOfRemovedProducts)
            }
            setResult(Activity.RESULT_OK, returnIntent)
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        configureScreen()

        binding.wishlistAction.setOnClickListener { view -> onWishlistActionClick(view) }
    }

    override fun onResume() {
        super.onResume()
        // Clears the flag onClickAction sets before login, so it is reset each time this screen
        // comes back to the foreground.
        SessionManager.getInstance(this@WishlistActivity).setWantsWishlist(false)
    }

    override fun showEmptyList() {
        binding.wishlistContent.visibility = View.GONE

        val stringImg = this.getString(R.string.wishlist_heart)
        val subtitle = SpannableString(this.getString(R.string.wishlist_subtitle_session))
        val img: Drawable? = resources.getDrawable(R.drawable.ic_coracao_menor)
        img?.setBounds(0, 0, img.intrinsicWidth, img.intrinsicHeight)
        // The first occurrence of the heart placeholder text in the subtitle is drawn as the heart
        // drawable, aligned to the baseline.
        val start = subtitle.toString().indexOf(stringImg ?: "", 0)
        subtitle.setSpan(ImageSpan(img!!, ImageSpan.ALIGN_BASELINE), start, start + stringImg.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.wishlistSubitle.text = subtitle

        binding.wishlistAction.setTitle(
            R.string.wishlist_action_left_session,
            R.string.wishlist_action_right_session
        )

        binding.wishlistEmpty.visibility = View.VISIBLE
    }

    override fun showError(message: String) {
        showErrorMessage(message)
    }

    override fun showErrorMessage(s: String?) {
        super.showErrorMessage(binding.coordinatorLayout, s)
    }

    override fun showSuccessList(wishlist: Wishlist) {
        val products = wishlist.products

        // A list without an id or without products is treated as empty.
        if (wishlist.id.isNotEmpty() && products.isNotEmpty()) {
            binding.wishlistContent.visibility = View.VISIBLE
            updateNumberItens(products)
            binding.rvWishlist.setHasFixedSize(true)
            val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            binding.rvWishlist.layoutManager = staggeredGridLayoutManager
            // 0 is StaggeredGridLayoutManager.GAP_HANDLING_NONE, so the grid doesn't move items to
            // fill gaps between columns.
            staggeredGridLayoutManager.gapStrategy = 0
            staggeredGridLayoutManager.setAutoMeasureEnabled(true)
            adapter = ProductsListAdapter(products, true)
            adapter?.setOnSelectProductListener(object : ProductsListAdapter.OnSelectProductListener {
                override fun onSelectProduct(position: Int, product: ProductsViewModel) {
                    val intent = PdpActivity.newIntent(this@WishlistActivity, product.productId.toString())

                    // The tapped position is kept before the product page opens with request code
                    // 1000.
                    posProductModified = position

                    startActivityForResult(intent, REQUEST_WISHLIST_PRODUCT)
                }
            })

            adapter?.setWishlistListener(
                object : ProductsListAdapter.WishlistListener {
                    override fun onWishlistRemoveProduct(
                        v: View,
                        position: Int,
                        product: ProductsViewModel
                    ) {
                        wishlistViewSelected = v

                        // Removal waits for the user to confirm in this sheet;
                        // WishlistRemoveListener handles its buttons and dismissal.
                        CABottomSheetDialogFragment.Builder()
                            .title("Tem certeza que deseja excluir este produto da sua lista de desejos?")
                            .left("CANCELAR")
                            .right("CONFIRMAR")
                            .listener(WishlistRemoveListener(v, this@WishlistActivity, position, product))
                            .build()
                            .show(supportFragmentManager, "wishlistDialog")
                    }

                    override fun onWishlistAddProduct(v: View, product: ProductsViewModel) {

                    }
                })

            binding.rvWishlist.adapter = adapter
        } else {
            showEmptyList()
        }
    }

    override fun showSuccessRemoveProduct(position: Int) {
        removeFromAdapter(position)
    }

    companion object {
        const val EXTRA_WISH_LIST_PRODUCTS_REMOVED = "extra_wish_list_products_removed"
        private const val REQUEST_WISHLIST_PRODUCT = 1000
    }
}
