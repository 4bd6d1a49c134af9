/*
 * Draws a horizontal delay slider with five labelled ticks from 0.1 s to 10 s and a round knob
 * that the user drags along it. onMeasure sizes the view and fixes the line's vertical position
 * and the knob's starting x. onDraw paints the line, ticks, labels and knob from the shared
 * fields. onTouchEvent moves knobX, converts it into a delay in tenths of a second and reports it
 * through ProgressListener. Each tick segment maps to its own value range, so the scale is
 * piecewise linear rather than even.
 */
package com.dalvilia.chate.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalvilia.chate.R;
import com.dalvilia.chate.utils.Utils;

public class DelayTimeView extends View {
    private Paint linePaint, textPaint, knobPaint;
    //进度监听器的对象
    private ProgressListener listener = null;
    /**
     * Knob centre x in pixels, shared by onDraw and onTouchEvent; measureWidth resets it to the
     * position of the 0.5 s tick.
     */
    private int knobX = 50;
    private int viewWidth = 0;
    private int centerY = 0;
    /**
     * A percentage of viewWidth at which to place the knob; onDraw applies it once at the next
     * draw and then resets it to -1, which means nothing is pending.
     */
    private int pendingPercent = -1;
    /**
     * Pixel distance between neighbouring ticks, recomputed in each onDraw; onTouchEvent reads it,
     * so it stays 0 until the first draw.
     */
    int tickSpacing;
    /**
     * Last computed delay in tenths of a second, from 1 to 100, matching the 0.1S to 10S labels.
     */
    int delayValue;
    private boolean dragging;
    Context context;

    public DelayTimeView(Context context) {
        this(context, null);
    }

    public DelayTimeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DelayTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints();
    }

    private int measureHeight(int widthMeasureSpec) {
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        int result = 0;
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(Integer.MAX_VALUE, specSize);
                break;
            case MeasureSpec.EXACTLY:
            default:
                result = specSize;
        }
        // The line and knob sit a third of the way down; for example, a height of 150 gives
        // centerY 50.
        centerY = result / 3;
        return result;
    }

    /**
     * 确定View的宽度
     */
    private int measureWidth(int widthMeasureSpec) {
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        int result = 0;
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(Integer.MAX_VALUE, specSize);
                break;
            case MeasureSpec.EXACTLY:
            default:
                result = specSize;
        }
        viewWidth = result;
        // Puts the knob on the second tick: for width 420, (420 - 20) / 4 + 10 = 110, which equals
        // 10 + tickSpacing when tickSpacing = 420 / 4 - 5 = 100.
        knobX = ((viewWidth - 20) / 4 + 10);

        return result;
    }

    /**
     * 初始化各种画笔，包括绘制文本画笔，绘制刻度线画笔，以及旋钮画笔
     */
    private void initPaints() {
        //刻度线画笔
        linePaint = new Paint();
        linePaint.setColor(context.getResources().getColor(R.color.delay_line));
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4);
        //文本画笔
        textPaint = new Paint();
        textPaint.setColor(context.getResources().getColor(R.color.delay_text));
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(2);
        textPaint.setTextSize(Utils.dip2px(context, 14));

        //旋钮画笔
        knobPaint = new Paint();
        knobPaint.setAntiAlias(true);
        knobPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        knobPaint.setColor(Color.WHITE);
        knobPaint.setStrokeWidth(4);
    }

    /**
     * 绘制控件的onDraw
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.drawLine(10, centerY, viewWidth - 10, centerY, linePaint);
        tickSpacing = viewWidth / 4 - 5;
        if (pendingPercent != -1) {
            knobX = viewWidth * pendingPercent / 100;
            pendingPercent = -1;
        }
        textPaint.setTextSize(Utils.dip2px(context, 12));
        String[] tickLabels = {"0.1S", "0.5S", "1S", "5S", "10S"};
        for (int index = 0; index < tickLabels.length; index++) {
            // Ticks start at x = 10 and rise 20 px above the line; with tickSpacing 100 they land
            // at 10, 110, 210, 310 and 410.
            canvas.drawLine(10 + tickSpacing * index, centerY, 10 + tickSpacing * index, centerY - 20, linePaint);
            // The last label is shifted a further 7 px per index (28 px) to the left so that "10S"
            // stays inside the view.
            if (index == tickLabels.length - 1) {
                canvas.drawText(tickLabels[index],
                        (tickSpacing - 5 - 7) * index,
                        centerY + Utils.dip2px(context, 18),
                        textPaint);
            } else {
                canvas.drawText(tickLabels[index], (tickSpacing - 5) * index,
                        centerY + Utils.dip2px(context, 18),
                        textPaint);
            }

        }
        canvas.restore();
        knobPaint.setColor(Color.parseColor("#eeeeee"));
        // The knob is a stack of discs, each drawn over the previous: a grey rim of radius 19.5, a
        // white body of 18, a 1-px outline arc and a blue core of 13.
        canvas.drawCircle(knobX, centerY, 18 + 1.5f, knobPaint);
        knobPaint.setColor(Color.parseColor("#ffffff"));
        canvas.drawCircle(knobX, centerY, 18, knobPaint);
        knobPaint.setColor(context.getResources().getColor(R.color.delay_outline));
        RectF oval = new RectF(knobX, centerY, knobX + 1, centerY + 1);
        knobPaint.setStrokeWidth(1);
        canvas.drawArc(oval, 0, 360, false, knobPaint);
        knobPaint.setColor(Color.parseColor("#3A9FFB"));
        canvas.drawCircle(knobX, centerY, 13, knobPaint);
    }

    /**
     * 控件将大小确定了
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    /**
     * 手指滑动时，计算刻度值绘制图形
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // This only arms dragging, so move events that arrive before any down event are
                // ignored.
                dragging = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return false;
                }
                // The knob follows the finger offset 10 px to the left and is then clamped: past
                // the view it snaps to viewWidth - 22, and below 10 dp it is held at 10 dp.
                knobX = (int) (event.getX() - 10);
                if (knobX > viewWidth) {
                    knobX = viewWidth - 22;
                } else if (knobX < Utils.dip2px(context, 10)) {
                    knobX = Utils.dip2px(context, 10);
                }

                // Each segment divides the offset by tickSpacing split into that segment's number
                // of steps and adds the segment's base value. With tickSpacing 100, knobX 50 gives
                // 50 / 25 + 1 = 3 (0.3 s), 150 gives 50 / 20 + 5 = 7 (0.7 s), 250 gives 50 / 2.5 +
                // 10 = 30 (3 s), and 350 gives 50 / 2 + 50 = 75 (7.5 s).
                if (knobX < tickSpacing * 1) {
                    //在0.1到0.5之间
                    float tickSpacingChanged = Utils.div("" + tickSpacing, "4", 2);
                    delayValue = (int) (Utils.div("" + knobX, "" + tickSpacingChanged, 2) + 1.0f);
                } else if (knobX < tickSpacing * 2) {
                    //在0.5到1之间
                    float tickSpacingChanged = Utils.div("" + tickSpacing, "5", 2);
                    delayValue = (int) (Utils.div("" + (knobX - tickSpacing), "" + tickSpacingChanged, 2) + 5.0f);
                } else if (knobX < tickSpacing * 3) {
                    //在1到5之间
                    float tickSpacingChanged = Utils.div("" + tickSpacing, "40", 2);
                    delayValue = (int) (Utils.div("" + (knobX - tickSpacing * 2), "" + tickSpacingChanged, 2) + 10.0f);
                } else if (knobX < tickSpacing * 4 + 10) {
                    //在5到10之间
                    float tickSpacingChanged = Utils.div("" + tickSpacing, "50", 2);

                    delayValue = (int) (Utils.div("" + (knobX - tickSpacing * 3), "" + tickSpacingChanged, 2) + 50.0f);
                } else {
                    delayValue = 100;
                }
                // Past the last segment the maximum, 10 s, is reported.
                if (listener != null) {
                    // This is called on every move event, so listeners receive a stream of values
                    // while the finger drags.
                    listener.onProgressChanged(delayValue);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    // This fires when the finger lifts, so listeners can act on the final value
                    // alone.
                    listener.onRelease();
                }
                break;
        }
        // Consuming every event keeps the move and up events of the gesture coming to this view.
        return true;
    }

    /**
     * 给外部留出ProgressListener的接口
     */
    public void setProgressListener(ProgressListener listener) {
        this.listener = listener;
    }

    /**
     * Callback pair for the host: continuous delay values during a drag and a signal when the drag
     * ends.
     */
    public interface ProgressListener {
        void onProgressChanged(int progress);

        void onRelease();
    }
}
