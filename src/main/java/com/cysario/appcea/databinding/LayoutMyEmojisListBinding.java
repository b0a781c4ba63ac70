/*
 * Binds the emoji-list layout, whose ConstraintLayout root contains one RecyclerView. inflate
 * produces the root, and bind looks the list up by id, returning a holder of both or throwing if
 * the list is absent.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class LayoutMyEmojisListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvEmojiList;

    private LayoutMyEmojisListBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvEmojiList) {
        this.rootView = rootView;
        this.rvEmojiList = rvEmojiList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMyEmojisListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMyEmojisListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params during inflation; the root is added with addView when
        // attachToParent is true, so true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_my_emojis_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMyEmojisListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With one required view there is a single failure path: a null list breaks out, and the
        // id set just above names it in the exception.
        missingId: {
            id = R.id.rv_emoji_list;
            RecyclerView rvEmojiList = ViewBindings.findChildViewById(rootView, id);
            if (rvEmojiList == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // fails here with ClassCastException.
            return new LayoutMyEmojisListBinding((ConstraintLayout) rootView, rvEmojiList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
