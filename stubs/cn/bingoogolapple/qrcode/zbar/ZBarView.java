// Stand-in for BGAQRCode's ZBarView (library not served): the scanner view of the layouts.
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZBarView extends QRCodeView {

    /**
     * Decodes nothing here; the library's ZBarView scans the camera frames with ZBar.
     */
    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
