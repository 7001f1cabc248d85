package com.melmenia.lib_base.component;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module, from which Glide's annotation processor writes GlideApp.
 */
@GlideModule
public final class BaseAppGlideModule extends AppGlideModule {
}
