/*
 * Linear layout that draws its own rounded background with a shadow layer and a stroked border,
 * then sets its padding so children stay clear of the shadow margin. Each onDraw computes a margin
 * for every side whose shadow flag is on, from the shadow radius plus any offset that pushes the
 * shadow toward that side. The fill is drawn with the shadow inside those margins, then the
 * border, then the children's drawing via super. Finally the margins become the view's padding.
 */
package com.jalnetec.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jalnetec.lib.R;

/**
 * A LinearLayout with rounded border, rounded corner and shadow,
 * which sets its own padding (top, bottom, left, right) to make room for the shadow
 */
public class BoraxShaderLinearLayoutWithPadding extends LinearLayout {

    private int bgColor; // bgColor
    private float cornerRadius; // corner radius
    private float shaderPositionX; // shadow position
    /**
     * The initializer value 1 is always overwritten with 2 in the constructor before any attribute
     * is read.
     */
    private float shaderPositionY = 1; // shadow position
    private float shaderRadius; // shadow radius
    private int shaderColor; // shadow color
    private float borderWidth; // border width
    private int borderColor; // border color

    /**
     * A side whose flag is off gets a zero margin, so the fill reaches that edge and its shadow
     * falls outside the view.
     */
    private boolean showShaderLeft, showShaderTop, showShaderRight, showShaderBottom;

    private Paint paint = new Paint();
    private Paint borderPaint;


    public BoraxShaderLinearLayoutWithPadding(Context context) {
        this(context, null);
    }

    public BoraxShaderLinearLayoutWithPadding(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoraxShaderLinearLayoutWithPadding(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The constructor defaults of 9 and 2 are raw pixels, since they are not converted from
        // dp; XML dimensions replace them already converted.
        this.shaderColor = Color.parseColor("#33A1A1A1");
        this.shaderRadius = 9;
        this.shaderPositionX = 2;
        this.shaderPositionY = 2;

        paint.setAntiAlias(true);
        // Software layer so the paint's shadow layer is rendered for the round rect.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);

        showShaderLeft = true;
        showShaderTop = true;
        showShaderRight = true;
        showShaderBottom = true;
        bgColor = Color.WHITE;
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BoraxShaderLinearLayoutWithPadding, defStyleAttr, 0);

        // Only attributes present in the XML are visited; absent ones keep the defaults set just
        // above.
        for (int i = 0; i < a.getIndexCount(); i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.BoraxShaderLinearLayoutWithPadding_bg_color) {
                bgColor = a.getColor(attr, Color.WHITE);
            } else if (attr == R.styleable.BoraxShaderLinearLayoutWithPadding_shader_color) {
                shaderColor = a.getColor(attr, Color.GRAY);
            } else if (attr == R.styleable.BoraxShaderLinearLayoutWithPadding_corner_radius) {
                cornerRadius = a.getDimension(attr, 0);
            } else if (attr == R.styleable.BoraxShaderLinearLayoutWithPadding_shader_radius) {
                shaderRadius = a.getDimension(attr, 5);
            } else if (attr == R.styleable.BoraxShaderLinearLayoutWithPadding_shader_position_x) {
                shaderPositionX = a.getDimension(attr, 0);
            } else if (attr == R.styleable.BoraxShaderLinearLayoutWithPadding_shader_position_y) {
                shaderPositionY = a.getDimension(attr, 1);
            } else if (attr == R.styleable.BoraxShaderLinearLayoutWithPadding_show_shader_left) {
                showShaderLeft = a.getBoolean(attr, true);
            } else if (attr == R.styleable.BoraxShaderLinearLayoutWithPadding_show_shader_right) {
                showShaderRight = a.getBoolean(attr, true);
            } else if (attr == R.styleable.BoraxShaderLinearLayoutWithPadding_show_shader_top) {
                showShaderTop = a.getBoolean(attr, true);
            } else if (attr == R.styleable.BoraxShaderLinearLayoutWithPadding_show_shader_bottom) {
                showShaderBottom = a.getBoolean(attr, true);
            } else if (attr == R.styleable.BoraxShaderLinearLayoutWithPadding_border_width) {
                borderWidth = a.getDimension(attr, 0);
            } else if (attr == R.styleable.BoraxShaderLinearLayoutWithPadding_border_color) {
                borderColor = a.getColor(attr, Color.BLACK);
            }
        }
        a.recycle();
        // Without this, a layout with no background skips onDraw and nothing custom would be
        // painted.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int paddingTop = 0;
        int paddingBottom = 0;
        int paddingLeft = 0;
        int paddingRight = 0;
        // Truncated to int: radius 9 gives 10.8, so offset is 10.
        int offset = (int) (shaderRadius * 1.2);
        // A negative y offset moves the shadow up, so only the top margin grows by its size. With
        // the defaults (radius 9, x 2, y 2), top is 10, bottom 12, left 10 and right 12.
        if (showShaderTop) {
            paddingTop = offset;
            if (shaderPositionY < 0) {
                // The compound add truncates the float back to int, so a y offset of -2.5 adds 2.
                paddingTop += Math.abs(shaderPositionY);
            }
        }

        if (showShaderBottom) {
            paddingBottom = offset;
            if (shaderPositionY > 0) {
                paddingBottom += Math.abs(shaderPositionY);
            }
        }

        if (showShaderLeft) {
            paddingLeft = offset;
            if (shaderPositionX < 0) {
                paddingLeft += Math.abs(shaderPositionX);
            }
        }
        if (showShaderRight) {
            paddingRight = offset;
            if (shaderPositionX > 0) {
                paddingRight += Math.abs(shaderPositionX);
            }
        }


        // The fill rectangle sits inside the shadow margins, inset a further half border width on
        // each side.
        RectF layoutRect = new RectF(
                paddingLeft + borderWidth / 2,
                paddingTop + borderWidth / 2,
                getWidth() - paddingRight - borderWidth / 2,
                getHeight() - paddingBottom - borderWidth / 2);
        paint.setColor(bgColor);
        // The shadow layer is set again on every draw, so changes to the shadow fields are picked
        // up without recreating the paint.
        paint.setShadowLayer(shaderRadius, shaderPositionX, shaderPositionY, shaderColor);
        canvas.drawRoundRect(layoutRect, cornerRadius, cornerRadius, paint);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        // Same border inset as the plain round text view: borderWidth 3 gives about 1.27, placed
        // inside the shadow margins.
        float strokeOffset = (float) (borderWidth - borderWidth / Math.pow(3, 0.5));
        RectF rect = new RectF(
                paddingLeft + strokeOffset,
                paddingTop + strokeOffset,
                getWidth() - paddingRight - strokeOffset,
                getHeight() - paddingBottom - strokeOffset);

        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);

        // Children are drawn after the background, so they appear above both the fill and the
        // border.
        super.onDraw(canvas);
        // Padding is applied only after a draw. When the values differ from the current padding,
        // setPadding requests a new layout, so children move inside the margins on the next pass.
        // Unchanged values cause no relayout.
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }
}
