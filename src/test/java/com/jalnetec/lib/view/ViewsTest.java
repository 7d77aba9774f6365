/*
 * Builds the two custom views from attribute sets and checks both the values they parse and the
 * paint colours they draw with. A canvas subclass records each rounded rectangle's paint colour
 * and draws nothing.
 */
package com.jalnetec.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.jalnetec.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Keeps the colour of each paint that a rounded rectangle is drawn with. */
    private static class RecordingCanvas extends Canvas {
        /**
         * Colours in draw order, so index 0 is the first rounded rectangle drawn.
         */
        final List<Integer> colors = new ArrayList<>();

        @Override
        public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
            colors.add(paint.getColor());
        }
    }

    @Test
    public void roundTextViewReadsAndDrawsItsAttributes() {
        // Sizes are given in px so the expected values need no density conversion: 8px reads back
        // as 8f.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.bg_color, "#ff00ff00")
                .addAttribute(R.attr.corner_radius, "8px")
                .addAttribute(R.attr.border_width, "2px")
                .addAttribute(R.attr.border_color, "#ff0000ff")
                .build();
        BoraxRoundTextView view = new BoraxRoundTextView(context, attrs);
        assertEquals(Color.GREEN, view.getBg_color());
        assertEquals(8f, view.getCornerRadius(), 0f);
        assertEquals(2f, view.getBorderWidth(), 0f);
        assertEquals(Color.BLUE, view.getBorderColor());

        RecordingCanvas canvas = new RecordingCanvas();
        // Gives the view bounds before draw, as a real layout pass would.
        view.layout(0, 0, 100, 40);
        view.draw(canvas);
        // The fill is drawn first in green, then the border in blue.
        assertEquals(Color.GREEN, (int) canvas.colors.get(0));
        assertEquals(Color.BLUE, (int) canvas.colors.get(1));
    }

    @Test
    public void shaderLayoutPadsForItsShadowAndFillsWithBgColor() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.bg_color, "#ff00ff00")
                .addAttribute(R.attr.shader_radius, "9px")
                .addAttribute(R.attr.shader_position_y, "2.7px")
                .addAttribute(R.attr.show_shader_left, "false")
                .build();
        BoraxShaderLinearLayoutWithPadding layout = new BoraxShaderLinearLayoutWithPadding(context, attrs);
        RecordingCanvas canvas = new RecordingCanvas();
        layout.layout(0, 0, 200, 100);
        layout.draw(canvas);

        // With a 9px shadow radius and a 2.7px vertical offset the expected padding is 10 on top
        // and 12 at the bottom and right. The left gets 0 because show_shader_left is false.
        assertEquals(10, layout.getPaddingTop());
        assertEquals(12, layout.getPaddingBottom());
        assertEquals(0, layout.getPaddingLeft());
        assertEquals(12, layout.getPaddingRight());
        assertEquals(Color.GREEN, (int) canvas.colors.get(0));
    }
}
