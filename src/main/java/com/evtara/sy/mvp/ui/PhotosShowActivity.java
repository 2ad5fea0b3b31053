/*
 * Full-screen image viewer: it reads a start position and a list of ImgOptionEntity items from the
 * intent, builds one PhotoView per image URL, and pages through them with an adapter that hands
 * out those same views. Each entity also carries the on-screen bounds of its thumbnail, which are
 * copied into the thumb fields for the current page. On first draw the current photo grows from
 * those thumbnail bounds to full size while the black background fades in. A back press, a tap on
 * the photo or a tap outside it runs the reverse, then finishes without a window transition.
 */
package com.evtara.sy.mvp.ui;

import android.animation.ObjectAnimator;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.evtara.sy.R;
import com.evtara.sy.constant.ImgOptionEntity;
import com.evtara.sy.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class PhotosShowActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    public ViewPager imgListVp;
    public TextView imageNumTv;
    public RelativeLayout bgRl;

    /**
     * The same drawable is set as bgRl's background, so the entrance animator can fade its alpha
     * from 0 to 255.
     */
    public ColorDrawable backgroundDrawable;
    /**
     * Holds one view per image, in intent order; the adapter adds and removes these exact
     * instances, so loaded images survive paging.
     */
    public List<PhotoView> photoViews;
    public int currentPosition;
    /**
     * Screen bounds of the current page's thumbnail; onPageSelected refreshes them when the page
     * changes.
     */
    public int thumbTop;
    public int thumbLeft;
    public int thumbWidth;
    public int thumbHeight;
    public ArrayList<ImgOptionEntity> imageOptions;
    /**
     * Offset and scale that map the full-size photo onto its thumbnail; they are recomputed before
     * each animation.
     */
    public int startTranslationX;
    public int startTranslationY;
    public float startScaleX;
    public float startScaleY;
    public PhotoView currentPhoto;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // layout resource of this screen
        return R.layout.activity_photos_show;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // background color resource
        backgroundDrawable = new ColorDrawable(ContextCompat.getColor(this, R.color.photo_bg_black));
        bgRl.setBackground(backgroundDrawable);

        initView();
    }

    public final void initView() {
        photoViews = new ArrayList<>();

        // The position defaults to 0 and indexes both imageOptions and photoViews, so it must be
        // below the list size.
        currentPosition = getIntent().getIntExtra("position", 0);
        imageOptions = getIntent().getParcelableArrayListExtra("urls");
        if (imageOptions != null && !imageOptions.isEmpty()) {
            ImgOptionEntity imgOptionEntity = imageOptions.get(currentPosition);
            thumbTop = imgOptionEntity.getTop();
            thumbLeft = imgOptionEntity.getLeft();
            thumbWidth = imgOptionEntity.getWidth();
            thumbHeight = imgOptionEntity.getHeight();

            // The counter is 1-based: position 2 of 5 images reads 3/5.
            imageNumTv.setText((currentPosition + 1) + "/" + imageOptions.size());
            for (int i = 0; i < imageOptions.size(); i++) {
                addPhoto(imageOptions.get(i).getImgUrl());
            }

            if (imageOptions.size() == 1) {
                imageNumTv.setVisibility(View.GONE);
            }else {
                imageNumTv.setVisibility(View.VISIBLE);

            }

        }

        ImageListAdapter imageListAdapter = new ImageListAdapter();
        imgListVp.setAdapter(imageListAdapter);
        // setOnPageChangeListener replaces any earlier listener rather than adding another one.
        imgListVp.setOnPageChangeListener(this);

        imgListVp.setCurrentItem(currentPosition);

        // With no urls in the intent photoViews is empty, so no entrance animation runs and
        // currentPhoto stays null, which makes a back press simply close the screen.
        if (!photoViews.isEmpty()) {
            currentPhoto = photoViews.get(currentPosition);
            currentPhoto.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // The listener is removed first, so the measurement and animation run
                            // only once, on the first frame after layout, when the size and screen
                            // location are real.
                            currentPhoto.getViewTreeObserver().removeOnPreDrawListener(this);
                            // Figure out where the thumbnail and full size versions are, relative
                            // to the screen and each other
                            int[] screenLocation = new int[2];
                            currentPhoto.getLocationOnScreen(screenLocation);
                            // Example: a 200x150 thumbnail at (40, 300) and a 1080x810 photo at
                            // (0, 600) give a translation of (40, -300) and a scale of about 0.185
                            // on both axes; with the pivot at the top-left corner, this places the
                            // photo exactly over the thumbnail.
                            startTranslationX = thumbLeft - screenLocation[0];
                            startTranslationY = thumbTop - screenLocation[1];
                            startScaleX = (float) thumbWidth / currentPhoto.getWidth();
                            startScaleY = (float) thumbHeight / currentPhoto.getHeight();


                            // Run the entrance animation
                            animateIn(new Runnable() {
                                @Override
                                public void run() {

                                }
                            });
                            // Returning true lets this frame draw, already showing the thumbnail
                            // transform that animateIn has set.
                            return true;
                        }
                    });

        }

    }

    public final void addPhoto(String imgUrl) {
        PhotoView photoView = new PhotoView(this);
        GlideUtil.loadImage(this, imgUrl, photoView);
        // Both taps go through onBackPressed, so closing always uses the exit animation.
        photoView.setOnClickListener(view -> onBackPressed());
        photoView.setOnOutsidePhotoTapListener(imageView -> onBackPressed());
        photoViews.add(photoView);
    }

    public class ImageListAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only the view is detached; it stays in photoViews, and instantiateItem later adds
            // the same view back.
            container.removeView(photoViews.get(position));
        }

        @Override
        public int getCount() {
            return photoViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(photoViews.get(position));
            return photoViews.get(position);

        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page object is the view itself, so identity is enough to match them.
            return view == o;
        }
    }


    @Override
    public void onBackPressed() {
        // With no image shown there is nothing to shrink back; the viewer just closes.
        if (currentPhoto == null) {
            super.onBackPressed();
            return;
        }
        // The measurement is taken again because after swiping, the current page and its thumbnail
        // can differ from those of the entrance.
        int[] screenLocation = new int[2];
        currentPhoto.getLocationOnScreen(screenLocation);
        startTranslationX = thumbLeft - screenLocation[0];
        startTranslationY = thumbTop - screenLocation[1];
        startScaleX = (float) thumbWidth / currentPhoto.getWidth();
        startScaleY = (float) thumbHeight / currentPhoto.getHeight();

        animateOut(new Runnable() {
            @Override
            public void run() {
                finish();
                // With zero transition resources, finish shows no default close animation, so the
                // shrink back onto the thumbnail is the last thing seen.
                overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps currentPhoto and the thumbnail bounds on the visible page, so the exit animation
        // targets that page's thumbnail.
        currentPhoto = photoViews.get(position);
        if (imageOptions != null && !imageOptions.isEmpty()) {
            ImgOptionEntity imgOptionEntity = imageOptions.get(position);
            thumbTop = imgOptionEntity.getTop();
            thumbLeft = imgOptionEntity.getLeft();
            thumbWidth = imgOptionEntity.getWidth();
            thumbHeight = imgOptionEntity.getHeight();

            imageNumTv.setText((position + 1) + "/" + imageOptions.size());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * scale & translate 回来原始位置
     *
     * @param endAction 写在这个属性动画后还需要处理的事
     */
    public final void animateIn(Runnable endAction) {
        // The pivot sits at the top-left corner, so scaling keeps the same corner that the
        // translation is measured to. The photo starts over the thumbnail and decelerates into its
        // laid-out place over 150 ms, and endAction runs when it finishes.
        currentPhoto.setPivotX(0);
        currentPhoto.setPivotY(0);
        currentPhoto.setScaleX(startScaleX);
        currentPhoto.setScaleY(startScaleY);
        currentPhoto.setTranslationX(startTranslationX);
        currentPhoto.setTranslationY(startTranslationY);

        DecelerateInterpolator sDecelerator = new DecelerateInterpolator();

        currentPhoto.animate().setDuration(150).scaleX(1).scaleY(1)
                .translationX(0).translationY(0).setInterpolator(sDecelerator)
                .withEndAction(endAction);

        // The background fades in over the same 150 ms as the photo moves.
        ObjectAnimator anim = ObjectAnimator.ofInt(backgroundDrawable, "alpha", 0, 255);
        anim.setDuration(150);
        anim.start();
    }
    /**
     * scale & translate 脱离原始位置
     *
     * @param endAction 写在这个属性动画后还需要处理的事
     */
    public final void animateOut(Runnable endAction) {
        // The photo starts from its untransformed layout position and accelerates toward the
        // thumbnail transform over 150 ms; endAction runs when it arrives.
        currentPhoto.setPivotX(0);
        currentPhoto.setPivotY(0);
        currentPhoto.setScaleX(1);
        currentPhoto.setScaleY(1);
        currentPhoto.setTranslationX(0);
        currentPhoto.setTranslationY(0);

        AccelerateInterpolator sInterpolator = new AccelerateInterpolator();
        currentPhoto.animate()
                .setDuration(150)
                .scaleX(startScaleX).scaleY(startScaleY)
                .translationX(startTranslationX)
                .translationY(startTranslationY)
                .setInterpolator(sInterpolator)
                .withEndAction(endAction);


    }

}
