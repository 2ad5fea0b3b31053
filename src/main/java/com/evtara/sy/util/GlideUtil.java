/*
 * Wraps Glide loads into an ImageView in a few fixed option sets. The two plain loaders skip a
 * null or empty URL and otherwise load with disk caching off, optionally with a placeholder; the
 * round loaders apply GlideRoundTransform with the given radius and skip the memory cache, either
 * for a URL (again skipping empty ones) or for a drawable resource id. The four short-named public
 * methods only forward to their WithOptions or WithRadius counterparts.
 */
package com.evtara.sy.util;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evtara.sy.view.GlideRoundTransform;

public class GlideUtil {

    public static void loadImage(@NonNull Context context, String url, @NonNull ImageView imageView) {
        loadImageWithOptions(context, url, imageView);
    }

    public static void loadImageWithPlaceholder(@NonNull Context context, String url, @NonNull ImageView imageView, @Nullable int placeholderResId) {
        loadImageWithPlaceholderOptions(context, url, imageView, placeholderResId);
    }

    public static void loadImageWithOptions(@NonNull Context context, @Nullable String url, ImageView imageView) {
        // Returning leaves the view as it is: no placeholder is shown and no earlier request on
        // this view is cleared, so the view keeps whatever it showed before.
        if (url == null || url.isEmpty()) {
            // 处理空或null URL的情况
            return;
        }
        // The memory cache stays on but disk caching is off, so any load not found in memory is
        // fetched from the network again.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadImageWithPlaceholderOptions(@NonNull Context context, @Nullable String url, ImageView imageView, @Nullable int placeholderResId) {
        if (url == null || url.isEmpty()) {
            // 处理空或null URL的情况
            return;
        }
        // Same request as loadImageWithOptions, plus the placeholder shown while the image loads.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(placeholderResId);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }


    /**
     * resId is a drawable resource id; it is autoboxed to Integer for
     * loadRoundResourceWithRadius.
     */
    public static void loadRoundResource(@NonNull Context context, @Nullable int resId, @NonNull ImageView imageView,int radius) {
        loadRoundResourceWithRadius(context,resId,imageView,radius);
    }

    public static void loadRoundImageWithRadius(@NonNull Context context, @Nullable String url, ImageView imageView, @Nullable int placeholderResId, int radius) {
        if (url == null || url.isEmpty()) {
            // 处理空或null URL的情况
            return;
        }
        // No diskCacheStrategy is set here, so Glide's default disk caching applies, unlike the
        // two plain loaders; only the memory cache is skipped.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .placeholder(placeholderResId)
                .centerCrop()
                .transform(new GlideRoundTransform(context,radius));
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadRoundImage(@NonNull Context context, String url, @NonNull ImageView imageView, @Nullable int placeholderResId,int radius) {
        loadRoundImageWithRadius(context,url,imageView,placeholderResId,radius);
    }


    /**
     * Unlike the URL loaders there is no empty check; the Integer goes straight to Glide's
     * resource-id load.
     */
    public static void loadRoundResourceWithRadius(@NonNull Context context, @Nullable Integer resId, ImageView imageView, int radius) {
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .centerCrop()
                .transform(new GlideRoundTransform(context, radius));
        Glide.with(context)
                .load(resId)
                .apply(options)
                .into(imageView);
    }
}
