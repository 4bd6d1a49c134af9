/*
 * Draws a row of rounded bars whose heights are re-randomised on every frame, giving a jumping
 * level-meter effect. initAttributes reads the bar count, gap, colours and frame interval from XML
 * attributes. onSizeChanged derives the bar width and a gradient shader from the view size. onDraw
 * paints the bars and schedules its own next redraw after animationInterval ms.
 */
package com.dalvilia.chate.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalvilia.chate.R;

public class RecordAnimationView extends View {

    private int barCount;//柱子条数
    private int animationInterval;//柱子跳动动画间隔时长，毫秒
    private int barWidth;//每条柱子的宽度
    private int barGap;//间隔，像素
    private int startColor;//渐变的开始色
    private int endColor;//渐变的结束色
    private int viewHeight;
    private Paint barPaint;

    public RecordAnimationView(Context context) {
        super(context);
        initAttributes(context, null);
    }


    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < barCount; i++) {
            double k = Math.random();
            // Heights range from a third of the view height to the full height; for viewHeight 90,
            // k = 0.5 gives 60 * 0.5 + 30 = 60 and top 15, which centres the bar.
            float height = (float) (viewHeight / 3 * 2 * k) + viewHeight / 3;
            float top = (viewHeight - height) / 2;
            int start = i * barWidth;
            // Each bar spans barGap + i * barWidth to (i + 1) * barWidth, so it is barWidth -
            // barGap wide, with the gap on its left.
            RectF rect = new RectF(barGap + start, top, barWidth * (i + 1), top + height);

            canvas.drawRoundRect(rect, 20, 20, barPaint);
        }
        //只有View处于显示状态才会调用onDraw方法。
        postInvalidateDelayed(animationInterval);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int width = getWidth();
        viewHeight = getHeight();
        // barCount is a divisor here, so it must be nonzero; subtracting barGap once leaves that
        // much space after the last bar.
        barWidth = (width - barGap) / barCount;
        // The shader overrides the paint's solid colour; the diagonal gradient covers only the
        // first bar's box, and with CLAMP any point past it takes the end colour.
        LinearGradient linearGradient = new LinearGradient(0, 0, barWidth, viewHeight, startColor, endColor, Shader.TileMode.CLAMP);
        barPaint.setShader(linearGradient);
    }

    public void initAttributes(Context context, AttributeSet attributes) {
        // Attributes are read by index: 0 is the count (default 10), 1 the end colour, 2 the gap
        // (default 5), 3 the interval in ms (default 600) and 4 the start colour.
        TypedArray typedArray = context.obtainStyledAttributes(attributes, R.styleable.MyAF);
        barPaint = new Paint();
        barPaint.setColor(typedArray.getColor(4,
                ContextCompat.getColor(context, R.color.top_color)));
        startColor = typedArray.getColor(4,
                ContextCompat.getColor(context, R.color.top_color));
        endColor = typedArray.getColor(1,
                ContextCompat.getColor(context, R.color.down_color));
        barCount = typedArray.getInt(0, 10);
        animationInterval = typedArray.getInt(3, 600);
        barGap = typedArray.getInt(2, 5);
        typedArray.recycle();
    }

    public RecordAnimationView(Context context, AttributeSet attributes) {
        super(context, attributes);
        initAttributes(context, attributes);
    }

    public RecordAnimationView(Context context, AttributeSet attributes, int defStyleAttr) {
        super(context, attributes, defStyleAttr);
        initAttributes(context, attributes);
    }
}
