// Stand-in for com.airbnb.lottie.LottieAnimationView (Lottie). No animation renderer here: the
// view keeps the play state and a progress that runs from 0 to 1 over a second, repeating, and
// draws nothing of the animation. Members under the names the app calls.
package com.airbnb.lottie;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(1000);
    private float progress;

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> setProgress((Float) a.getAnimatedValue()));
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    /** isAnimating(). */
    public boolean 燜瓍摡鴇蔛鹯清弳垎蠙猱() {
        return animator.isRunning();
    }

    /** playAnimation(). */
    public void 唸丣橞嶯宫穛獘焒坢() {
        animator.start();
    }

    /** cancelAnimation(). */
    public void 虀護肥箴悽() {
        animator.cancel();
    }
}
