/*
 * Lets the user pick products for each body part on a two-list console screen and returns the
 * choices to the fragment that launched it. LookConsolePresenter reads the launch intent and
 * drives the screen through the View callbacks. These callbacks refill the body-part and product
 * adapters, update the title and body image, and enable the continue button. Tapping a product or
 * a body part reports back to the presenter, and continue asks the presenter to move on. setResult
 * then packs the chosen fields as JSON under body_parts and closes the screen.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.genericmission.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.cysario.appcea.R
import com.cysario.appcea.databinding.GamificationConsoleBinding
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.activity.gamification.mission.data.model.ProductItem
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Question
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.genericmission.adapter.BodyPartsAdapter
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.genericmission.adapter.ProductAdapter
import java.util.Locale

class LookConsoleActivity : CAActivity(), ProductAdapter.ClickListener, LookConsoleContract.View, BodyPartsAdapter.ClickListener {

    /**
     * Built lazily without locking, so it must only be touched from the main thread.
     */
    private val binding: GamificationConsoleBinding by lazy(LazyThreadSafetyMode.NONE) {
        GamificationConsoleBinding.inflate(layoutInflater)
    }
    private var mPresenter = LookConsolePresenter(this)
    /**
     * Both adapters start empty and are filled later by the presenter's view callbacks.
     */
    private val productAdapter = ProductAdapter(arrayListOf())
    private val bodyAdapter = BodyPartsAdapter(arrayListOf(), null)

    companion object {
        const val DEFAULT_SCROLL_POSITION = 0
    }

    override fun enableContinueButton() {
        binding.buttonContinue.isEnabled = true
    }

    override fun updateProductList(type: String?, productList: List<ProductItem>?) {
        binding.bodyType.text = mPresenter.getByTitleByType()
        bodyAdapter.updateBodyPart(type)
        productAdapter.updateProductList(productList)
        refreshProductItemToPosition(productList)
        mPresenter.updateBodyPartImage()
    }

    override fun onClickListener(productItem: ProductItem) {
        mPresenter.setProductSelected(productItem)
        binding.buttonContinue.isEnabled = true
    }

    override fun updateBodyImage(bodyImage: Int) {
        binding.ImgBodyType.setImageResource(bodyImage)
    }

    @SuppressLint("NewApi")
    private fun setUpToolbar() {
        binding.toolbar.setNavigationIcon(R.drawable.close_icon)
        binding.toolbar.navigationIcon?.setTint(ContextCompat.getColor(this, R.color.black))
        binding.toolbar.setNavigationOnClickListener {

            // Closing through the toolbar returns without a body_parts extra, the same as cancel.
            setResult(null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.toolbar.navigationIcon?.setTint(ContextCompat.getColor(this, R.color.white))
    }

    private fun  refreshProductItemToPosition(productList: List<ProductItem>?, centerItemSelected: Boolean = false) {
        val vLManager = binding.include.rvProductList.layoutManager as LinearLayoutManager
        // Scrolls back to the start first, so a list with no selected item shows its first
        // product. When several items are selected, the last one wins.
        vLManager.scrollToPosition(DEFAULT_SCROLL_POSITION)

        productList?.forEachIndexed { index, productItem ->
            if (productItem.selected) {
                if (centerItemSelected) {
                    // Centers the selected item: a list 1080 px wide with a 200 px item gives an
                    // offset of 540 - 100 = 440.
                    vLManager.scrollToPositionWithOffset(
                            index,
                            vLManager.width / 2 -  resources.getDimension(R.dimen.img_product_background_width).toInt() / 2
                    )
                } else if (!centerItemSelected) {
                    vLManager.scrollToPosition(index);
                }
            }
        }
    }

    private fun prepareViews() {
        productAdapter.setOnClickListener(this)
        bodyAdapter.setOnClickListener(this)

        binding.include.rvProductList.apply {
            setHasFixedSize(true)
            adapter = productAdapter
        }


        binding.include.rvBodyParts.apply {
            setHasFixedSize(true)
            adapter = bodyAdapter
        }
    }

    private fun setupViews() {
        binding.buttonContinue.setOnClickListener {
            mPresenter.loadNext()
        }
        binding.buttonCancel.setOnClickListener {
            setResult(null)
        }
    }

    override fun setResult(field: List<Question>?) {
        val data = Intent().apply {
            // A null field list leaves the Intent without extras, and the fragment then ignores
            // it.
            field?.let { putExtra("body_parts", Gson().toJson(field)) }; }
        // This calls the framework's two-argument setResult, not this override; the code is
        // RESULT_OK even on cancel.
        setResult(RESULT_OK, data)
        finish();
    }

    override fun updateNextField(field: Question?) {
        // A null field skips the title and mask, but the body image is still refreshed.
        field?.let {
            binding.bodyType.text = it.title?.lowercase(Locale.getDefault())
            mPresenter.updateBodyPart(it.mask)
        }
        mPresenter.updateBodyPartImage()
    }

    override fun updateQuestionList(question: List<Question>?) {
        bodyAdapter.updateBodyParts(question)
    }

    override fun onQuestionListener(question: Question) {
        mPresenter.updateBodyPart(question.mask)
        binding.bodyType.text = question.title
        // Switching body part centers its selected product instead of just scrolling it into view.
        refreshProductItemToPosition(question.item, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setUpToolbar()
        prepareViews()
        setupViews()
        // Runs last, so any view callbacks the presenter triggers find the binding, adapters and
        // listeners already in place.
        mPresenter.getExtras(intent)
    }

}
