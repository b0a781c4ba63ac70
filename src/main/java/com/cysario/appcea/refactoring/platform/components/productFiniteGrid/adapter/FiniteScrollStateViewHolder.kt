/*
 * A sealed base, so the footer adapter's holders can only be subclasses declared in this package
 * and module.
 */
package com.cysario.appcea.refactoring.platform.components.productFiniteGrid.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class FiniteScrollStateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
