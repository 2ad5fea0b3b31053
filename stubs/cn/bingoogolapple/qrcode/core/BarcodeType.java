// Stand-in for BGAQRCode's BarcodeType (library not served): which codes the scanner looks for.
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    /**
     * Only ALL is defined here; the library's BarcodeType also has values such as ONE_DIMENSION,
     * TWO_DIMENSION and ONLY_QR_CODE.
     */
    ALL
}
