package com.melmenia.quanfuli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmenia.quanfuli.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the refresh layout and web view of R.layout.frag_vip; both are non-null after bind.
 */
public final class FragVipBinding implements ViewBinding {
  /**
   * The layout root itself, handed out by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout srlVip;

  @NonNull
  public final WebView wvContent;

  /**
   * Private: instances come only from bind, after each required view has been found.
   */
  private FragVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout srlVip, @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.srlVip = srlVip;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come only from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching is a separate step.
    View root = inflater.inflate(R.layout.frag_vip, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      // Added only after the whole tree is inflated; bind runs on the root either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragVipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // srl_vip is checked before wv_content; a miss on either leaves its id in id for the error.
    missingId: {
      id = R.id.srl_vip;
      // Searches only among rootView's descendants, not rootView itself.
      SmartRefreshLayout srlVip = ViewBindings.findChildViewById(rootView, id);
      if (srlVip == null) {
        break missingId;
      }

      id = R.id.wv_content;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragVipBinding((ConstraintLayout) rootView, srlVip, wvContent);
    }
    // Only reached on a miss; the resource name makes the failure readable.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException, not ClassCastException, is what a missing view gives callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
