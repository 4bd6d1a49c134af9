/*
 * Binds AIChatActivity's view fields to views found under a root view and sends clicks from ten of
 * those views to the activity's single onViewClicked method through debouncing listeners. The
 * constructor does all the lookups and wiring at once, and unbind undoes them. The binding keeps
 * its own references to every clicked view, so unbind can detach the listeners even for views that
 * have no field on the activity. The activity reference doubles as the bound/unbound flag: it is
 * non-null between construction and the first unbind.
 */
package com.dalvilia.chate.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvilia.baseutils.widget.ListViewForScrollView;
import com.dalvilia.chate.R;
import com.dalvilia.chate.widget.ChineseNumberEditText;

public class AIChatActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings are gone, and
     * unbind uses this to reject a second call.
     */
    private AIChatActivity activity;

    /**
     * Each click target is held here only so unbind can remove its listener later; the back,
     * question and send views have no other reference.
     */
    private View rightIvView;
    private View rightTvView;
    private View choiceLlView;
    private View deleteTvView;
    private View backIvView;
    private View firstQuestionLlView;
    private View secondQuestionLlView;
    private View thirdQuestionLlView;
    private View fourthQuestionLlView;
    private View sendIvView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set, or every required lookup below will fail.
     */
    @UiThread
    public AIChatActivity_ViewBinding(AIChatActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Looks up every view under the given root, stores the typed views into the activity's fields,
     * and wires the click listeners.
     */
    @UiThread
    public AIChatActivity_ViewBinding(final AIChatActivity icon, View view) {
        this.activity = icon;
        // If the id is missing or the view has another type, the lookup throws, and the quoted
        // text names the field in the error message.
        icon.mRootLl = Utils.findRequiredViewAsType(view, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        icon.mTitleTv = Utils.findRequiredViewAsType(view, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);

        // The view is looked up and cast in two steps because the same untyped view is both stored
        // in a field and given a click listener.
        View rightIvFeature = Utils.findRequiredView(view, R.id.m_right_iv, "field 'mRightIv' and method 'onViewClicked'");
        icon.mRightIv = Utils.castView(rightIvFeature, R.id.m_right_iv, "field 'mRightIv'", ImageView.class);
        rightIvView = rightIvFeature;
        // The debouncing listener drops repeat clicks that arrive while a click is still being
        // handled. Every listener calls the same onViewClicked, which must tell the views apart by
        // the id of v.
        rightIvFeature.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                icon.onViewClicked(v);
            }
        });

        View rightTvFeature = Utils.findRequiredView(view, R.id.m_right_tv, "field 'mRightTv' and method 'onViewClicked'");
        icon.mRightTv = Utils.castView(rightTvFeature, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
        rightTvView = rightTvFeature;
        rightTvFeature.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                icon.onViewClicked(v);
            }
        });

        // These views are stored without listeners, so they take no part in click handling here.
        icon.mChatLv = Utils.findRequiredViewAsType(view, R.id.m_chat_lv, "field 'mChatLv'", ListViewForScrollView.class);
        icon.mInputEt = Utils.findRequiredViewAsType(view, R.id.m_input_et, "field 'mInputEt'", ChineseNumberEditText.class);
        icon.mSendLl = Utils.findRequiredViewAsType(view, R.id.m_send_ll, "field 'mSendLl'", LinearLayout.class);
        icon.mSeleteLl = Utils.findRequiredViewAsType(view, R.id.m_selete_ll, "field 'mSeleteLl'", LinearLayout.class);

        View choiceLlFeature = Utils.findRequiredView(view, R.id.m_choice_ll, "field 'mChoiceLl' and method 'onViewClicked'");
        icon.mChoiceLl = Utils.castView(choiceLlFeature, R.id.m_choice_ll, "field 'mChoiceLl'", LinearLayout.class);
        choiceLlView = choiceLlFeature;
        choiceLlFeature.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                icon.onViewClicked(v);
            }
        });

        icon.mChoiceIv = Utils.findRequiredViewAsType(view, R.id.m_choice_iv, "field 'mChoiceIv'", ImageView.class);

        View deleteTvFeature = Utils.findRequiredView(view, R.id.m_delete_tv, "field 'mDeleteTv' and method 'onViewClicked'");
        icon.mDeleteTv = Utils.castView(deleteTvFeature, R.id.m_delete_tv, "field 'mDeleteTv'", TextView.class);
        deleteTvView = deleteTvFeature;
        deleteTvFeature.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                icon.onViewClicked(v);
            }
        });

        // From here on, the views only get click handlers; the activity keeps no field for them,
        // so this binding holds their only reference.
        View backIvFeature = Utils.findRequiredView(view, R.id.m_back_iv, "method 'onViewClicked'");
        backIvView = backIvFeature;
        backIvFeature.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                icon.onViewClicked(v);
            }
        });

        View firstQuestionLlFeature = Utils.findRequiredView(view, R.id.m_first_question_ll, "method 'onViewClicked'");
        firstQuestionLlView = firstQuestionLlFeature;
        firstQuestionLlFeature.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                icon.onViewClicked(v);
            }
        });

        View secondQuestionLlFeature = Utils.findRequiredView(view, R.id.m_second_question_ll, "method 'onViewClicked'");
        secondQuestionLlView = secondQuestionLlFeature;
        secondQuestionLlFeature.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                icon.onViewClicked(v);
            }
        });

        View thirdQuestionLlFeature = Utils.findRequiredView(view, R.id.m_third_question_ll, "method 'onViewClicked'");
        thirdQuestionLlView = thirdQuestionLlFeature;
        thirdQuestionLlFeature.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                icon.onViewClicked(v);
            }
        });

        View fourthQuestionLlFeature = Utils.findRequiredView(view, R.id.m_fourth_question_ll, "method 'onViewClicked'");
        fourthQuestionLlView = fourthQuestionLlFeature;
        fourthQuestionLlFeature.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                icon.onViewClicked(v);
            }
        });

        View sendIvFeature = Utils.findRequiredView(view, R.id.m_send_iv, "method 'onViewClicked'");
        sendIvView = sendIvFeature;
        sendIvFeature.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                icon.onViewClicked(v);
            }
        });
    }

    /**
     * Must be called at most once, after construction and on the UI thread; subclasses that
     * override it must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        AIChatActivity activity = this.activity;
        // A second call finds the reference already cleared and throws instead of silently doing
        // nothing.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so a repeat call is rejected from this point
        // on.
        this.activity = null;

        // Clearing the fields lets the views be released while the activity object lives on.
        activity.mRootLl = null;

        activity.mTitleTv = null;

        activity.mRightIv = null;

        activity.mRightTv = null;

        activity.mChatLv = null;

        activity.mInputEt = null;

        activity.mSendLl = null;

        activity.mSeleteLl = null;

        activity.mChoiceLl = null;

        activity.mChoiceIv = null;

        activity.mDeleteTv = null;

        // Each anonymous listener keeps a reference to the activity it was created with, so
        // removing it stops the views from keeping the activity alive.
        rightIvView.setOnClickListener(null);
        rightIvView = null;

        rightTvView.setOnClickListener(null);
        rightTvView = null;

        choiceLlView.setOnClickListener(null);
        choiceLlView = null;

        deleteTvView.setOnClickListener(null);
        deleteTvView = null;

        backIvView.setOnClickListener(null);
        backIvView = null;

        firstQuestionLlView.setOnClickListener(null);
        firstQuestionLlView = null;

        secondQuestionLlView.setOnClickListener(null);
        secondQuestionLlView = null;

        thirdQuestionLlView.setOnClickListener(null);
        thirdQuestionLlView = null;

        fourthQuestionLlView.setOnClickListener(null);
        fourthQuestionLlView = null;

        sendIvView.setOnClickListener(null);
        sendIvView = null;
    }
}
