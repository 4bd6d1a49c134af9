/*
 * Screen for AI image generation: the user types or picks a prompt, chooses a style and an image
 * ratio, and submits it. The prompt then goes out as an image request, and a good reply opens a
 * result screen. onCreateView binds the views, registers on RxBus and calls initViews, which wires
 * three horizontal lists and the input listeners and then shows the VIP quota tips. loadFreeNum
 * writes the shared field freeNum, and the submit click reads it to gate VIP users. RxBus
 * registration in onCreateView is paired with unregistering in onDestroy, and "refresh" events
 * titled "userinfo" re-run the quota display.
 */
package com.dalvilia.chate.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.dalvilia.chate.BackHandler;
import com.dalvilia.chate.BackHandler.ErrorHandler;
import com.dalvilia.chate.BackHandler.OnItemsClickListener;
import com.dalvilia.chate.ChatFragment;
import com.dalvilia.chate.R;
import com.dalvilia.chate.activity.creater.AIDrawCursesActivity;
import com.dalvilia.chate.activity.creater.AIDrawResultActivity;
import com.dalvilia.chate.activity.mine.ChargeActivity;
import com.dalvilia.chate.ads.AiChatApi;
import com.dalvilia.chate.ads.ProgressDialog;
import com.dalvilia.chate.adapter.AiDrawExampleAdapter;
import com.dalvilia.chate.adapter.PictureScaleAdapter;
import com.dalvilia.chate.adapter.StyleAdapter;
import com.dalvilia.chate.clipboard.BanManager;
import com.dalvilia.chate.clipboard.LoadingDialog;
import com.dalvilia.chate.clipboard.VipManager;
import com.dalvilia.chate.dialog.ConfirmDialog;
import com.dalvilia.chate.event.PlaybackData;
import com.dalvilia.chate.manager.bean.UserBizInfo;
import com.dalvilia.chate.network.bean.AIDrawBean;
import com.dalvilia.chate.network.bean.FreeNumBean;
import com.dalvilia.chate.network.bean.TextBean;
import com.dalvilia.chate.utils.GsonUtils;
import com.dalvilia.chate.utils.StringUtil;
import com.dalvilia.chate.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class AiDrawFragment extends ChatFragment {

    @BindView(R.id.input_et)
    EditText mInputEt;
    @BindView(R.id.number_tv)
    TextView mNumberTv;
    @BindView(R.id.describe_ll)
    LinearLayout mDescribeLl;
    @BindView(R.id.example_rv)
    RecyclerView mExampleRv;
    @BindView(R.id.style_rv)
    RecyclerView mStyleRv;
    @BindView(R.id.picture_scale_rv)
    RecyclerView mPictureScaleRv;
    @BindView(R.id.nested_scrollview)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.aisle_tv)
    TextView mAisleTv;
    @BindView(R.id.aisle_tv2)
    TextView mAisleTv2;

    /**
     * The three adapters keep the current selection, and submitPrompt reads the style and ratio
     * choices back through getSelectedItem.
     */
    private AiDrawExampleAdapter exampleAdapter;
    private StyleAdapter styleAdapter;
    private PictureScaleAdapter pictureScaleAdapter;

    /**
     * Cap on prompt length, enforced in onTextChanged and shown in the counter as "n/255".
     */
    private final int maxTextLength = 255;
    /**
     * Remaining free uses, written only by a successful fetchFreeTimes reply. It starts at 0, so a
     * VIP who taps submit before the delayed load finishes gets the "used up" toast.
     */
    private int freeNum = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with a null parent, so the root's layout params are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_ai_draw, null);
        ButterKnife.bind(this, view);
        // The bus must be registered here for onRefresh to receive events; onDestroy unregisters
        // it.
        RxBus.get().register(this);
        // This runs after ButterKnife.bind because initViews uses the bound views.
        initViews();
        return view;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        // 示例
        String[] examples = getResources().getStringArray(R.array.ai_draw_example);
        exampleAdapter = new AiDrawExampleAdapter(requireContext());
        // Examples come from a string array resource; clicking one copies its text into the input
        // through onExampleClick.
        exampleAdapter.setData(Arrays.asList(examples));
        exampleAdapter.setOnItemClickListener((recyclerView, itemView, position) -> onExampleClick(recyclerView, itemView, position));
        mExampleRv.setAdapter(exampleAdapter);
        mExampleRv.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));

        // 风格
        styleAdapter = new StyleAdapter(requireContext());
        styleAdapter.setData(buildStyleList());
        // Each style row holds two styles, tapped through the child views ll and ll2. The second
        // argument of setSelected (1 or 2) tells the adapter which half of the row was picked.
        styleAdapter.setOnChildClickListener(R.id.ll, (recyclerView, itemView, position) -> onStyleClick1(recyclerView, itemView, position));
        styleAdapter.setOnChildClickListener(R.id.ll2, (recyclerView, itemView, position) -> onStyleClick2(recyclerView, itemView, position));
        mStyleRv.setAdapter(styleAdapter);
        mStyleRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // 图片比例
        pictureScaleAdapter = new PictureScaleAdapter(getContext());
        pictureScaleAdapter.setData(buildRatioList());
        pictureScaleAdapter.setOnItemClickListener((recyclerView, itemView, position) -> onPictureScaleClick(recyclerView, itemView, position));
        mPictureScaleRv.setAdapter(pictureScaleAdapter);
        mPictureScaleRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        mInputEt.setOnTouchListener((view, event) -> handleTouchForMInputEt(view, event));
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is read back from the EditText, which holds the same content as s.
                String text = mInputEt.getText().toString();
                // Over-long input is cut and written back. setText fires this watcher again with
                // 255 characters, which passes the check and updates the counter. Example: pasting
                // 300 characters leaves 255, shows the dialog and displays "255/255".
                if (text.length() > maxTextLength) {
                    text = text.substring(0, maxTextLength);
                    mInputEt.setText(text);
                    ConfirmDialog.show(requireActivity(), null, "您输入的字数超过最大支持字数" + maxTextLength + "字，已经为您截短！");
                }
                mNumberTv.setText(text.length() + "/" + maxTextLength);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // This is the touch handler in effect on the input from here on.
        mInputEt.setOnTouchListener((view, event) -> handleInputEtTouch(view, event));

        // Quota tips are set once at start-up and again on "userinfo" refresh events and after
        // each successful draw.
        updateAisleTips();
    }

    /**
     * While the input can scroll vertically, the parent is asked not to intercept touches, so the
     * text scrolls inside the box instead of the NestedScrollView. The request is lifted on
     * ACTION_UP. Returning false lets the EditText still handle the touch for focus and cursor.
     */
    private boolean handleInputEtTouch(View view, MotionEvent event) {
        if (view.getId() == R.id.input_et) {
            if (Utils.canVerticalScroll(mInputEt)) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    /**
     * Same parent-interception logic as handleInputEtTouch, gated on the view id m_input_et.
     */
    private boolean handleTouchForMInputEt(View view, MotionEvent event) {
        if (view.getId() == R.id.m_input_et) {
            if (Utils.canVerticalScroll(mInputEt)) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    /**
     * Builds the request only for a non-empty prompt and shows the progress dialog before the
     * call. Each callback branch dismisses the dialog except onError.
     */
    private void submitPrompt() {
        String prompt = mInputEt.getText().toString();
        if (StringUtil.isEmpty(prompt)) {
            showToast("请输入具体描述");
            return;
        }

        showChatDialog("生成中");

        HashMap<String, Object> params = new HashMap<>();
        params.put("prompt", prompt);
        TextBean styleTextBean = styleAdapter.getSelectedItem();
        // The style id is sent as a string, for example 401 becomes "401".
        params.put("styles", styleTextBean.id + "");
        TextBean pictureScaleTextBean = pictureScaleAdapter.getSelectedItem();
        // The ratio text "WxH" becomes "W:H", for example "768x1024" becomes "768:1024".
        params.put("resolution", pictureScaleTextBean.text.replace("x", ":"));

        new AiChatApi().requestAiImage(params, new BackHandler.RequestCallback() {
            @Override
            public void onSuccess(String s) {
                // The raw reply is checked for "illegalTexts" before it is parsed; such a reply
                // only shows the sensitive-words toast.
                if (s.contains("illegalTexts")) {
                    dismissChatDialog();
                    showToast("您输入的内容包含敏感词，请重新输入");
                    return;
                }
                dismissChatDialog();
                AIDrawBean drawBean = GsonUtils.jsonToBean(s, AIDrawBean.class);
                // Code 200 opens the result screen, 406 records and shows a ban notice for the
                // current user id, and any other code shows the server message.
                if (drawBean.getCode() == 200) {
                    new ProgressDialog(requireActivity()).setProgress(4);
                    LoadingDialog.getInstance().show();
                    Intent intent = new Intent(requireActivity(), AIDrawResultActivity.class);
                    // The generated results go out under the key "TITLE" and the prompt under
                    // "TEXT".
                    intent.putExtra("TITLE", drawBean.getData().getResults());
                    intent.putExtra("TEXT", prompt);
                    startActivity(intent);

                    // Refreshes the quota tips on the UI thread after a successful draw, so the
                    // shown count reflects the server.
                    post2(() -> refreshAisle());
                } else if (drawBean.getCode() == 406) {
                    BanManager.getInstance().recordAndShowNotice(requireActivity(), UserBizInfo.instance().userid);
                } else {
                    showToast(drawBean.getMessage());
                }
            }

            // Delegates to the fragment's updateAisleTips, which re-checks VIP state and
            // re-fetches the count.
            private void refreshAisle() {
                updateAisleTips();
            }

            @Override
            public void onFailed(String msg) {
                dismissChatDialog();
                showToast(msg);
            }

            @Override
            public void onError(String code, String message) {
                // The callback itself is passed to the shared error handler, along with the code
                // and message.
                ErrorHandler.handleError(this, code, message);
            }
        });
    }

    private void onPictureScaleClick(RecyclerView recyclerView, View itemView, int position) {
        pictureScaleAdapter.setSelected(position);
    }

    private void onStyleClick1(RecyclerView recyclerView, View itemView, int position) {
        styleAdapter.setSelected(position, 1);
    }

    private void onStyleClick2(RecyclerView recyclerView, View itemView, int position) {
        styleAdapter.setSelected(position, 2);
    }

    /**
     * Fills the input with the tapped example and puts the cursor at the end. Because setText runs
     * the TextWatcher, the counter updates and an example over 255 characters would be cut.
     */
    private void onExampleClick(RecyclerView recyclerView, View itemView, int position) {
        if (exampleAdapter.getData() != null) {
            String text = exampleAdapter.getData().get(position);
            mInputEt.setText(text);
            int count = mInputEt.getText().toString().length();
            mInputEt.setSelection(count);
        }
    }

    /**
     * Three ratio options, with the square one selected by default. The third field must stay in
     * "WxH" form because submitPrompt rewrites "x" to ":".
     */
    private List<TextBean> buildRatioList() {
        ArrayList<TextBean> list = new ArrayList<>();
        TextBean bean = new TextBean(0, "方图", "768x768", R.drawable.selector_ai_draw_img_ratio_1);
        bean.selected = true;
        list.add(bean);
        list.add(new TextBean(0, "竖图", "768x1024", R.drawable.selector_ai_draw_img_ratio_2));
        list.add(new TextBean(0, "横图", "1024x768", R.drawable.selector_ai_draw_img_ratio_3));
        return list;
    }

    /**
     * Each list entry is a row that carries a second style bean, reached through the ll2 click.
     * The last row has null for that second bean. The ids are what submitPrompt sends as "styles".
     */
    private List<TextBean> buildStyleList() {
        ArrayList<TextBean> list = new ArrayList<>();

        TextBean bean12 = new TextBean(202, "怪兽风格", R.mipmap.ic_ai_draw_example_gsfg);
        TextBean bean1 = new TextBean(401, "不限定", R.mipmap.ic_ai_draw_example, true, bean12);
        list.add(bean1);

        TextBean bean22 = new TextBean(301, "游戏卡通手绘", R.mipmap.ic_ai_draw_example_yxktsh);
        TextBean bean2 = new TextBean(201, "日系动漫", R.mipmap.ic_ai_draw_example_rxdm, bean22);
        list.add(bean2);

        TextBean bean32 = new TextBean(102, "概念艺术", R.mipmap.ic_ai_draw_example_gnys);
        TextBean bean3 = new TextBean(101, "水墨", R.mipmap.ic_ai_draw_example_sm, bean32);
        list.add(bean3);

        TextBean bean42 = new TextBean(104, "水彩画", R.mipmap.ic_ai_draw_example_sch);
        TextBean bean4 = new TextBean(103, "油画", R.mipmap.ic_ai_draw_example_yh, bean42);
        list.add(bean4);

        TextBean bean52 = new TextBean(107, "插图", R.mipmap.ic_ai_draw_example_ct);
        TextBean bean5 = new TextBean(106, "厚涂", R.mipmap.ic_ai_draw_example_ht, bean52);
        list.add(bean5);

        TextBean bean62 = new TextBean(109, "印象派", R.mipmap.ic_ai_draw_example_yxp);
        TextBean bean6 = new TextBean(108, "剪纸风格", R.mipmap.ic_ai_draw_example_jzfg, bean62);
        list.add(bean6);

        TextBean bean72 = new TextBean(111, "肖像画", R.mipmap.ic_ai_draw_example_xxh);
        TextBean bean7 = new TextBean(110, "2.5D人物", R.mipmap.ic_ai_draw_example_rw, bean72);
        list.add(bean7);

        TextBean bean82 = new TextBean(113, "赛博朋克", R.mipmap.ic_ai_draw_example_sbpk);
        TextBean bean8 = new TextBean(112, "黑白素描", R.mipmap.ic_ai_draw_example_hbsm, bean82);
        list.add(bean8);

        TextBean bean9 = new TextBean(114, "科幻风格", R.mipmap.ic_ai_draw_example_khfg, null);
        list.add(bean9);

        return list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Runs on the main thread for the "refresh" tag, and only a payload titled "userinfo" updates
     * the tips.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("refresh")})
    public void onRefresh(PlaybackData playbackData) {
        if (playbackData.title.equals("userinfo")) {
            updateAisleTips();
        }
    }

    /**
     * VIP users see both tips, and the free count is fetched 1000 ms later. Non-VIP users have the
     * tips hidden, and freeNum is left as it was, since their submit is gated by LoadingDialog's
     * count instead.
     */
    private void updateAisleTips() {
        VipManager vipManager = VipManager.getInstance(getContext());
        if (vipManager.isVip()) {
            mAisleTv.setVisibility(View.VISIBLE);
            mAisleTv2.setVisibility(View.VISIBLE);
            AiDrawFragment fragment = this;
            // The fragment is captured in a local so the delayed lambda calls loadFreeNum on it.
            postAtTime(() -> fragment.loadFreeNum(), 1000L);
        } else {
            mAisleTv.setVisibility(View.GONE);
            mAisleTv2.setVisibility(View.GONE);
        }
    }

    /**
     * Visibility is checked both before the request and again when the reply arrives, because the
     * fragment may be hidden in the meantime.
     */
    private void loadFreeNum() {
        if (!isVisible()) {
            return;
        }
        new AiChatApi().fetchFreeTimes(new BackHandler.RequestCallback() {
            @Override
            public void onFailed(String msg) {
                // On failure the tip shows 0, but freeNum keeps its previous value.
                post2(() -> reloadAisle());
            }

            @SuppressLint("StringFormatMatches")
            @Override
            public void onSuccess(String s) {
                if (!isVisible()) {
                    return;
                }
                post2(() -> applyFreeNum(s));
            }

            private void applyFreeNum(String s) {
                FreeNumBean freeNumBean = GsonUtils.jsonToBean(s, FreeNumBean.class);
                // Missing data shows 0 and leaves freeNum unchanged. Otherwise the results string
                // is parsed as an int, which throws NumberFormatException if it is not numeric.
                // For example "3" sets freeNum to 3 and shows 3.
                if (freeNumBean.getData() == null) {
                    mAisleTv2.setText(getString(R.string._60s_0, "0"));
                } else {
                    freeNum = Integer.parseInt(freeNumBean.getData().getResults());
                    mAisleTv2.setText(getString(R.string._60s_0, freeNumBean.getData().getResults()));
                }
            }

            private void reloadAisle() {
                mAisleTv2.setText(getString(R.string._60s_0, "0"));
            }

            @Override
            public void onError(String code, String message) {
                ErrorHandler.handleError(this, code, message);
            }
        });
    }

    /**
     * One handler serves the clear, tutorial and submit buttons.
     */
    @OnClick({R.id.clear_tv, R.id.curses_gv, R.id.submit_gv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_tv:
                // A two-button tip where position 1 clears the text. Clearing through setText also
                // resets the counter to "0/255".
                Utils.showTip(requireActivity(), "是否要清空文本？", "取消", "清空", new OnItemsClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        if (position == 1) {
                            mInputEt.setText("");
                        }
                    }
                });
                break;
            case R.id.curses_gv: {
                Intent it = new Intent(requireActivity(), AIDrawCursesActivity.class);
                startActivity(it);
                break;
            }
            case R.id.submit_gv:
                // Users who are not logged in go to login. VIP users need freeNum above 0. Other
                // users need a positive LoadingDialog count, and otherwise they are sent to
                // ChargeActivity.
                if (UserBizInfo.instance().isValid()) {//判断是否登录
                    //开通会员了判断接口0次不能提交
                    VipManager vipManager = VipManager.getInstance(getContext());
                    if (vipManager.isVip()) {
                        if (freeNum > 0) {
                            submitPrompt();
                        } else {
                            showToast("每日使用次数已用尽!");
                        }
                    } else {
                        if (LoadingDialog.getInstance().getCount() > 0) {
                            submitPrompt();
                        } else {
                            Intent intent = new Intent(requireActivity(), ChargeActivity.class);
                            startActivity(intent);
                        }
                    }
                } else {
                    Utils.goLogin(getActivity());
                }
                break;
        }
    }
}
