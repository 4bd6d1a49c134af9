/*
 * Builds a form screen from a list of field descriptions passed in the launching intent, collects
 * one answer string per field, and submits them after validation, login and permission checks.
 * initData reads the extras, sizes the answers list to the field count with null slots, then adds
 * a choice grid for type 1 entries and a text input for every other type. Each view writes its
 * current value into answers at its entry's promptIndex. The create button checks answers, then
 * login, then asks Utils.writeRequestHelp, whose onPermitted callback calls submitContent. The
 * handler shows result or rejection messages and is emptied in onDestroy.
 */
package com.dalvilia.chate.activity.creater;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvilia.baseutils.BaseUtils.ToastUtil;
import com.dalvilia.baseutils.widget.GridViewForScrollView;
import com.dalvilia.chate.BackHandler.OnItemsClickListener;
import com.dalvilia.chate.BackHandler.RequestHelpListener;
import com.dalvilia.chate.BaseActivity;
import com.dalvilia.chate.R;
import com.dalvilia.chate.activity.mine.ChargeActivity;
import com.dalvilia.chate.adapter.TableAdapter;
import com.dalvilia.chate.manager.bean.UserBizInfo;
import com.dalvilia.chate.network.bean.CreaterInfo;
import com.dalvilia.chate.network.bean.ParamsInfos;
import com.dalvilia.chate.utils.ImageUtil;
import com.dalvilia.chate.utils.StringUtil;
import com.dalvilia.chate.utils.Utils;
import com.dalvilia.chate.widget.ChineseNumberEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CreaterActivity2 extends BaseActivity {
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_back_iv)
    ImageView mBackIV;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.layout)
    LinearLayout layout;
    /**
     * Set only by handler message 1000, just before it opens ResultShowActivity with this text.
     */
    String resultContent;
    String title;
    String promptId;
    /**
     * Field descriptions from the intent; the list index decides view order and whether a row gets
     * the top spacer.
     */
    List<CreaterInfo> creaters;
    /**
     * One slot per entry in creaters, written by index promptIndex, so each promptIndex must be
     * below creaters.size(); text input slots stay null until the user types.
     */
    List<String> answers = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creater2;
    }

    /**
     * Every branch returns false; the isFinishing check drops messages that arrive while the
     * activity is closing.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (isFinishing()) {
                return false;
            }
            switch (msg.what) {
                case 1000:
                    String content = (String) msg.obj;
                    dismissLoading();
                    // An empty result ends loading with a warning dialog and opens no result
                    // screen.
                    if (StringUtil.isEmpty(content)) {
                        Utils.showTip(CreaterActivity2.this, "创作内容违规，请重试!",
                                "取消", "知道了",
                                null);
                        return false;
                    }
                    resultContent = content;
                    Intent it = new Intent();
                    it.setClass(CreaterActivity2.this, ResultShowActivity.class);
                    it.putExtra("result", resultContent);
                    startActivity(it);
                    break;
                case 2500:
                    String msgStr = (String) msg.obj;
                    Utils.showTip(CreaterActivity2.this, msgStr,
                            "取消", "知道了",
                            null);
                    dismissLoading();
                    break;
                case 3000:
                    String sensitiveWord = (String) msg.obj;
                    // Long words are shortened for the dialog: a 20-character word shows its first
                    // 6 characters, "...", and its last 6; words of up to 15 characters are shown
                    // whole.
                    if (sensitiveWord.length() > 15) {
                        Utils.showTip(CreaterActivity2.this, "'" + sensitiveWord.substring(0, 6) + "..." + sensitiveWord.substring(sensitiveWord.length() - 6, sensitiveWord.length()) + "'以上内容含有违规，请修改后重试!",
                                "取消", "知道了",
                                null);
                    } else {
                        Utils.showTip(CreaterActivity2.this, "'" + sensitiveWord + "'以上内容含有违规，请修改后重试!",
                                "取消", "知道了",
                                null);
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Sends the prompt id and empty content to ResultShowActivity.start; conditions refers to the
     * same answers list the views write into.
     */
    private void submitContent() {
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.content = "";
        paramsInfos.promptId = promptId;
        paramsInfos.conditions = answers;
        ResultShowActivity.start(CreaterActivity2.this, "1038", paramsInfos);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void addInputView(int position, CreaterInfo info) {
        View childView = LayoutInflater.from(this).inflate(R.layout.layout_input, null);
        View space = childView.findViewById(R.id.space);
        TextView name = childView.findViewById(R.id.m_name_tv);
        ImageView star = childView.findViewById(R.id.m_star_iv);
        ChineseNumberEditText input = childView.findViewById(R.id.m_input_et);
        TextView setLevel = childView.findViewById(R.id.m_size_tv);
        LinearLayout delete = childView.findViewById(R.id.m_delete_ll);
        if (position == 0) {
            space.setVisibility(View.VISIBLE);
        } else {
            space.setVisibility(View.GONE);
        }
        name.setText(info.title);
        if (info.isShowStar) {
            star.setVisibility(View.VISIBLE);
        } else {
            star.setVisibility(View.GONE);
        }
        //默认值
        input.setHint(info.hintStr);
        //限制数字个数
        if (info.isLimitNumber) {
            setLevel.setVisibility(View.VISIBLE);
            // Counter starts at 0 of info.limit and is refreshed on each text change.
            setLevel.setText("0/" + info.limit);
        } else {
            setLevel.setVisibility(View.GONE);
        }
        // A positive limit also caps length in characters, so a number field with limit 50 accepts
        // at most 50 digits and, separately, at most the value 50.
        if (info.limit > 0) {
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(info.limit)});
        }
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (info.isNumber) {
                    if (info.limit > 0) {
                        try {
                            // A value above the limit is replaced by the limit: with limit 50,
                            // typing 75 resets the text to 50 and moves the caret to the end;
                            // setText re-enters this method with 50, which passes. Empty or
                            // non-numeric text makes parseInt throw and is only logged.
                            int num = Integer.parseInt(s.toString());
                            if (num > info.limit) {
                                input.setText(info.limit + "");
                                input.setSelection(input.getText().length());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (info.isLimitNumber) {
                    setLevel.setText(s.length() + "/" + info.limit);
                }
                // Reads input rather than s, so after a clamp the stored answer is the clamped
                // text.
                answers.set(info.promptIndex, input.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Updates the counter with the cNumber count that ChineseNumberEditText reports, then
        // stores the text again.
        input.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onEdit(int cNumber) {
                if (info.isLimitNumber) {
                    setLevel.setText(cNumber + "/" + info.limit);
                }
                answers.set(info.promptIndex, input.getText().toString());
            }
        });
        if (info.isNumber) {
            input.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
        }
        // Heights of 0 and 100 keep the layout's own height; any other value becomes a minimum
        // height in dp, and values above 140 also show a clear button, e.g. 200 gives a 200dp
        // field with the button, 120 gives 120dp without it.
        if (info.inputHeight != 0 && info.inputHeight != 100) {
            input.setMinHeight(ImageUtil.dp2px(this, info.inputHeight));
            if (info.inputHeight > 140) {
                delete.setVisibility(View.VISIBLE);
                delete.setOnClickListener(v -> {
                    showClearDialog(info, input, v);
                });
            }
        }
        input.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // When the field can scroll vertically, the parent is asked not to intercept
                // touches so the text scrolls instead of the page, and interception is allowed
                // again on ACTION_UP; returning false keeps the normal text field handling.
                if (view.getId() == R.id.m_input_et && Utils.canVerticalScroll(input)) {
                    // 情况1:如果当前view可以滚动则屏蔽父类的触摸事件
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    // 抬起的时候父类的触摸事件
                    if ((event.getAction() == MotionEvent.ACTION_UP)) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
        layout.addView(childView);
    }

    private void showClearDialog(CreaterInfo info, ChineseNumberEditText input, View v) {
        Utils.showTip(CreaterActivity2.this, "是否要清空\"" + info.title + "\"文本？",
                "取消", "清空",
                which -> {
                    // Only the second button (which == 1) clears; clearing fires the text watcher,
                    // which stores an empty answer.
                    if (which == 1) {
                        input.setText("");
                    }
                });
    }

    /**
     * Inflates a choice grid row; the first option is stored as the answer before any tap, so a
     * choice field passes the empty check unless that option is empty.
     */
    private void addTableView(int position, CreaterInfo info) {
        View childView = LayoutInflater.from(this).inflate(R.layout.layout_table, null);
        View space = childView.findViewById(R.id.space);
        ConstraintLayout customCl = childView.findViewById(R.id.custom_cl);
        ChineseNumberEditText input = childView.findViewById(R.id.m_input_et);
        TextView setLevel = childView.findViewById(R.id.m_size_tv);
        TextView name = childView.findViewById(R.id.m_name_tv);
        ImageView star = childView.findViewById(R.id.m_star_iv);
        GridView gridView = (GridViewForScrollView) childView.findViewById(R.id.m_table_gv);
        if (position == 0) {
            space.setVisibility(View.VISIBLE);
        } else {
            space.setVisibility(View.GONE);
        }
        name.setText(info.title);
        if (info.isShowStar) {
            star.setVisibility(View.VISIBLE);
        } else {
            star.setVisibility(View.GONE);
        }
        answers.set(info.promptIndex, info.infos[0]);
        TableAdapter adapter = new TableAdapter(this);
        adapter.setInfos(info.infos);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Redraws only when the selected index changes; adapter.icon holds the highlighted
                // position.
                if (adapter.icon != position) {
                    adapter.icon = position;
                    adapter.notifyDataSetChanged();
                }
                String content = info.infos[position];
                answers.set(info.promptIndex, content);
                // Picking the custom option reveals the text box and stores its current text
                // instead, which may be empty and then blocks submission until typed; this counter
                // uses a fixed 20, and each such pick replaces the edit listener.
                if ("自定义".equals(content)) {
                    customCl.setVisibility(View.VISIBLE);
                    answers.set(info.promptIndex, input.getText().toString());
                    input.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
                        @Override
                        public void onEdit(int cNumber) {
                            setLevel.setText(cNumber + "/" + "20");
                            answers.set(info.promptIndex, input.getText().toString());
                        }
                    });
                } else {
                    // Any other option hides the box; text typed there stays in the box but is no
                    // longer stored as the answer.
                    customCl.setVisibility(View.GONE);
                }
            }
        });
        layout.addView(childView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages so none reach handleMessage after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void initData() {
        applyImmersiveStyle(mRootLl, true, true);
        title = getIntent().getStringExtra("title");
        promptId = getIntent().getStringExtra("promptId");
        // The creaters extra must be present; its size fixes the answer slot count before any view
        // is added, since every view writes by index.
        creaters = (List<CreaterInfo>) getIntent().getSerializableExtra("creaters");
        mTitleTv.setText(title);
        mTitleTv.setTextColor(getResources().getColor(R.color.title_color));
        mBackIV.setImageTintMode(PorterDuff.Mode.MULTIPLY);
        mBackIV.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.title_color)));
        // Arrays.asList over a new String array adds creaters.size() null entries, so later set()
        // calls by index stay in range.
        answers.addAll(Arrays.asList(new String[creaters.size()]));
        for (int i = 0; i < creaters.size(); i++) {
            // type 1 is a choice table, everything else a text input
            if (creaters.get(i).type == 1) {
                addTableView(i, creaters.get(i));
            } else {
                addInputView(i, creaters.get(i));
            }
        }
    }

    @OnClick({R.id.m_back_iv, R.id.m_create_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_create_tv:
                // Checks run in order: every answer non-empty, then login, then writeRequestHelp;
                // the first failing check shows a message and stops.
                for (int i = 0; i < answers.size(); i++) {
                    if (StringUtil.isEmpty(answers.get(i))) {
                        ToastUtil.show(this, "请输入你想输入的内容！");
                        return;
                    }
                }
                if (!UserBizInfo.instance().isValid()) {
                    Utils.showTip(this, "您尚未登录，请先登录!",
                            "取消", "登录",
                            new OnItemsClickListener() {
                                @Override
                                public void onItemsClick(int which) {
                                    if (which == 1) {
                                        Utils.goLogin(CreaterActivity2.this);
                                    }
                                }
                            });
                    return;
                }

                Utils.writeRequestHelp(this, 1, new RequestHelpListener() {
                    @Override
                    public void onPermitted(int code) {
                        submitContent();
                    }

                    @Override
                    public void onRejected(int code) {
                        // Only codes 3 and 5 give feedback; 5 also opens ChargeActivity, and other
                        // codes do nothing.
                        if (code == 3) {
                            ToastUtil.show(CreaterActivity2.this, R.string.today_trial_procedure);
                        } else if (code == 5) {
                            ToastUtil.show(CreaterActivity2.this, R.string.trial_procedure);
                            startActivity(new Intent(CreaterActivity2.this, ChargeActivity.class));
                        }
                    }
                });
                break;
        }
    }
}
