/*
 * Renders a string as a black-on-white QR code bitmap of a configurable pixel size. createQRImage
 * asks ZXing's QRCodeWriter for a module matrix already scaled to width by height. It copies that
 * matrix pixel by pixel into an ARGB array and hands the array to a new Bitmap. A size set through
 * setSize applies to every later call on the same object.
 */
package com.android.baselibrary.util;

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
 * 生成二维码图片（黑码白底）
 */
public class CreateQRImage {

    private int width = 500;
    private int height = 500;

    /**
     * 图片的像素宽高，默认 500×500
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * 把 content（网址、券码等）编成二维码；content 为空或编码失败时返回 null
     */
    public Bitmap createQRImage(String content) {
        if (content == null || content.length() == 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H is the highest redundancy ZXing offers, so the code stays readable when
            // partly covered, at the cost of a denser pattern.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // Margin counts the quiet-zone modules around the symbol; 1 keeps the white border
            // thin.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Row-major layout: pixel (x, y) goes to index y * width + x, which matches the stride
            // of width passed to setPixels below.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
