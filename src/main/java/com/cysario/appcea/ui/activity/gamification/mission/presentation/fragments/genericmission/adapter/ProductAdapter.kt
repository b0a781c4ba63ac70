/*
 * RecyclerView adapter listing product items, each with a label and an optional rounded image. A
 * tap keeps a single selection in the shown list: it clears selected on every other product,
 * redraws, and then hands the tapped product to a ClickListener. The tapped item's own flag is not
 * set here and is left to the listener. updateProductList replaces the list and ignores null.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.genericmission.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.platform.extension.setImageUrlWithLoading
import com.cysario.appcea.ui.activity.gamification.mission.data.model.ProductItem

class ProductAdapter(private var productList: List<ProductItem>) :
  RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {

  /**
   * Null until setOnClickListener is called. Without it, a tap still clears the other flags and
   * redraws.
   */
  private var callback: ClickListener? = null

  fun setOnClickListener(callback: ClickListener) {
    this.callback = callback
  }

  fun updateProductList(productList: List<ProductItem>?) {
    productList?.let {
      this.productList = it
      notifyDataSetChanged()
    }
  }

  override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
    holder.bind()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(
      R.layout.gamification_console_product_item,
      null,
      false,
    )
    return ProductViewHolder(view)
  }

  override fun getItemCount(): Int {
    return productList.size
  }


  interface ClickListener {
    fun onClickListener(productItem: ProductItem)
  }

  inner class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val productImage: ImageView = view.findViewById(R.id.productImageView)
    private val productName: TextView = view.findViewById(R.id.productName)

    init {
      view.setOnClickListener {
        val element = productList[adapterPosition]
        // Uses ProductItem equality, so items equal to the tapped one keep their flag.
        for (index in productList) {
          if (index != element) {
            index.selected = false
          }
        }
        // Redraws every row before the listener runs.
        notifyDataSetChanged()
        callback?.onClickListener(element)
      }
    }

    fun bind() {
      // Reads by adapterPosition rather than the position passed to onBindViewHolder.
      val element = productList[adapterPosition]
      // The name is always set. The image is cleared, then loaded only when images is non-null.
      Glide.with(itemView.context).clear(productImage)
      element.images?.let {
        productImage.setImageUrlWithLoading(
          itemView.context,
          it,
          rounded = true,
        )
      }
      productName.text = element.label
    }
  }
}
