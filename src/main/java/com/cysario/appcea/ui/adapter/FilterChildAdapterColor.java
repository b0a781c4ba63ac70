/*
 * Draws ColorViewModel items as circular swatches and tracks which of them are checked. A swatch's
 * fill comes from its hex value if present, else from an image Glide loads from its link, else
 * from a color guessed from its name; a checked swatch gets a ring background on its frame. Each
 * holder records in colorDrawable that its link image has been handled, so rebinding does not
 * reissue the request, and onViewRecycled clears both the Glide request and that record. Taps
 * update the checked flags, redraw the tapped row and report the model to OnSelectColorListener.
 */
package com.cysario.appcea.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cysario.appcea.R;
import com.cysario.appcea.domian.model.ColorViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FilterChildAdapterColor extends RecyclerView.Adapter<FilterChildAdapterColor.ViewHolder> {

    private List<ColorViewModel> colors;
    private Context context;
    private OnSelectColorListener onSelect;
    private Boolean oneSelect;

    public FilterChildAdapterColor(List<ColorViewModel> colors, Context context, Boolean oneSelect, OnSelectColorListener onSelect) {
        this.colors = colors;
        this.context = context;
        this.onSelect = onSelect;
        this.oneSelect = oneSelect;
    }

    @Override
    public FilterChildAdapterColor.ViewHolder onCreateViewHolder(final ViewGroup parent, final int position) {

        // Inflated with no parent, so the layout root's own layout params are not applied here;
        // the parent is kept only as the view's tag.
        View view = LayoutInflater.from(context).inflate(R.layout.item_child_filter_colors, null);
        view.setTag(parent);
        return new FilterChildAdapterColor.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final ColorViewModel colorViewModel = colors.get(position);

        // The three backgrounds are loaded from resources on each bind and are also used by this
        // row's click handler.
        final Drawable circleBackground = context.getResources().getDrawable(R.drawable.circle_background);
        final Drawable circleGrayBackground = context.getResources().getDrawable(R.drawable.circle_gray_background);
        final Drawable transparentBackground = context.getResources().getDrawable(R.drawable.shape_transparent);

        // Cria um drawable dinâmico (interpretável em tempo de execução)
        GradientDrawable drawable = (GradientDrawable) holder.circleImageViewColor.getBackground();

        // Hex takes precedence over link, and link over name. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse, such as a hex value without its
        // leading '#'.
        if (colorViewModel.getColorHexa() != null) {
            // Define a cor de acordo com o valor hexadecimal do item
            drawable.setColor(Color.parseColor(colorViewModel.getColorHexa()));
            // Only the exact names Branco and Bege get the gray ring border; getName must be
            // non-null here.
            if (colorViewModel.getName().equals("Branco") || colorViewModel.getName().equals("Bege")) {
                holder.border.setBackground(circleGrayBackground);
            } else {
                holder.border.setBackground(transparentBackground);
            }
        } else if (colorViewModel.getLink() != null) {
            // colorDrawable is set once a load for this holder succeeds or fails. Until the holder
            // is recycled, no new request is made, and only the background is painted black.
            if (holder.colorDrawable == null) {
                // Carrega a imagem da cor a partir do link
                String link = colorViewModel.getLink();
                // Both placeholders are replaced literally, so a link containing
                // {os}/{resolution}/ becomes android/dirMDPI/.
                String replacedLink = link.replace("{os}", "android");
                String finalLink = replacedLink.replace("{resolution}", "dirMDPI");

                Glide.with(context).load(finalLink).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure the view shows solid black and the holder records that
                        // fallback; returning false also passes the failure on to the target.
                        holder.circleImageViewColor.setImageDrawable(new ColorDrawable(Color.BLACK));
                        holder.colorDrawable = new ColorDrawable(Color.BLACK);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false leaves it to Glide to set the resource on the view.
                        holder.colorDrawable = holder.circleImageViewColor.getDrawable();
                        return false;
                    }
                }).into(holder.circleImageViewColor);
            } else {
                drawable.setColor(Color.BLACK);
            }
        } else {
            // Fallback when neither hex nor link is set; getColor supplies the name mapping.
            drawable.setColor(getColor(colorViewModel.getColor()));
        }
        // Applied after the fill, so a checked white or beige swatch shows the ring on its frame
        // and loses its gray border.
        if (colorViewModel.isChecked()) {
            holder.frameLayout.setBackground(circleBackground);
            holder.border.setBackground(transparentBackground);
        } else {
            holder.frameLayout.setBackground(transparentBackground);
        }
        holder.frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the category and department lists, single mode always leaves the tapped
                // swatch checked; tapping it again does not clear it.
                if (oneSelect) {
                    for (int i = 0; i < colors.size(); i++) {
                        colors.get(i).setChecked(false);
                    }
                    colors.get(position).setChecked(true);
                    // The rows unchecked here are rebound, so only the tapped swatch keeps a ring.
                    notifyDataSetChanged();
                } else {
                    // In multi mode only the tapped model flips and no other row changes, so no
                    // rebind is requested.
                    if (colorViewModel.isChecked()) {
                        colors.get(position).setChecked(false);
                    } else {
                        colors.get(position).setChecked(true);
                    }
                }

                // This row is redrawn here; in single mode the others are rebound above.
                if (colorViewModel.isChecked()) {
                    holder.frameLayout.setBackground(circleBackground);
                    holder.border.setBackground(transparentBackground);
                } else {
                    holder.frameLayout.setBackground(transparentBackground);
                    if (colorViewModel.getName().equals("Branco") || colorViewModel.getName().equals("Bege")) {
                        holder.border.setBackground(circleGrayBackground);
                    }
                }
                // Reports the model after its checked flag has changed; the listener must be
                // non-null.
                onSelect.onSelectColor(colorViewModel);

            }
        });

    }

    /**
     * Matches lower-cased substrings in this order and returns the first hit, or black if none
     * match. For example, 'Azul Claro' gives BLUE, and 'Verde e Branco' gives GREEN because verde
     * is tested before branco. colorName must be non-null.
     */
    private int getColor(String colorName) {
        int mColor = Color.BLACK;
        if(colorName.toLowerCase().contains("vermelho")){
            mColor = Color.RED;
        }else if(colorName.toLowerCase().contains("verde")){
            mColor = Color.GREEN;
        }else if(colorName.toLowerCase().contains("azul")){
            mColor = Color.BLUE;
        }else if(colorName.toLowerCase().contains("amarelo")){
            mColor = Color.YELLOW;
        }else if(colorName.toLowerCase().contains("branco")){
            mColor = Color.WHITE;
        }else if(colorName.toLowerCase().contains("cinza")){
            mColor = Color.GRAY;
        }else if(colorName.toLowerCase().contains("vinho")){
            mColor = Color.MAGENTA;
        }

        return mColor;

    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        // A recycled holder is bound to another row next, so the image it loaded is dropped and
        // that row's link is requested again.
        Glide.with(context).clear(holder.circleImageViewColor);
        holder.colorDrawable = null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView circleImageViewColor;
        FrameLayout frameLayout;
        FrameLayout border;
        /**
         * Non-null after the link image has loaded or failed for this holder, until it is recycled.
         */
        Drawable colorDrawable;

        public ViewHolder(View itemView) {
            super(itemView);

            circleImageViewColor = (CircleImageView) itemView.findViewById(R.id.civ_filter_color);
            frameLayout = (FrameLayout) itemView.findViewById(R.id.frame_filter_selected_color);
            border = (FrameLayout) itemView.findViewById(R.id.border);

        }
    }

    public interface OnSelectColorListener {
        void onSelectColor(ColorViewModel colorViewModel);

    }

}
