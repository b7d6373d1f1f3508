/*
 * Loads an image from a URL with Glide and shows it as the left compound drawable of a TextView,
 * sized by its intrinsic bounds. The CustomTarget asks Glide for a 30 by 30 pixel image.
 */
package cn.com.eldaria.hotbit.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class DrawableLoader {

        public static void loadImageIntoTextView(Context context, String url, TextView textView) {
            Glide.with(context)
                    .load(url)
                    .into(new CustomTarget<Drawable>(30, 30) {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource,
                                                    @Nullable Transition<? super Drawable> transition) {
                            textView.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // Glide calls this when the request is cleared; swapping in the
                            // placeholder, possibly null, stops the view from drawing a drawable
                            // Glide may reuse.
                            textView.setCompoundDrawablesWithIntrinsicBounds(placeholder, null, null, null);
                        }
                    });
        }
}
