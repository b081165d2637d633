/*
 * Renders any text as a 400 × 400 black-and-white QR code and shows it in the given ImageView.
 */
package com.talrorel.water.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class QRUtils {
    private static final int SIZE = 400;

    /**
     * ZXing encodes the content into a BitMatrix. The loop copies it row by row into a flat array
     * at index y*SIZE+x; for example, x=5, y=2 lands at 805. setPixels then reads that array with
     * a stride of SIZE into an ARGB_8888 bitmap. If encoding fails, the stack trace is printed and
     * the view keeps its old image. The bitmap is set on the view directly, so call this on the
     * thread that owns the view.
     */
    public void createQRImage(String content, ImageView imageView) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE);
            int[] pixels = new int[SIZE * SIZE];
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, SIZE, 0, 0, SIZE, SIZE);
            imageView.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }
}
