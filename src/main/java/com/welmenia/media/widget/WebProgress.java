/*
 * Draws a filled rectangle from the left edge whose width is the stored percentage of the view
 * width. The colour lives only in the paint, so getColor and setColor read and write it there.
 */
package com.welmenia.media.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Thin bar over a web page showing its loading progress (0-100): show() starts it at 0,
 * setWebProgress moves it, hide() removes it when the page has finished.
 */
public class WebProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public WebProgress(Context context) {
        this(context, null);
    }

    public WebProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF1E88E5"));
    }

    public int getColor() {
        return paint.getColor();
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void show() {
        // Resets to 0, so a new page does not begin with the last page's bar.
        progress = 0;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setWebProgress(int newProgress) {
        // Clamps to 0..100, e.g. 120 becomes 100 and -5 becomes 0.
        progress = Math.max(0, Math.min(100, newProgress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Dividing by 100f keeps float precision: 37 on a 600 px view gives 222 px.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
