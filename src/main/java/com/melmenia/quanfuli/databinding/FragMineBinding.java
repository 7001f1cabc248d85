/*
 * Binds R.layout.frag_mine. inflate creates the tree, and bind resolves twelve child views by id
 * and stores them in final public fields. Those views are seven ImageViews, a LinearLayoutCompat,
 * a RecyclerView and three TextViews. Lookups run in declaration order and stop at the first miss,
 * which is reported by resource name in a NullPointerException. A returned binding therefore
 * always has every field set. The root must be a ConstraintLayout for the final cast to succeed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmenia.quanfuli.R;

/**
 * Holds references only. Configuring these views, such as giving rcvSetting an adapter or layout
 * manager, is left to the caller.
 */
public final class FragMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRedPacket;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayoutCompat lltAd;

  @NonNull
  public final RecyclerView rcvSetting;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvVip;

  /**
   * Private, so only bind, after all twelve lookups, can create an instance.
   */
  private FragMineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAd,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivLeft, @NonNull ImageView ivRedPacket,
      @NonNull ImageView ivRight, @NonNull ImageView ivTop, @NonNull ImageView ivVip,
      @NonNull LinearLayoutCompat lltAd, @NonNull RecyclerView rcvSetting,
      @NonNull TextView tvOpenVip, @NonNull TextView tvPhone, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.ivAvatar = ivAvatar;
    this.ivLeft = ivLeft;
    this.ivRedPacket = ivRedPacket;
    this.ivRight = ivRight;
    this.ivTop = ivTop;
    this.ivVip = ivVip;
    this.lltAd = lltAd;
    this.rcvSetting = rcvSetting;
    this.tvOpenVip = tvOpenVip;
    this.tvPhone = tvPhone;
    this.tvVip = tvVip;
  }

  /**
   * Returns the ConstraintLayout root that bind cast and stored.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and attachToParent false.
   */
  @NonNull
  public static FragMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the result is the layout's own root, then attaches
   * explicitly. A true flag with a null parent throws at addView.
   */
  @NonNull
  public static FragMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With twelve required views, the reported id is the earliest missing one in this order. For
   * example, if iv_top and tv_vip are both absent, iv_top, the sixth lookup, ends the block and is
   * the one named.
   */
  @NonNull
  public static FragMineBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_red_packet;
      ImageView ivRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPacket == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.llt_ad;
      LinearLayoutCompat lltAd = ViewBindings.findChildViewById(rootView, id);
      if (lltAd == null) {
        break missingId;
      }

      // A RecyclerView is found like any other view; no adapter or layout manager is set here.
      id = R.id.rcv_setting;
      RecyclerView rcvSetting = ViewBindings.findChildViewById(rootView, id);
      if (rcvSetting == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      // tv_phone is also an id in the settings layout. The lookup is scoped to this rootView, so
      // the two do not interfere.
      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root cast can still throw
      // ClassCastException.
      return new FragMineBinding((ConstraintLayout) rootView, ivAd, ivAvatar, ivLeft, ivRedPacket,
          ivRight, ivTop, ivVip, lltAd, rcvSetting, tvOpenVip, tvPhone, tvVip);
    }
    // Converts the id left by the failing lookup into its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
