/*
 * Text view that paints a filled rounded rectangle and then a stroked rounded outline behind its
 * text. Colors, radius and border width come from XML attributes, and each setter stores its value
 * and invalidates so the next onDraw uses it. The superclass draws the text last, on top of both
 * shapes.
 */
package com.jalnetec.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import com.jalnetec.lib.R;

/**
 * A TextView support border and corner with no shadow
 */
public class BoraxRoundTextView extends AppCompatTextView {

    /**
     * Each of these four fields keeps the Java default of 0 unless its attribute appears in the
     * XML, giving a transparent fill and border and square corners.
     */
    private int bg_color; // bgcolor
    private float cornerRadius; // corner radius
    private float borderWidth; // border width
    private int borderColor; // border color

    Paint borderPaint;
    Paint bgPaint;


    public BoraxRoundTextView(Context context) {
        this(context, null);
    }

    public BoraxRoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoraxRoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        // Forces software rendering for this view.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BoraxRoundTextView, defStyleAttr, 0);

        // Only attributes actually present are visited, so Color.BLACK and 0 are used only when a
        // present value cannot be read as that type.
        for (int i = 0; i < a.getIndexCount(); i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.BoraxRoundTextView_bg_color) {
                bg_color = a.getColor(attr, Color.BLACK);
            } else if (attr == R.styleable.BoraxRoundTextView_corner_radius) {
                cornerRadius = a.getDimension(attr, 0);
            } else if (attr == R.styleable.BoraxRoundTextView_border_width) {
                borderWidth = a.getDimension(attr, 0);
            } else if (attr == R.styleable.BoraxRoundTextView_border_color) {
                borderColor = a.getColor(attr, Color.BLACK);
            }
        }
        // The TypedArray must be recycled after its last read; no field reads from it later.
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(bg_color);
        // The fill is inset by half the border width on every side. For example, a 100-pixel-wide
        // view with a 4-pixel border gets a fill spanning 2 to 98.
        RectF layoutRect = new RectF(
                borderWidth / 2,
                borderWidth / 2,
                getWidth() - borderWidth / 2,
                getHeight() - borderWidth / 2);
        canvas.drawRoundRect(layoutRect, cornerRadius, cornerRadius, bgPaint);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        // Inset for the stroked outline: with borderWidth 3 it is 3 - 3/√3, about 1.27, slightly
        // less than the 1.5 inset of the fill.
        float offset = (float) (borderWidth - borderWidth / Math.pow(3, 0.5));
        RectF rect = new RectF(
                offset,
                offset,
                getWidth() - offset,
                getHeight() - offset);

        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);

        // Calling super after both shapes keeps the text above the background and border.
        super.onDraw(canvas);
    }

    public int getBg_color() {
        return bg_color;
    }

    /**
     * Each setter only invalidates, not requestLayout, because none of these values change the
     * view's size.
     */
    public void setBg_color(int bg_color) {
        this.bg_color = bg_color;
        invalidate();
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }
}
