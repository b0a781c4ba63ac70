/*
 * A holder with no bind step; the footer shows its inflated layout as it is.
 */
package com.cysario.appcea.refactoring.platform.components.productFiniteGrid.adapter

import android.view.View

class LoadingViewHolder constructor(itemView: View) : FiniteScrollStateViewHolder(
    itemView = itemView
)
