// Stand-in for PhotoView's OnOutsidePhotoTapListener (library not served).
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {

    /** A single tap landed on the view but outside the drawn image. */
    void onOutsidePhotoTap(ImageView imageView);
}
