/*
 * Renders text as a black-on-white QR code bitmap of the requested size using ZXing.
 * createQrCodeBitmap2 only delegates to it. The result is null for empty text, a size that is not
 * positive, or a ZXing encoding failure.
 */
package com.pelnora.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class QrCodeUtil {
    public static Bitmap createQrCodeBitmap(String url, int width,
                                            int height) {
        if (TextUtils.isEmpty(url) ||
                width <= 0 ||
                height <= 0)
            return null;

        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // A zero margin drops ZXing's default quiet-zone border, so the code reaches the
            // bitmap edges.
            hints.put(EncodeHintType.MARGIN, 0);
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix matrix = writer.encode(url, BarcodeFormat.QR_CODE,
                    width, height, hints);
            int[] pixels = new int[width * height];
            // Pixels are stored row by row, so the module at column i, row j goes to index
            // j*width+i; with width 200, module (3,2) lands at 403. Set modules become opaque
            // black and the rest opaque white.
            for (int i = 0; i < width; i++) {
                for (int j = 0; j < height; j++) {
                    pixels[j * width + i] = matrix.get(i, j) ? 0xFF000000
                            : 0xFFFFFFFF;
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            // The stride equals width because the array holds rows back to back with no padding.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return null;
    }

  public static Bitmap createQrCodeBitmap2(String url, int width,
                                          int height) {
    return createQrCodeBitmap(url, width, height);
  }
}
