/*
 * Paints its circle before the text: onDraw fills and then outlines the largest circle centred in
 * the view, and the super call draws the text on top. Each setter changes a Paint and invalidates
 * the view, so it redraws with the new style.
 */
package com.normenia.global;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text drawn on a circle filled with the solid colour and edged with the stroke colour and width. */
public class CircularTextView extends AppCompatTextView {

    private final Paint solid = new Paint(Paint.ANTI_ALIAS_FLAG), stroke = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The fill stays invisible until setSolidColor is called.
        solid.setColor(Color.TRANSPARENT);
        stroke.setStyle(Paint.Style.STROKE);
    }

    public void setStrokeWidth(int width) {
        stroke.setStrokeWidth(width);
        invalidate();
    }

    public void setStrokeColor(String color) {
        stroke.setColor(Color.parseColor(color));
        invalidate();
    }

    /** Throws IllegalArgumentException where the colour is no colour. */
    public void setSolidColor(String color) {
        solid.setColor(Color.parseColor(color));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius comes from the shorter side, so a 100x60 view gives 30; with a 4 px stroke
        // the circle is drawn at 28, keeping the outline's outer edge inside the view.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - stroke.getStrokeWidth() / 2, solid);
        // The stroke width starts at 0, so no outline is drawn until setStrokeWidth gives a
        // positive width.
        if (stroke.getStrokeWidth() > 0) canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - stroke.getStrokeWidth() / 2, stroke);
        super.onDraw(canvas);
    }
}
