// Stand-in for BGAQRCode's QRCodeView (library not served): the scanner view. This machine has no
// camera, so the view only keeps the state its calls set.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;

public abstract class QRCodeView extends FrameLayout {
    private final ScanBoxView mScanBoxView;
    private Delegate mDelegate;
    private boolean mCameraStarted;
    private boolean mSpotting;
    private boolean mQRCodeStyle;
    private BarcodeType mBarcodeType;
    private List<String> mFormats;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScanBoxView = new ScanBoxView(context);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    public void changeToScanQRCodeStyle() {
        mQRCodeStyle = true;
    }

    /** Sets the codes to look for; formats narrows them down (null: all of the type). */
    public void setType(BarcodeType barcodeType, List<String> formats) {
        mBarcodeType = barcodeType;
        mFormats = formats;
    }

    public void startCamera() {
        mCameraStarted = true;
    }

    public void stopCamera() {
        mSpotting = false;
        mCameraStarted = false;
    }

    public void startSpotAndShowRect() {
        mSpotting = true;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    public boolean isCameraStarted() {
        return mCameraStarted;
    }

    public boolean isSpotting() {
        return mSpotting;
    }

    public boolean isQRCodeStyle() {
        return mQRCodeStyle;
    }

    public BarcodeType getBarcodeType() {
        return mBarcodeType;
    }

    public List<String> getFormats() {
        return mFormats;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();

        void onCameraAmbientBrightnessChanged(boolean isDark);
    }
}
