/*
 * Binds R.layout.diafrg_authorization, whose root is a FrameLayout rather than the
 * ConstraintLayout used by the other layouts in this package. bind finds three TextViews by id,
 * and the binding exists only if all three are present. getRoot and the root cast both use
 * FrameLayout, so the layout's top element must stay a FrameLayout.
 */
package com.melmenia.quanfuli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmenia.quanfuli.R;

public final class DiafrgAuthorizationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvBtnAgree;

  @NonNull
  public final TextView tvBtnCancel;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so every instance has passed bind's three lookups.
   */
  private DiafrgAuthorizationBinding(@NonNull FrameLayout rootView, @NonNull TextView tvBtnAgree,
      @NonNull TextView tvBtnCancel, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvBtnAgree = tvBtnAgree;
    this.tvBtnCancel = tvBtnCancel;
    this.tvContent = tvContent;
  }

  /**
   * Returns FrameLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiafrgAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching, then adds the root to parent only when asked. parent must
   * be non-null in that case.
   */
  @NonNull
  public static DiafrgAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diafrg_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is tv_btn_agree, tv_btn_cancel, tv_content. If the layout lacks only
   * tv_btn_cancel, the first lookup succeeds, the second breaks out, and the message names
   * tv_btn_cancel.
   */
  @NonNull
  public static DiafrgAuthorizationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_btn_agree;
      TextView tvBtnAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnAgree == null) {
        break missingId;
      }

      id = R.id.tv_btn_cancel;
      TextView tvBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout's root type changes, even
      // though all three children were found.
      return new DiafrgAuthorizationBinding((FrameLayout) rootView, tvBtnAgree, tvBtnCancel,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
