/*
 * Lays out a section's banners as a two-column image grid built in code. For each banner, init
 * creates an ImageView and adds it to the ConstraintLayout container. It then clones the
 * container's constraints, adds the new view's anchors and applies them back. Columns split at a
 * guideline, and rows stack by anchoring each image below the one two places earlier. A tapped
 * image navigates with the stored NavController; bind only sets the title, showing it when
 * non-empty.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.viewHolders

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.navigation.NavController

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.cysario.appcea.databinding.ItemHomeTypeGridBinding
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.SectionsMapper

import ela.cea.app.common.base.BaseViewHolder
import ela.cea.app.common.util.extension.setMargins

class GridVH(
    val list: List<BannerMapper>,
    itemView: View,
    navController: NavController,
) : BaseViewHolder<SectionsMapper>(itemView) {

    private val binding = ItemHomeTypeGridBinding.bind(itemView)

    init {
        if (list.isNotEmpty()) {
            list.forEachIndexed { index, mapper ->
                val imageView = ImageView(binding.root.context)
                val layout = ConstraintSet()
                // ConstraintSet addresses views by id, and the row anchor below computes a
                // neighbour's id from this one.
                imageView.id = View.generateViewId()
                binding.typeGridContainer.addView(imageView)
                layout.clone(binding.typeGridContainer)

                // Indices 0 and 1 form the first row and get no TOP anchor. Index 0 spans from the
                // container start to the guideline, and 1 from the guideline to the container end,
                // each with a 16 px margin.
                when (index) {
                    0 -> {
                        layout.connect(
                            imageView.id,
                            START,
                            binding.typeGridContainer.id,
                            START,
                            16
                        )
                        layout.connect(imageView.id, END, binding.typeGridGuideline.id, START, 16)
                    }
                    1 -> {
                        layout.connect(
                            imageView.id,
                            START,
                            binding.typeGridGuideline.id,
                            START,
                            16
                        )
                        layout.connect(
                            imageView.id,
                            END,
                            binding.typeGridContainer.id,
                            END,
                            16
                        )
                    }
                    else -> {
                        // The column follows parity: index 4 is even and goes left like index 0,
                        // and index 5 is odd and goes right like index 1.
                        if (index % 2 == 0) {
                            layout.connect(
                                imageView.id,
                                START,
                                binding.typeGridContainer.id,
                                START,
                                16
                            )
                            layout.connect(
                                imageView.id,
                                END,
                                binding.typeGridGuideline.id,
                                START,
                                16
                            )
                        } else {
                            layout.connect(
                                imageView.id,
                                START,
                                binding.typeGridGuideline.id,
                                START,
                                16
                            )
                            layout.connect(
                                imageView.id,
                                END,
                                binding.typeGridContainer.id,
                                END,
                                16
                            )
                        }
                        // Anchor below the image two positions earlier (same column)
                        layout.connect(imageView.id, TOP, (imageView.id) - 2, BOTTOM, 32)
                    }
                }
                // Width 0 means match constraints, so each image fills its column between its
                // START and END anchors, while its height follows the loaded picture.
                layout.constrainWidth(imageView.id, 0)
                layout.constrainHeight(imageView.id, ConstraintSet.WRAP_CONTENT)
                // Applying inside the loop means the next pass re-clones a container that already
                // holds these anchors, so earlier images keep their placement.
                layout.applyTo(binding.typeGridContainer)

                // An image without a URL stays in the layout and still anchors the next image in
                // its column, but gets no picture or click listener.
                mapper?.getAdaptableResolutionImageUrl()?.let {
                    Glide.with(binding.root.context)
                        .load(it)
                        .transition(DrawableTransitionOptions.withCrossFade(500))
                        .into(imageView)
                    imageView.setOnClickListener {
                        navigateToBanner(mapper, navController, itemView, imageView)
                    }
                }
            }

        } else {
            // With no banners, only the container's margins are zeroed; itemView keeps its own.
            binding.typeGridContainer.setMargins(0, 0, 0, 0)
        }
    }

    override fun bind(item: SectionsMapper) {
        item?.let {
            if (it.title.isNullOrEmpty()) return

            binding.typeGridTitle.text = it.title
            binding.typeGridTitle.visibility = View.VISIBLE
        }
    }

    /**
     * Navigation goes through the banner's own navigate with the holder's context.
     */
    private fun navigateToBanner(model: BannerMapper, navController: NavController, itemView: View, imageView: ImageView) {
        model.navigate(navController, itemView.context)
    }
}
