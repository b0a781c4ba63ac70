/*
 * Reads a body-part key, mannequin resources and a JSON list of questions from the launching
 * Intent, then keeps the questions as state that the view renders. Each question groups product
 * items under a mask, and the current bodyPart picks which question's products are shown.
 * Selecting a product marks it in that question and clears the others there. After each change,
 * updateLists pushes the product list, the question list and a continue-button check to the view.
 * getExtras must run before updateBodyPartImage, because mannequinResources is lateinit.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.genericmission.activities

import android.content.Intent
import com.google.gson.Gson
import com.cysario.appcea.ui.activity.gamification.mission.data.model.MannequinResources
import com.cysario.appcea.ui.activity.gamification.mission.data.model.ProductItem
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Question
import com.cysario.appcea.ui.activity.gamification.mission.data.model.toMannequinRes
import com.cysario.appcea.util.CAPresenter

class LookConsolePresenter(
  val mView: LookConsoleContract.View,
) : CAPresenter(), LookConsoleContract.Presenter {

  /**
   * Key compared against each Question.mask. It is null until getExtras or updateBodyPart sets it,
   * and while null no product list is pushed.
   */
  private var bodyPart: String? = null
  private lateinit var mannequinResources: MannequinResources
  /**
   * Stays null when the "product_list" extra is missing. The product selected flags inside it are
   * changed in place.
   */
  private var field: List<Question>? = null

  /**
   * All three fields are set before updateLists, so the first render sees them.
   */
  override fun getExtras(intent: Intent) {
    bodyPart = intent.extras?.getString("type")
    mannequinResources =
      intent.extras?.getString("mannequin").toMannequinRes()
    intent.extras?.getString("product_list")?.let {
      // Gson parses into an array, which is then copied to a list. Malformed JSON throws here.
      field = Gson().fromJson(it, Array<Question>::class.java).toList()
    }
    updateLists()
  }

  /**
   * Items of the first question whose mask equals type, or null when none matches.
   */
  private fun getProductListByType(type: String): List<ProductItem>? {
    return field?.find {
      it.mask == type
    }?.item
  }

  /**
   * A null argument keeps the current part but still refreshes the lists.
   */
  override fun updateBodyPart(bodyPart: String?) {
    bodyPart?.let {
      this.bodyPart = it
    }
    updateLists()
  }

  // True while the number of selected products differs from the number of questions
  private fun shouldLoadNextPart(): Boolean {
    // Example: three questions with a selection in only two give 2 != 3, so true. With no
    // questions, both sides are null, so false and loadNext passes null to setResult.
    return (field?.flatMap {
      it.item?.filter { product ->
        product.selected
      } ?: emptyList()
    }?.size != field?.size)
  }

  override fun loadNext() {
    if (shouldLoadNextPart()) {
      // First question, in list order, with no selected product. The local val shadows the
      // property.
      val next = field?.firstNotNullOfOrNull {
        val field = it.item?.firstOrNull { product ->
          product.selected
        }
        if (field == null) it else null
      }
      next?.let {
        // No navigation happens when that question is already the current part.
        if (it.mask != bodyPart) mView.updateNextField(it)
      }
    } else
      mView.setResult(field)
  }

  override fun getFieldData(): List<Question>? {
    return field
  }

  /**
   * Matching uses ProductItem equality. Questions for other parts are left untouched.
   */
  override fun setProductSelected(product: ProductItem) {
    field?.forEach { question ->
      if (question.mask == bodyPart) {
        question.item?.forEach { currProd ->
          if (currProd == product) {
            currProd.selected = true
            currProd.mask = bodyPart
            currProd.bodyPartId = question.id
          } else {
            currProd.selected = false
            currProd.mask = null
            currProd.bodyPartId = null
          }
        }
      }
    }
    updateLists()
  }

  override fun updateBodyPartImage() {
    // Matching ignores case; null or unknown parts fall back to the top image.
    val image = when (bodyPart?.lowercase() ?: "") {
      "bottom" -> mannequinResources.bottom
      "middle" -> mannequinResources.body
      "top" -> mannequinResources.top
      "face" -> mannequinResources.face
      "shoes" -> mannequinResources.feet
      else -> mannequinResources.top
    }

    mView.updateBodyImage(image)
  }

  private fun shouldEnableContinueButton(): Boolean {
    // Calls enableContinueButton once for each question holding a selected product. It is never
    // disabled here.
    field?.forEach {
      val item = it.item?.firstOrNull {
        it.selected
      }
      if (item != null) {
        mView.enableContinueButton()
      }
    }
    return false
  }

  fun getByTitleByType(): String? {
    return field?.find {
      it.mask == bodyPart
    }?.title
  }

  /**
   * Each push is skipped on its own when its source is null.
   */
  private fun updateLists() {
    bodyPart?.let {
      val productList = getProductListByType(it)
      mView.updateProductList(it, productList)
    }
    field?.let {
      mView.updateQuestionList(it)
    }
    shouldEnableContinueButton()
  }
}
