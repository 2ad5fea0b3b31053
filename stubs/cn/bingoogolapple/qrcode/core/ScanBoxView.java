// Stand-in for BGAQRCode's ScanBoxView (library not served): the scanner's overlay, which shows
// the tip text.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

public class ScanBoxView extends View {
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mTipText = "";

    public ScanBoxView(Context context) {
        super(context);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
    }

    public String getTipText() {
        return mTipText;
    }

    public void setTipText(String tipText) {
        mTipText = tipText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws only the tip text, its lines centred from mid-height down; the library's overlay
        // also draws the scan box with its corners and scan line.
        super.onDraw(canvas);
        float lineHeight = mTextPaint.getFontSpacing();
        float y = getHeight() / 2f;
        for (String line : mTipText.split("\n")) {
            canvas.drawText(line, getWidth() / 2f, y, mTextPaint);
            y += lineHeight;
        }
    }
}
