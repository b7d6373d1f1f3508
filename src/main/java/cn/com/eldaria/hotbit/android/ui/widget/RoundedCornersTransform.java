/*
 * Converts the dp radius to pixels once, in the constructor, and lets Glide's roundedCorners do
 * the drawing. equals, hashCode and updateDiskCacheKey all depend only on the ID constant and
 * radiusPx. Instances with the same pixel radius therefore share cache entries in memory and on
 * disk, while any other radius gets its own entries.
 */
package cn.com.eldaria.hotbit.android.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/** Glide transformation that rounds an image's corners by a radius given in dp. */
public class RoundedCornersTransform extends BitmapTransformation {
    private static final String ID = "cn.com.eldaria.hotbit.android.ui.widget.RoundedCornersTransform";

    private final int radiusPx;

    public RoundedCornersTransform(Context context, float radiusDp) {
        // Rounded to whole pixels; e.g. 8dp at density 2.75 is 22px.
        this.radiusPx = Math.round(radiusDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The bitmap is rounded at the size Glide passes in; this step itself does not crop or
        // scale to the target size.
        return TransformationUtils.roundedCorners(pool, toTransform, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // The radius is appended as four big-endian bytes after the ID's UTF-8 bytes; changing ID
        // or this layout makes earlier disk cache entries unreachable.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radiusPx).array());
    }
}
