/*
 * Lays a repeated, rotated text watermark over an Activity's content. The singleton holds the
 * colour, text size and rotation. show copies them, with the given text, into a new
 * WatermarkDrawable and sets that as the background of a full-size FrameLayout. The FrameLayout is
 * appended last to android.R.id.content, so it draws above the existing children. Each call adds
 * another layer.
 */
package com.qiyukf.unicorn.files;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class WatermarkHelper {

    private static WatermarkHelper instance;

    private String text = "";
    /**
     * ARGB colour: a low alpha over black gives a faint translucent grey.
     */
    private int color = 0x2E000000;
    /**
     * Treated as sp and converted with ScreenUtils.spToPx at draw time.
     */
    private float textSize = 18.f;
    /**
     * In degrees; a negative value turns the canvas counter-clockwise.
     */
    private float rotation = -25;

    private static final class WatermarkDrawable extends Drawable {

        private String text;
        private int color;
        private float textSize;
        private float rotation;

        private Paint paint;

        private WatermarkDrawable() {
            paint = new Paint();
        }

        @Override
        public final void draw(Canvas canvas) {
            int w = getBounds().right;
            int h = getBounds().bottom;

            // Uses the diagonal of the bounds as the extent to fill so the rotated rows still
            // reach the corners; 300x400 gives 500.
            int size = (int) Math.sqrt(w * w + h * h);

            float textWidth;

            paint.setColor(color);
            paint.setTextSize(ScreenUtils.spToPx(textSize));
            paint.setAntiAlias(true);
            textWidth = paint.measureText(text);
            // 填充画布背景
            canvas.drawColor(Color.TRANSPARENT);

            canvas.save();
            // 逆时针旋转
            canvas.rotate(rotation);

            // 数字10可修改，控制水印行数
            int lineHeight = size / 10;
            int height = lineHeight;
            int i = 0;
            while (height <= size) {
                // Rows start at -w and every other row shifts by one text width, giving a
                // staggered pattern with a one-text-width gap between copies.
                float width = -w + (i++ % 2) * textWidth;
                // The textWidth check keeps this loop from running forever when the text has no
                // width.
                while (textWidth > 0 && width < w) {
                    // 绘制的水印文字
                    canvas.drawText(text, width, height, paint);
                    width += 2 * textWidth;
                }
                height += lineHeight;
            }
            canvas.restore();
        }

        /**
         * Alpha and colour filters are ignored, so the colour field alone sets transparency.
         */
        @Override
        public final void setAlpha(int i) {
            // nothing to do
        }

        @Override
        public final void setColorFilter(ColorFilter colorFilter) {
            // nothing to do
        }

        @Override
        public final int getOpacity() {
            // Reported as translucent because most pixels stay transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }

    private WatermarkHelper() {

    }

    public static WatermarkHelper getInstance() {
        if (instance == null) {
            synchronized (WatermarkHelper.class) {
                instance = new WatermarkHelper();
            }
        }
        return instance;
    }

    public final void show(Activity activity, String text) {
        WatermarkDrawable watermarkDrawable = new WatermarkDrawable();
        watermarkDrawable.text = text;
        watermarkDrawable.color = color;
        watermarkDrawable.textSize = textSize;
        watermarkDrawable.rotation = rotation;

        ViewGroup viewGroup = activity.findViewById(android.R.id.content);
        FrameLayout rootView = new FrameLayout(activity);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setBackground(watermarkDrawable);
        viewGroup.addView(rootView);
    }
}
