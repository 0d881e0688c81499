/*
 * A Glide transformation that returns an outWidth by outHeight bitmap. The source is drawn through
 * a shader that scales and centres it to cover the whole target, and a rounded rectangle paints
 * the result. The corners chosen by setExceptCorner are then painted over with square patches from
 * the same shader. getId folds the radius and the four flags into the cache key, so different
 * settings produce separate cache entries.
 */
package com.lanlevio.travel_broadband.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 图片圆角：把图片居中裁剪成目标大小，四角按 radius 画成圆角；setExceptCorner 指定的角保持直角。
 */
public class CornerTransform extends BitmapTransformation {

    /**
     * Corner radius in pixels, the same unit as outWidth and outHeight.
     */
    private float radius;
    private boolean exceptLeftTop, exceptRightTop, exceptLeftBottom, exceptRightBottom;

    public CornerTransform(Context context, float radius) {
        super(context);
        this.radius = radius;
    }

    /**
     * 传 true 的角不做圆角
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.exceptLeftTop = leftTop;
        this.exceptRightTop = rightTop;
        this.exceptLeftBottom = leftBottom;
        this.exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // A pooled bitmap of the right size is reused when Glide has one; the pool may return
        // null, in which case a new one is created.
        Bitmap bitmap = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        }
        // Scales the source to cover the whole target and centres it, like centerCrop.
        float scale = Math.max((float) outWidth / toTransform.getWidth(), (float) outHeight / toTransform.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Example: a 100x50 source and an 80x80 target give scale = max(0.8, 1.6) = 1.6. The
        // scaled size is 160x80, and the shift is ((80-160)/2, 0) = (-40, 0), which trims 40 px
        // from each side.
        matrix.postTranslate((outWidth - toTransform.getWidth() * scale) / 2f,
                (outHeight - toTransform.getHeight() * scale) / 2f);
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setShader(shader);

        Canvas canvas = new Canvas(bitmap);
        // Both radii are equal, so every corner is a quarter circle of radius.
        canvas.drawRoundRect(new RectF(0, 0, outWidth, outHeight), radius, radius, paint);
        // 被排除的角再用直角矩形盖住
        if (exceptLeftTop) {
            // The patch uses the same shader paint, so it fills the radius-sized corner square
            // with the matching image pixels and turns that corner square again.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (exceptRightTop) {
            canvas.drawRect(outWidth - radius, 0, outWidth, radius, paint);
        }
        if (exceptLeftBottom) {
            canvas.drawRect(0, outHeight - radius, radius, outHeight, paint);
        }
        if (exceptRightBottom) {
            canvas.drawRect(outWidth - radius, outHeight - radius, outWidth, outHeight, paint);
        }
        return bitmap;
    }

    @Override
    public String getId() {
        // The id keys Glide's cache, so it names the radius and the square corners.
        return "CornerTransform" + radius + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBottom;
    }
}
