/*
 * Extends Glide's AppGlideModule without overriding anything, leaving every option at default.
 */
package com.evtara.sy.constant;

import com.bumptech.glide.module.AppGlideModule;

public class GlideConfiguration extends AppGlideModule {
}
