/*
 * RecyclerView adapter that shows one row per question, with its title and, when one of its
 * products is selected and has images, that product's image in place of the empty background. Taps
 * on a row go to a ClickListener set after construction. updateBodyParts swaps the list and
 * redraws every row. bodyPart is stored, but bind does not read it.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.genericmission.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cysario.appcea.databinding.GamificationBodyPartItemBinding
import com.cysario.appcea.refactoring.platform.extension.setImageUrl
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Question

class BodyPartsAdapter(
  private var questionList: List<Question>,
  private var bodyPart: String?,
) :
  RecyclerView.Adapter<BodyPartsAdapter.ViewHolder>() {

  /**
   * Null until setOnClickListener is called; taps before that are ignored.
   */
  private var callback: ClickListener? = null

  fun setOnClickListener(callback: ClickListener) {
    this.callback = callback
  }

  /**
   * Both update methods ignore null, keeping the old value and skipping the redraw.
   */
  fun updateBodyPart(bodyPart: String?) {
    bodyPart?.let {
      this.bodyPart = it
      notifyDataSetChanged()
    }
  }

  fun updateBodyParts(productList: List<Question>?) {
    productList?.let {
      this.questionList = it
      notifyDataSetChanged()
    }
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = GamificationBodyPartItemBinding.inflate(
      LayoutInflater.from(parent.context), parent, false
    )
    return ViewHolder(binding)
  }

  override fun getItemCount(): Int {
    return questionList.size
  }

  inner class ViewHolder(
    private val binding: GamificationBodyPartItemBinding,
  ) : RecyclerView.ViewHolder(binding.root) {

    init {
      // Attached once per holder. It reads questionList at tap time, so it follows replaced lists.
      binding.root.setOnClickListener {
        callback?.onQuestionListener(questionList[adapterPosition])
      }
    }

    fun bind() {
      val question = questionList[adapterPosition]
      binding.bodyPartName.text = question.title
      // Holders are recycled, so the image, selected state and background are reset first;
      // otherwise a row could keep the previous question's look.
      Glide.with(itemView.context).clear(binding.imvProduct)
      binding.clImageHolder.isSelected = false
      binding.gpBkgd.isVisible = true
      // Only the first selected product is used. If its images is null, the row keeps the empty
      // look.
      question.item?.find {
        it.selected
      }?.let { product ->
        product.images?.let {
          binding.imvProduct.setImageUrl(
            itemView.context, it
          )
          binding.clImageHolder.isSelected = true
          binding.gpBkgd.isVisible = false
        }
      }
    }
  }

  interface ClickListener {
    fun onQuestionListener(question: Question)
  }
}
