/*
 * Draws a run of text over a rounded rectangle in place of normal text rendering. getSize reserves
 * the text's measured width, then draw paints the background, widened by the radius and
 * density-scaled padding, and then the text. A color of 0 switches off its part of the drawing.
 */
package com.cysario.appcea.refactoring.platform.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

class RoundedBackgroundSpan extends ReplacementSpan {

    /**
     * When 0, draw skips the text entirely; the two-argument constructor leaves it at 0.
     */
    private int textColor;
    private int backgroundColor;
    /**
     * Used both as the corner radius in pixels and as extra width beside the text.
     */
    private int radius;
    private int paddingVertical = 0;
    private int paddingHorizontal = 0;


    public RoundedBackgroundSpan(@ColorInt int backgroundColor, int radius) {

        this.backgroundColor = backgroundColor;
        this.radius = radius;
    }

    public RoundedBackgroundSpan(@ColorInt int textColor, @ColorInt int backgroundColor, int radius, int paddingVertical, int paddingHorizontal) {

        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.radius = radius;
        this.paddingVertical = paddingVertical;
        this.paddingHorizontal = paddingHorizontal;
    }



    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // span starts at the line's left edge
        boolean wrap = x == 0;

        // if not default values, draw background
        if (backgroundColor != 0) {
            // Get padding
            float density = ((TextPaint) paint).density;
            // Paddings are in density-independent units and the cast truncates: 4 at density 2.625
            // gives 10 px, not 10.5.
            int verticalPaddingPx = (int)(paddingVertical*density);
            int horizontalPaddingPx = (int)(paddingHorizontal*density);

            // calculate bounds of background

            float width = paint.measureText(text.subSequence(start, end).toString());
            int rectBottom = (int) (bottom - paint.getFontSpacing() - paint.descent());
            int rectTop = rectBottom - verticalPaddingPx;
            // rectTop was derived from the first bottom value, so this reassignment must stay
            // after it.
            rectBottom = bottom + verticalPaddingPx;
            // With radius 10, padding 8 px and width 50: at x 0, left is -8 and right 78; at x 30,
            // left is 12 and right 98.
            int rectLeft = (int) (wrap ? x : x - radius) - horizontalPaddingPx;
            int rectRight = (int) (x + width + (wrap ? radius * 2 : radius)) + horizontalPaddingPx;

            // draw background
            RectF backgroundRect = new RectF(rectLeft, rectTop, rectRight, rectBottom);
            paint.setColor(backgroundColor);
            canvas.drawRoundRect(backgroundRect, radius, radius, paint);
        }

        // if not default value, draw text
        if (textColor != 0) {
            // At the line start the text is moved right by the radius, centring it in the 2×radius
            // extra width.
            float xI = wrap ? x + radius : x;
            paint.setColor(textColor);
            canvas.drawText(text, start, end, xI, y, paint);
        }
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Only the text width is reserved; fm is left untouched and radius and padding are not
        // counted.
        return (int) paint.measureText(text.subSequence(start, end).toString());
    }
}
