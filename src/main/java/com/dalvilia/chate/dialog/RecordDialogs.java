/*
 * Builds a bottom-anchored, non-cancelable recording dialog whose text box, tip label and
 * animation view are switched between recording, stopped and result states. Callers drive it in
 * order: startRecording clears the text and shows the animation, then stopRecording or setResult
 * hides it again. stopRecording puts the ready placeholder into an empty box, and getResult maps
 * that placeholder back to an empty string. The cancel button clears the text and the tip through
 * resetState.
 */
package com.dalvilia.chate.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.support.callback.AbortableCallback;

import com.dalvilia.chate.R;
import com.dalvilia.chate.utils.StringUtil;
import com.dalvilia.chate.utils.Utils;
import com.dalvilia.chate.widget.RecordAnimationView;

public final class RecordDialogs {

    public static final class RecordDialog extends Session.Builder<RecordDialog> {

        /**
         * Placeholder shown after an empty recording; getResult treats text equal to it as no
         * result.
         */
        public final String ready = "未识别到内容";
        private final ImageView cancelView;
        private final ImageView confirmView;
        private final EditText resultEdit;
        private final TextView tipView;
        private final RecordAnimationView animationView;

        public RecordDialog(Context context) {
            super(context);

            setContentView(R.layout.dialog_record);
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);
            setCancelable(false);

            cancelView = findViewById(R.id.record_cancel);
            confirmView = findViewById(R.id.record_ok);
            resultEdit = findViewById(R.id.result_tv);
            tipView = findViewById(R.id.tip_tv);
            animationView = findViewById(R.id.record_animation_view);

            // The box cannot take focus, so it cannot take keyboard input; the touch listener
            // below only manages scrolling.
            resultEdit.setFocusable(false);
            resultEdit.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (v.getId() == R.id.result_tv) {
                        // While the box can still scroll vertically, the parent is told not to
                        // intercept the gesture, so the text scrolls instead of the parent; on
                        // ACTION_UP interception is handed back. Returning false lets the EditText
                        // still handle the event itself.
                        if (Utils.canVerticalScroll(resultEdit)) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }
                    return false;
                }
            });

            cancelView.setOnClickListener(view -> clearInput(view));
        }

        private void clearInput(View view) {
            resultEdit.setText("");
            resetState();
        }

        private void resetState() {
            if (tipView != null) {
                tipView.setText("");
            }
            if (animationView != null) {
                animationView.setVisibility(View.GONE);
            }
        }

        /**
         * Reads the box before and after substituting the placeholder, so the second create call
         * sees the ready text when nothing was recognized.
         */
        public RecordDialog stopRecording() {

            if (resultEdit != null) {
                String text = resultEdit.getText().toString();

                AbortableCallback.create(text);
                if (StringUtil.isEmpty(text)) {
                    resultEdit.setText(ready);
                }

                if (tipView != null) {
                    tipView.setText("已结束录音");
                }
                AbortableCallback.create(resultEdit.getText().toString());
            }
            if (animationView != null) {
                animationView.setVisibility(View.GONE);
            }
            return this;
        }

        /**
         * Example: a box holding the ready placeholder returns "", and a box holding "hi" returns
         * "hi".
         */
        public String getResult() {
            if (resultEdit != null) {
                String text = resultEdit.getText().toString();
                return ready.equals(text) ? "" : text;
            }
            return ready;
        }

        public RecordDialog startRecording() {
            if (animationView != null) {
                animationView.setVisibility(View.VISIBLE);
            }
            if (tipView != null) {
                tipView.setText("松开 结束");
            }
            if (resultEdit != null) {
                resultEdit.setText("");
            }
            return this;
        }

        /**
         * Unlike stopRecording, sets the text as given with no placeholder substitution, so an
         * empty string stays empty.
         */
        public RecordDialog setResult(String text) {
            if (resultEdit != null) {
                resultEdit.setText(text);
            }
            if (animationView != null) {
                animationView.setVisibility(View.GONE);
            }
            return this;
        }
    }
}
