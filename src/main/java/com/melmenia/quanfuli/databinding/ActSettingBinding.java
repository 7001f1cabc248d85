/*
 * Binds the settings layout R.layout.act_setting. inflate builds the tree and passes it to bind.
 * bind resolves thirteen child views (one ImageView, seven LinearLayoutCompat rows, four TextViews
 * and one plain View) and stores them with the ConstraintLayout root in final public fields.
 * Creation either succeeds with every view present or throws naming the first id it could not
 * find, so code holding a binding never has to null-check its fields.
 */
package com.melmenia.quanfuli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmenia.quanfuli.R;

/**
 * Fields are assigned once in the private constructor and never reassigned, so one binding always
 * refers to the same view instances.
 */
public final class ActSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayoutCompat lltAboutUs;

  @NonNull
  public final LinearLayoutCompat lltBb;

  @NonNull
  public final LinearLayoutCompat lltPhone;

  @NonNull
  public final LinearLayoutCompat lltSjhh;

  @NonNull
  public final LinearLayoutCompat lltVersion;

  @NonNull
  public final LinearLayoutCompat lltYhxy;

  @NonNull
  public final LinearLayoutCompat lltYsxy;

  @NonNull
  public final TextView tvBtnLogout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any widget carrying the v_bg id satisfies the lookup.
   */
  @NonNull
  public final View vBg;

  /**
   * Private so that only bind, after every lookup has succeeded, can construct a binding.
   */
  private ActSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayoutCompat lltAboutUs, @NonNull LinearLayoutCompat lltBb,
      @NonNull LinearLayoutCompat lltPhone, @NonNull LinearLayoutCompat lltSjhh,
      @NonNull LinearLayoutCompat lltVersion, @NonNull LinearLayoutCompat lltYhxy,
      @NonNull LinearLayoutCompat lltYsxy, @NonNull TextView tvBtnLogout, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvTitle, @NonNull View vBg) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lltAboutUs = lltAboutUs;
    this.lltBb = lltBb;
    this.lltPhone = lltPhone;
    this.lltSjhh = lltSjhh;
    this.lltVersion = lltVersion;
    this.lltYhxy = lltYhxy;
    this.lltYsxy = lltYsxy;
    this.tvBtnLogout = tvBtnLogout;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  /**
   * Narrows ViewBinding's View return type to the ConstraintLayout the root was cast to in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself. Attachment happens only through the explicit addView,
   * which dereferences parent, so passing true with a null parent fails with NullPointerException.
   */
  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks are ordered as the fields are declared. If, say, llt_bb and tv_name are both absent,
   * the block exits at llt_bb, the earlier lookup, and only that id is reported.
   */
  @NonNull
  public static ActSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // iv_back and tv_phone are also ids in other layouts. Each lookup is scoped to this
      // rootView, so the shared ids do not clash.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llt_about_us;
      LinearLayoutCompat lltAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (lltAboutUs == null) {
        break missingId;
      }

      id = R.id.llt_bb;
      LinearLayoutCompat lltBb = ViewBindings.findChildViewById(rootView, id);
      if (lltBb == null) {
        break missingId;
      }

      id = R.id.llt_phone;
      LinearLayoutCompat lltPhone = ViewBindings.findChildViewById(rootView, id);
      if (lltPhone == null) {
        break missingId;
      }

      id = R.id.llt_sjhh;
      LinearLayoutCompat lltSjhh = ViewBindings.findChildViewById(rootView, id);
      if (lltSjhh == null) {
        break missingId;
      }

      id = R.id.llt_version;
      LinearLayoutCompat lltVersion = ViewBindings.findChildViewById(rootView, id);
      if (lltVersion == null) {
        break missingId;
      }

      id = R.id.llt_yhxy;
      LinearLayoutCompat lltYhxy = ViewBindings.findChildViewById(rootView, id);
      if (lltYhxy == null) {
        break missingId;
      }

      id = R.id.llt_ysxy;
      LinearLayoutCompat lltYsxy = ViewBindings.findChildViewById(rootView, id);
      if (lltYsxy == null) {
        break missingId;
      }

      id = R.id.tv_btn_logout;
      TextView tvBtnLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnLogout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The root cast can still fail if
      // the layout's top element is not a ConstraintLayout.
      return new ActSettingBinding((ConstraintLayout) rootView, ivBack, lltAboutUs, lltBb,
          lltPhone, lltSjhh, lltVersion, lltYhxy, lltYsxy, tvBtnLogout, tvName, tvPhone, tvTitle,
          vBg);
    }
    // Builds the message from id as it stood when the block was left, which is always the id of
    // the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
