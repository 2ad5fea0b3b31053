// Stand-in for MVPArms' ImageLoader (library not served). The app only passes it around through
// its components (images are loaded with Glide directly), so it has no members.
package com.jess.arms.http.imageloader;

/**
 * The library's ImageLoader has loadImage and clear, which this class lacks.
 */
public final class ImageLoader {
}
