/*
 * Binds the act_contract_kefu layout, exposing its back image, background image and three
 * LinearLayoutCompat rows as typed public fields. Callers use one of the inflate overloads, which
 * inflate act_contract_kefu and pass the root to bind, or call bind on a view they inflated
 * themselves. bind looks up the five children in a fixed order and either builds the binding with
 * all of them or throws, so a caller never sees a partially filled instance.
 */
package com.melmenia.quanfuli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmenia.quanfuli.R;

public final class ActContractKefuBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivBack;

    public final ImageView ivBg;

    public final LinearLayoutCompat lltDhkf;

    public final LinearLayoutCompat lltZixun;

    public final LinearLayoutCompat lltZxkf;

    /**
     * Private, so instances only come from bind, after every view has been checked for null.
     */
    private ActContractKefuBinding(ConstraintLayout rootView, ImageView ivBack, ImageView ivBg,
            LinearLayoutCompat lltDhkf, LinearLayoutCompat lltZixun, LinearLayoutCompat lltZxkf) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.lltDhkf = lltDhkf;
        this.lltZixun = lltZixun;
        this.lltZxkf = lltZxkf;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActContractKefuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActContractKefuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false even when attachToParent is true. The parent only shapes the
        // layout params here, and the explicit addView below does the attaching, so bind always
        // receives the layout's own root.
        View root = inflater.inflate(R.layout.act_contract_kefu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActContractKefuBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this labelled block early is the only path to the throw. id always holds the ID
        // of the lookup that just failed, because it is assigned before each search.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.llt_dhkf;
            LinearLayoutCompat lltDhkf = ViewBindings.findChildViewById(rootView, id);
            if (lltDhkf == null) {
                break missingId;
            }

            id = R.id.llt_zixun;
            LinearLayoutCompat lltZixun = ViewBindings.findChildViewById(rootView, id);
            if (lltZixun == null) {
                break missingId;
            }

            id = R.id.llt_zxkf;
            LinearLayoutCompat lltZxkf = ViewBindings.findChildViewById(rootView, id);
            if (lltZxkf == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new ActContractKefuBinding((ConstraintLayout) rootView, ivBack, ivBg, lltDhkf,
                    lltZixun, lltZxkf);
        }
        // getResourceName turns the numeric ID into a readable package:type/name string, so the
        // exception names the missing view instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
