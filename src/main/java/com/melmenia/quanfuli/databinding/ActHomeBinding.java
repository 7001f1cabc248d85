/*
 * Binds the act_home layout, which holds a CustomNoScrollViewPager plus four bottom navigation
 * entries, home, mine, video and vip. Each entry has an ImageView, a RegularTextView and a plain
 * View, and there are also a bottom navigation view and a separate line view. The inflate
 * overloads inflate the layout and delegate to bind. bind resolves all fifteen children in
 * declaration order and throws on the first one it cannot find. Callers then read the public final
 * fields directly; the binding itself holds no other state.
 */
package com.melmenia.quanfuli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmenia.lib_base.custom.CustomNoScrollViewPager;
import com.melmenia.lib_base.widget.RegularTextView;
import com.melmenia.quanfuli.R;

public final class ActHomeBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Holds the pager typed as CustomNoScrollViewPager. If the layout declares cvp_content as
     * another view class, the lookup's generic assignment fails with a ClassCastException rather
     * than returning null.
     */
    public final CustomNoScrollViewPager cvpContent;

    /**
     * The nav fields come in parallel sets per entry (iv, tv, v), so changing one entry in the
     * layout usually means keeping all three of its IDs in step with this class.
     */
    public final ImageView ivNavHome;

    public final ImageView ivNavMine;

    public final ImageView ivNavVideo;

    public final ImageView ivNavVip;

    public final RegularTextView tvNavHome;

    public final RegularTextView tvNavMine;

    public final RegularTextView tvNavVideo;

    public final RegularTextView tvNavVip;

    public final View vBottomNav;

    public final View vNavHome;

    public final View vNavMine;

    public final View vNavVideo;

    public final View vNavVip;

    /**
     * This field maps to R.id.v_splint_line, which is a different resource from R.id.v_split_line
     * used by the web view layout, so the two IDs must not be swapped.
     */
    public final View vSplintLine;

    /**
     * Private, so the only way to obtain an instance is through bind, which checks every argument
     * for null first. The constructor itself only stores the references.
     */
    private ActHomeBinding(ConstraintLayout rootView, CustomNoScrollViewPager cvpContent,
            ImageView ivNavHome, ImageView ivNavMine, ImageView ivNavVideo, ImageView ivNavVip,
            RegularTextView tvNavHome, RegularTextView tvNavMine, RegularTextView tvNavVideo,
            RegularTextView tvNavVip, View vBottomNav, View vNavHome, View vNavMine,
            View vNavVideo, View vNavVip, View vSplintLine) {
        this.rootView = rootView;
        this.cvpContent = cvpContent;
        this.ivNavHome = ivNavHome;
        this.ivNavMine = ivNavMine;
        this.ivNavVideo = ivNavVideo;
        this.ivNavVip = ivNavVip;
        this.tvNavHome = tvNavHome;
        this.tvNavMine = tvNavMine;
        this.tvNavVideo = tvNavVideo;
        this.tvNavVip = tvNavVip;
        this.vBottomNav = vBottomNav;
        this.vNavHome = vNavHome;
        this.vNavMine = vNavMine;
        this.vNavVideo = vNavVideo;
        this.vNavVip = vNavVip;
        this.vSplintLine = vSplintLine;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params while keeping the
        // returned view the layout root. If attachToParent is true, the root is added to the
        // parent afterwards, still before bind runs.
        View root = inflater.inflate(R.layout.act_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActHomeBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the same order as the constructor parameters. id is overwritten
        // before each search, so when any lookup returns null the break leaves id pointing at that
        // view. For example, if every iv_nav_* view exists but tv_nav_home does not, the exception
        // names tv_nav_home, and the later lookups are never attempted.
        missingId: {
            id = R.id.cvp_content;
            CustomNoScrollViewPager cvpContent = ViewBindings.findChildViewById(rootView, id);
            if (cvpContent == null) {
                break missingId;
            }

            id = R.id.iv_nav_home;
            ImageView ivNavHome = ViewBindings.findChildViewById(rootView, id);
            if (ivNavHome == null) {
                break missingId;
            }

            id = R.id.iv_nav_mine;
            ImageView ivNavMine = ViewBindings.findChildViewById(rootView, id);
            if (ivNavMine == null) {
                break missingId;
            }

            id = R.id.iv_nav_video;
            ImageView ivNavVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivNavVideo == null) {
                break missingId;
            }

            id = R.id.iv_nav_vip;
            ImageView ivNavVip = ViewBindings.findChildViewById(rootView, id);
            if (ivNavVip == null) {
                break missingId;
            }

            id = R.id.tv_nav_home;
            RegularTextView tvNavHome = ViewBindings.findChildViewById(rootView, id);
            if (tvNavHome == null) {
                break missingId;
            }

            id = R.id.tv_nav_mine;
            RegularTextView tvNavMine = ViewBindings.findChildViewById(rootView, id);
            if (tvNavMine == null) {
                break missingId;
            }

            id = R.id.tv_nav_video;
            RegularTextView tvNavVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvNavVideo == null) {
                break missingId;
            }

            id = R.id.tv_nav_vip;
            RegularTextView tvNavVip = ViewBindings.findChildViewById(rootView, id);
            if (tvNavVip == null) {
                break missingId;
            }

            id = R.id.v_bottom_nav;
            View vBottomNav = ViewBindings.findChildViewById(rootView, id);
            if (vBottomNav == null) {
                break missingId;
            }

            id = R.id.v_nav_home;
            View vNavHome = ViewBindings.findChildViewById(rootView, id);
            if (vNavHome == null) {
                break missingId;
            }

            id = R.id.v_nav_mine;
            View vNavMine = ViewBindings.findChildViewById(rootView, id);
            if (vNavMine == null) {
                break missingId;
            }

            id = R.id.v_nav_video;
            View vNavVideo = ViewBindings.findChildViewById(rootView, id);
            if (vNavVideo == null) {
                break missingId;
            }

            id = R.id.v_nav_vip;
            View vNavVip = ViewBindings.findChildViewById(rootView, id);
            if (vNavVip == null) {
                break missingId;
            }

            id = R.id.v_splint_line;
            View vSplintLine = ViewBindings.findChildViewById(rootView, id);
            if (vSplintLine == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeeded. The cast adds one more
            // requirement, that the layout root is a ConstraintLayout.
            return new ActHomeBinding((ConstraintLayout) rootView, cvpContent, ivNavHome, ivNavMine,
                    ivNavVideo, ivNavVip, tvNavHome, tvNavMine, tvNavVideo, tvNavVip, vBottomNav,
                    vNavHome, vNavMine, vNavVideo, vNavVip, vSplintLine);
        }
        // Resolving the name through the root view's resources gives the message the entry name
        // rather than the hexadecimal ID value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
