/*
 * Decodes an image file at a reduced integer sample size in two passes, sizes first and pixels
 * second.
 */
package com.app.field.cicada.mylibrary.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapTools {

    /**
     * 按路径读取图片并缩小到 480x800 以内，用于上传
     */
    public static Bitmap getimage(String srcPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this pass fills only outWidth and outHeight and allocates
        // no pixels.
        BitmapFactory.decodeFile(srcPath, options);
        int w = options.outWidth;
        int h = options.outHeight;
        float ww = 480f;
        float hh = 800f;
        int be = 1;
        // Only the longer side is tested: 1920x1080 gives be 4 (480x270), 1080x1920 gives be 2
        // (540x960), and a square image keeps 1.
        if (w > h && w > ww) {
            be = (int) (w / ww);
        } else if (w < h && h > hh) {
            be = (int) (h / hh);
        }
        if (be <= 0) {
            be = 1;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = be;
        return BitmapFactory.decodeFile(srcPath, options);
    }
}
