/*
 * Produces shareable images: captureView renders a laid-out view into a bitmap of its own size,
 * and wrapWithBackground pastes such a bitmap, enlarged 1.3 times and centred, onto a solid-colour
 * 375 by 667 dp canvas.
 */
package com.evtara.sy.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.view.View;

public class ScreenShoot {
    /*截屏功能*/
    public static Bitmap captureView(View view){
        // Size comes from the last layout; a view not yet measured has 0 width or height, and
        // createBitmap throws on that.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;

    }
    /**
     * 加背景
     */
    public static Bitmap wrapWithBackground(Bitmap bitmap){
        if (bitmap == null){
            return bitmap;
        }
        Bitmap background = Bitmap.createBitmap(DensityUtil.dp2px(375.0F), DensityUtil.dp2px(667.0F), Bitmap.Config.ARGB_8888);
        background.eraseColor(Color.parseColor("#1D52FF"));

        int bgWidth = background.getWidth();
        int bgHeight = background.getHeight();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();


        Bitmap newBitmap = Bitmap.createBitmap(bgWidth,bgHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(newBitmap);
            PaintFlagsDrawFilter pdf = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG |Paint.FILTER_BITMAP_FLAG);
            canvas.setDrawFilter(pdf);
            //背景
            canvas.drawBitmap(background, 0,0, null);
            // save and restore confine the scale to the pasted image, leaving the background drawn
            // at full size.
            canvas.save();
            //缩放比例决定最后生成的图片大小
            float scale = 1.3f;
            // Scaling about the canvas centre keeps the centred image centred: on a 1000x1800 px
            // canvas a 600x1000 bitmap drawn at (200,400) ends up 780x1300, spanning x 110 to 890.
            canvas.scale(scale, scale, bgWidth / 2.0F, bgHeight / 2.0F);
            canvas.drawBitmap(bitmap, (bgWidth - bitmapWidth) / 2.0F,(bgHeight - bitmapHeight) / 2.0F, null);
            canvas.restore();
        } catch (Exception e) {
            // Any drawing failure yields null rather than a partial image.
            newBitmap = null;
            e.printStackTrace();
        }
        return newBitmap;
    }


}
