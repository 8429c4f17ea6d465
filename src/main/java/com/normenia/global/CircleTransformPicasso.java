/*
 * Delegates the crop to GlideCircleTransform.circle and returns its new bitmap.
 */
package com.normenia.global;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/** Crops a Picasso image to a circle. */
public class CircleTransformPicasso implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap result = GlideCircleTransform.circle(source);
        // Picasso requires the source to be recycled when a new bitmap is returned, and circle
        // always makes a new one.
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        return "circle";
    }
}
