/*
 * Wraps the act_common_webview layout so callers get typed references to its back image, title
 * text, split line and WebView instead of looking views up by ID. Both inflate overloads end in
 * bind, and bind can also take a root that is already inflated. It resolves each required child
 * once and fails at once if any is absent, so a built instance holds four non-null views.
 */
package com.melmenia.quanfuli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmenia.quanfuli.R;

public final class ActCommonWebviewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivBack;

    public final TextView tvTitle;

    public final View vSplitLine;

    public final WebView wvContent;

    private ActCommonWebviewBinding(ConstraintLayout rootView, ImageView ivBack, TextView tvTitle,
            View vSplitLine, WebView wvContent) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.vSplitLine = vSplitLine;
        this.wvContent = wvContent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActCommonWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActCommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done separately below, so the call returns the inflated view rather than
        // the parent.
        View root = inflater.inflate(R.layout.act_common_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActCommonWebviewBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so breaking out of this block leaves id
        // naming the first missing view in lookup order. For example, if iv_back is found but
        // tv_title is not, id holds R.id.tv_title when control reaches the throw.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_split_line;
            View vSplitLine = ViewBindings.findChildViewById(rootView, id);
            if (vSplitLine == null) {
                break missingId;
            }

            id = R.id.wv_content;
            WebView wvContent = ViewBindings.findChildViewById(rootView, id);
            if (wvContent == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // fails here with a ClassCastException.
            return new ActCommonWebviewBinding((ConstraintLayout) rootView, ivBack, tvTitle,
                    vSplitLine, wvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
