/*
 * Binds R.layout.frag_video. It has the same shape as the home fragment binding: a
 * SmartRefreshLayout and a WebView inside a ConstraintLayout root, both required. inflate builds
 * the tree and hands it to bind, which either returns a fully populated binding or throws, naming
 * the first missing id.
 */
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

public final class FragVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout srlVideo;

  @NonNull
  public final WebView wvContent;

  /**
   * Private constructor; bind is the only creator, and it calls this only after both views were
   * found.
   */
  private FragVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout srlVideo, @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.srlVideo = srlVideo;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is never attached by the inflater itself. addView runs only when attachToParent is
   * true, and parent must then be non-null.
   */
  @NonNull
  public static FragVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * srl_video is looked up before wv_content. With both missing, the message names srl_video.
   */
  @NonNull
  public static FragVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.srl_video;
      SmartRefreshLayout srlVideo = ViewBindings.findChildViewById(rootView, id);
      if (srlVideo == null) {
        break missingId;
      }

      // wv_content also appears in other layouts. Only views under this rootView can satisfy the
      // lookup.
      id = R.id.wv_content;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails if the layout's top element is of another type.
      return new FragVideoBinding((ConstraintLayout) rootView, srlVideo, wvContent);
    }
    // id here is the one whose lookup returned null, turned into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
