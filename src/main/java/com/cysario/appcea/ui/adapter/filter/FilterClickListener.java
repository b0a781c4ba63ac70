/*
 * Routes a click to one of ten static handlers, chosen by the kind picked at construction, and
 * passes both stored objects and the clicked view. Both objects are held as Object and cast only
 * inside onClick, so the caller must pair each kind with the exact types that branch expects, or
 * the tap throws ClassCastException. Kinds 0 through 8 each name one handler, and any other value
 * takes the default branch.
 */
package com.cysario.appcea.ui.adapter.filter;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.cysario.appcea.domian.model.filter.FilterViewModelChild;
import com.cysario.appcea.domian.model.genericFilter.GenericFilter;
import com.cysario.appcea.domian.model.myMissions.Mission;
import com.cysario.appcea.ui.adapter.gamification.MissionsAdapter;
import com.cysario.appcea.ui.adapter.refinar.RefinarChildCategoryAdapter;
import com.cysario.appcea.ui.adapter.refinar.RefinarChildRowAdapter;
import com.cysario.appcea.ui.adapter.refinar.RefinarChildVisualAdapter;
import com.cysario.appcea.ui.fragment.ScreenImagePageFragment;
import com.cysario.appcea.ui.fragment.ScreenImagePageFragment$onViewCreated$2$1;
import com.cysario.appcea.ui.view.CategoryView;
import com.cysario.appcea.ui.view.bottomselector.adapter.BottomSelectorViewHolder;
import com.cysario.appcea.ui.view.bottomselector.model.BottomSelectorItem;
import com.cysario.appcea.util.CeaSnackbar;

import kotlin.jvm.functions.Function1;

public final class FilterClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public FilterClickListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // In most kinds the model object comes first and the adapter second, for example a
            // FilterViewModelChild with its price adapter here.
            case 0:
                FilterChildPriceAdapter.onPriceClick((FilterViewModelChild) this.first, (FilterChildPriceAdapter) this.second, view);
                return;
            case 1:
                FilterChildSizeAdapter.handleSizeClick((FilterViewModelChild) this.first, (FilterChildSizeAdapter) this.second, view);
                return;
            case 2:
                MissionsAdapter.ViewHolder.onMissionClick((Mission) this.first, (MissionsAdapter) this.second, view);
                return;
            case 3:
                RefinarChildCategoryAdapter.CategoryVH.onCategoryClick((GenericFilter) this.first, (RefinarChildCategoryAdapter) this.second, view);
                return;
            // Kind 4 reverses that order: first is the row adapter and second the GenericFilter,
            // matching the handler's parameter order.
            case 4:
                RefinarChildRowAdapter.RowVH.onRowClick((RefinarChildRowAdapter) this.first, (GenericFilter) this.second, view);
                return;
            case 5:
                RefinarChildVisualAdapter.TagVH.onTagClick((GenericFilter) this.first, (RefinarChildVisualAdapter) this.second, view);
                return;
            // Here second is a plain String that the image handler receives along with its
            // fragment.
            case 6:
                ScreenImagePageFragment$onViewCreated$2$1.onImageClick((ScreenImagePageFragment) this.first, (String) this.second, view);
                return;
            // Here second is a Function1 passed on unchanged to the category view's dispatch.
            case 7:
                CategoryView.dispatchClick((CategoryView) this.first, (Function1) this.second, view);
                return;
            case 8:
                BottomSelectorViewHolder.onItemClick((BottomSelectorViewHolder) this.first, (BottomSelectorItem) this.second, view);
                return;
            // Every kind outside 0 to 8 falls here, where first must be a CeaSnackbar and second a
            // Snackbar.
            default:
                ((CeaSnackbar.Companion) null).onIconClick((CeaSnackbar) this.first, (Snackbar) this.second, view);
                return;
        }
    }
}
