/*
 * Builds a black-and-white QR code Bitmap with ZXing. newInstance fixes the side length from 200
 * dp at the screen density. The chainable setters record the content, error-correction level and
 * quiet-zone margin. getQrCode encodes with whatever was set before it is called and copies the
 * BitMatrix into ARGB pixels. Unless the setters change them, the level is L and the margin is 4.
 */
package com.melritix.ketang.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码图片生成（ZXing）：内容、纠错级别、边距，生成黑白 Bitmap。
 */
public class QRCodeHelper {
    /**
     * 二维码边长，单位 dp
     */
    private static final int DEFAULT_SIZE_DP = 200;

    /**
     * Pixel size taken from the context once, in the constructor, and applied to both width and
     * height.
     */
    private final int mSize;
    private String mContent;
    private ErrorCorrectionLevel mErrorCorrectionLevel = ErrorCorrectionLevel.L;
    private int mMargin = 4;

    private QRCodeHelper(Context context) {
        // Density 2.0 gives 400 px, and density 2.625 gives 525 px. The cast truncates any
        // fraction.
        mSize = (int) (DEFAULT_SIZE_DP * context.getResources().getDisplayMetrics().density);
    }

    public static QRCodeHelper newInstance(Context context) {
        return new QRCodeHelper(context);
    }

    public QRCodeHelper setContent(String content) {
        mContent = content;
        return this;
    }

    public QRCodeHelper setErrorCorrectionLevel(ErrorCorrectionLevel level) {
        mErrorCorrectionLevel = level;
        return this;
    }

    /**
     * 边距，单位为二维码模块数
     */
    public QRCodeHelper setMargin(int margin) {
        mMargin = margin;
        return this;
    }

    /**
     * ZXing rejects empty content with an IllegalArgumentException.
     */
    public Bitmap getQrCode() {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets non-ASCII content, such as Chinese text, encode into the code.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, mErrorCorrectionLevel);
        hints.put(EncodeHintType.MARGIN, mMargin);

        BitMatrix matrix;
        try {
            // QRCodeWriter scales the modules to fit mSize and pads the rest with white space.
            matrix = new QRCodeWriter().encode(mContent, BarcodeFormat.QR_CODE, mSize, mSize, hints);
        } catch (WriterException e) {
            // Wraps the checked WriterException so callers need no try block. The cause is kept.
            throw new IllegalStateException("QR code encoding failed", e);
        }

        // The size is read back from the matrix rather than assumed to be mSize, because ZXing can
        // return a larger matrix when the code does not fit.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // A 400 by 400 code needs 160,000 ints, about 640 KB, before the Bitmap copies them.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                // Row-major index: pixel (x, y) sits at y * width + x. Set modules become black
                // and unset ones white.
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals the width because the pixel rows are packed with no gap.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
