/*
 * Runs the chat screen for one assistant. A question comes from typed text, an example or
 * more-dialog prompt, or the voice dialog, and sendQuestion adds it as a "user" entry followed by
 * a shared "load" placeholder. requestAnswer then builds a trimmed JSON context from contextList
 * and opens a stream through ChatStreamClient. The stream callbacks swap the placeholder for an
 * "assistant" entry and feed its text to the adapter one chunk at a time. The conversation is
 * saved through SPUtils under setIntroduce and reloaded by loadAssistant, and when the adapter
 * finishes typing a ChatType row is inserted or touched and a home-list refresh is posted on
 * RxBus. The requesting flag and the adapter's typing state together stop a second question from
 * starting while an answer is still pending.
 */
package com.dalvilia.chate.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.chate.AppLog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.permissions.XXPermissions;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.dalvilia.chate.AppConstants;
import com.dalvilia.chate.ChatFragment;
import com.dalvilia.chate.R;
import com.dalvilia.chate.activity.mine.ChargeActivity;
import com.dalvilia.chate.adapter.option.BaseRecyclerAdapter;
import com.dalvilia.chate.adapter.option.StreamingChatAdapter;
import com.dalvilia.chate.base.HandlerDelegate;
import com.dalvilia.chate.base.ViewEventListener;
import com.dalvilia.chate.callback.OnItemsClickListener;
import com.dalvilia.chate.callback.StreamCallback;
import com.dalvilia.chate.clipboard.AppContextHolder;
import com.dalvilia.chate.clipboard.BanManager;
import com.dalvilia.chate.clipboard.ClipboardHelper;
import com.dalvilia.chate.clipboard.FreeCountManager;
import com.dalvilia.chate.clipboard.VipManager;
import com.dalvilia.chate.db.ChatTypeRepository;
import com.dalvilia.chate.db.entity.ChatType;
import com.dalvilia.chate.dialog.AudioConfig;
import com.dalvilia.chate.dialog.Session;
import com.dalvilia.chate.event.PlaybackData;
import com.dalvilia.chate.manager.bean.UserBizInfo;
import com.dalvilia.chate.network.bean.MessageResultBean;
import com.dalvilia.chate.network.bean.PrivateAssistant;
import com.dalvilia.chate.network.bean.Questions;
import com.dalvilia.chate.network.bean.StreamChatErrInfo;
import com.dalvilia.chate.network.bean.StreamChatInfo;
import com.dalvilia.chate.network.bean.StreamInfo;
import com.dalvilia.chate.permission.PermissionInterceptor;
import com.dalvilia.chate.popup.ChatPopup;
import com.dalvilia.chate.ads.ChatStreamClient;
import com.dalvilia.chate.stream.UsageRecorder;
import com.dalvilia.chate.utils.GsonUtils;
import com.dalvilia.chate.utils.SPUtils;
import com.dalvilia.chate.utils.StringUtil;
import com.dalvilia.chate.utils.Utils;
import com.dalvilia.chate.widget.ChineseNumberEditText;
import com.dalvilia.chate.widget.SlideRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import okhttp3.sse.EventSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the HandlerDelegate for its own delayed work: postAtTime, post2 and removeCallbacks come
 * from it. It also receives view callbacks as a ViewEventListener.
 */
public class HomeFragment3 extends ChatFragment implements HandlerDelegate, ViewEventListener {

    @BindView(R.id.chat_title)
    TextView chatTitle;
    @BindView(R.id.recycler_view)
    SlideRecyclerView mRecyclerView;
    @BindView(R.id.m_input_et)
    ChineseNumberEditText mInputEt;
    @BindView(R.id.record_iv)
    AppCompatImageView mRecordIv;
    @BindView(R.id.m_tip_tv)
    TextView mTipTv;
    @BindView(R.id.example_tv_1)
    TextView exampleTV1;
    @BindView(R.id.example_tv_2)
    TextView exampleTV2;
    @BindView(R.id.example_tv_3)
    TextView exampleTV3;
    @BindView(R.id.example_layout)
    LinearLayout exampleLayout;
    @BindView(R.id.tv_stop_answer)
    TextView mStopAnswer;
    @BindView(R.id.start_record_tv)
    TextView mStartRecordTv;
    @BindView(R.id.nested_scrollview)
    NestedScrollView mNestedScrollView;

    /**
     * Auto-stop task for voice recording. It is created once and reused, so removeCallbacks can
     * cancel the pending 15-second stop when a new press or a release comes in.
     */
    private Runnable muteMode;
    /**
     * Adapter for the message list. Its data is what gets serialized and saved under setIntroduce,
     * and its typing state blocks new questions.
     */
    StreamingChatAdapter icon;
    /**
     * Messages sent as conversation context. When empty, requestAnswer seeds it from the latest
     * entries; buildContext then trims it, and flagged question/answer pairs are removed from it.
     */
    List<StreamInfo> contextList = new ArrayList<>();


    private final int requestTimeout = 15 * 1000;
    /**
     * answerStopped is set by the stop button so the stream's onStop resets the adapter; atBottom
     * is kept current by onScrollChanged and read by scrollIfAtBottom.
     */
    boolean answerStopped, atBottom = true;
    /**
     * Upper bound on how many trailing messages are copied into an empty context.
     */
    private final int recentCount = 20;
    /**
     * Once the adapter holds more than this many entries, requestAnswer asks the user to clear the
     * chat instead of sending.
     */
    private final int maxMessages = 500;
    List<StreamInfo> messageList = new ArrayList<>();
    /**
     * One placeholder entry with role "load", created on first use and reused. removePlaceholder
     * and the callbacks find it by identity in the adapter's data.
     */
    StreamInfo position;

    //当前助手名称，同时作为本地聊天记录的key
    private String setIntroduce;
    /**
     * Starts as an empty assistant and is replaced from the fragment arguments; its system text
     * goes with every request.
     */
    private PrivateAssistant assistant = new PrivateAssistant();
    /**
     * The three example question views, filled by index so question i lands in view i.
     */
    private final List<TextView> titleViews = new ArrayList<>();
    private AudioConfig.Page voiceDialog;
    /**
     * True from the start of a request until the first stream callback of any kind; sendQuestion
     * refuses while it is set, and the adapter's onStop saves only when it is clear.
     */
    volatile boolean requesting = false;
    private ChatStreamClient length;

    /**
     * Wires adapter callbacks, the layout manager and the scroll, touch and keyboard listeners,
     * then calls loadAssistant last, because that step fills titleViews and notifies the adapter
     * configured here.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // The tip view is shown only when the debug flag equals this one string value; any other
        // value hides it.
        if (AppConstants.debugEnabled.equals("oppo")) {
            mTipTv.setVisibility(View.VISIBLE);
        } else {
            mTipTv.setVisibility(View.GONE);
        }
        titleViews.add(exampleTV1);
        titleViews.add(exampleTV2);
        titleViews.add(exampleTV3);
        icon = new StreamingChatAdapter(requireContext());
        // Fires when the adapter stops typing an answer. Saving is skipped while a request is
        // still open, so a half-finished stream is never persisted.
        icon.setStreamCallback(new StreamCallback() {

            @Override
            public void onStop() {
                if (!requesting) {
                    //保存到本地，下次可拿
                    SPUtils.putChat(HomeFragment3.this.setIntroduce, GsonUtils.beanToJson(icon.getData()));
                    // After the save, the home list entry for this assistant is created or has its
                    // timeStamp refreshed, and a refresh event is posted.
                    AppContextHolder.post(new Runnable() {
                        @Override
                        public void run() {
                            ChatType chatType = ChatTypeRepository.getInstance().findByTitle(HomeFragment3.this.setIntroduce);
                            if (chatType == null) {
                                // The default assistant, named after the app, is never added as a
                                // ChatType, and this return also skips the refresh post.
                                if (getString(R.string.app_name).equals(setIntroduce)) {
                                    return;
                                }
                                ChatType newChatType = new ChatType();
                                newChatType.title = HomeFragment3.this.assistant.getName();
                                newChatType.subTitle = HomeFragment3.this.assistant.getSubName();
                                newChatType.desc = HomeFragment3.this.assistant.getDesc();
                                newChatType.system = HomeFragment3.this.assistant.getSystem();
                                newChatType.timeStamp = System.currentTimeMillis();
                                Log.e("###############", "newChatType==" + GsonUtils.beanToJson(newChatType));
                                ChatTypeRepository.getInstance().insert(newChatType);
                            } else {
                                chatType.timeStamp = System.currentTimeMillis();
                                ChatTypeRepository.getInstance().update(chatType);
                            }
                            //通知刷新主页
                            RxBus.get().post("refresh", new PlaybackData("UPDATE_HOME_PAGE_LIST"));
                        }
                    });
                }
            }
        });
        icon.setData(messageList);
        // The item is looked up in messageList and removed from contextList before the adapter
        // removal, because after removal the same position would point at the next message.
        icon.setActionListener(R.id.del_tv, new BaseRecyclerAdapter.OptionListeners() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemChildClick(@NonNull RecyclerView adapter, @NonNull View view, int position) {
                //移除后通知RecyclerView刷新
                contextList.remove(messageList.get(position));
                icon.getData().remove(position);
                icon.notifyDataSetChanged();
                SPUtils.putChat(setIntroduce, GsonUtils.beanToJson(icon.getData()));
            }
        });
        icon.setOptionListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull RecyclerView adapter, @NonNull View view, int position) {

                // Long press opens a popup anchored at the row's head view with delete, copy and
                // delete-all actions; it returns false.
                new ChatPopup.Builder(requireContext())
                        .setTheme(R.style.IOSAnimStyle)
                        .setItemClickListener(R.id.del_tv, (call, view1) -> {
                            //移除数据集合
                            contextList.remove(messageList.get(position));
                            icon.getData().remove(position);
                            //更新rv、以及本地记录
                            icon.notifyDataSetChanged();
                            SPUtils.putChat(setIntroduce, GsonUtils.beanToJson(icon.getData()));
                            call.dismiss();
                            showToast("删除成功");
                        })
                        .setItemClickListener(R.id.copy_tv, (call, aboolean) -> {
                            // Copies only the content text of the pressed row.
                            StreamInfo item = (StreamInfo) icon.getItem(position);
                            ClipboardHelper.getInstance().put(requireActivity(), item.getContent());
                            call.dismiss();
                        })
                        .setItemClickListener(R.id.del_all_tv, (call, aboolean) -> {
                            //数据集合全部清除
                            icon.getData().clear();
                            // Clearing contextList too means the next request reseeds context from
                            // whatever messages exist then.
                            contextList.clear();
                            //更新rv、以及本地记录
                            icon.notifyDataSetChanged();
                            SPUtils.putChat(setIntroduce, GsonUtils.beanToJson(icon.getData()));
                            call.dismiss();
                            showToast("清空成功");
                        })
                        .setWidth(80)
                        .showAt(view.findViewById(R.id.head_iv));


                return false;
            }
        });
        // The stop button shows when typing starts and hides on stop only if the adapter reports
        // it is no longer typing.
        icon.setStreamListener(new StreamingChatAdapter.StreamListener() {
            @Override
            public void onStart() {
                mStopAnswer.setVisibility(View.VISIBLE);
                answerStopped = false;
            }

            @Override
            public void onStop() {
                if (!icon.isTyping()) {
                    mStopAnswer.setVisibility(View.GONE);
                }
            }
        });
        // The list sits inside mNestedScrollView, so scrolling to the bottom moves both the
        // RecyclerView and the scroll view.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        // 新数据从下面加进来
        linearLayoutManager.setStackFromEnd(false);

        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(icon);

        // 对 NestedScrollView 进行滚动监听，更新是否位于底部
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        );

        // Press-and-hold on the record label drives the voice dialog through onRecordTouch.
        mStartRecordTv.setOnTouchListener((v, event) -> onRecordTouch(v, event));

        // Keyboard open/close events go to onKeyboardVisibilityChanged for the whole activity.
        KeyboardVisibilityEvent.setEventListener(requireActivity(), isOpen -> onKeyboardVisibilityChanged(isOpen));
        loadAssistant();
    }

    /**
     * When the keyboard opens, the list jumps to the latest message and the input field takes
     * focus again 100 ms later; closing the keyboard does nothing.
     */
    private void onKeyboardVisibilityChanged(boolean statu) {
        if (statu) {
            scrollToBottom();
            postAtTime(new Runnable() {
                @Override
                public void run() {
                    mInputEt.requestFocus();
                }
            }, 100);
        }
    }

    /**
     * On press, the dialog opens, recording starts and a stop is scheduled 15 s later, cancelling
     * any earlier one first so stops never stack. On release, recording stops after 110 ms and the
     * scheduled stop is cancelled. Returning true for the press is what lets the release reach
     * this listener; every other action returns false.
     */
    private boolean onRecordTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                post2(new Runnable() {
                    @Override
                    public void run() {
                        showVoiceDialog();
                        if (muteMode == null) {
                            muteMode = new Runnable() {
                                @Override
                                public void run() {
                                    if (voiceDialog != null) {
                                        voiceDialog.stopRecording();
                                    }
                                }
                            };
                        } else {
                            removeCallbacks(muteMode);
                        }
                        //15秒后自动停止录音
                        postAtTime(muteMode, 15 * 1000);
                    }
                });
                return true;
            case MotionEvent.ACTION_UP:
                postAtTime(new Runnable() {
                    @Override
                    public void run() {
                        if (voiceDialog != null) {
                            voiceDialog.stopRecording();
                        }
                        removeCallbacks(muteMode);
                    }
                }, 110);
                return true;
        }
        return false;
    }

    /**
     * 显示更多示例问题弹窗
     */
    private void showMoreDialog() {
        // Full-screen bottom dialog listing ten fixed sample questions; each item sends its
        // question and closes the dialog, and cancel just closes it.
        Session.Call call = new Session.Call<>(requireActivity());
        call.setLayout(R.layout.dialog_more_chat)
                .setGravity(Gravity.BOTTOM).setAnimStyle(R.style.BottomAnimStyle)
                .setClickListener(R.id.cancel, (session, view) -> session.dismiss())
                .setClickListener(R.id.tv_1, (session, view) -> askRelativity(session, view))
                .setClickListener(R.id.tv_2, (session, view) -> askConsciousness(session, view))
                .setClickListener(R.id.tv_3, (session, view) -> askClimate(session, view))
                .setClickListener(R.id.tv_4, (session, view) -> askChildHealth(session, view))
                .setClickListener(R.id.tv_5, (session, view) -> askGeneticsFrontier(session, view))
                .setClickListener(R.id.tv_6, (session, view) -> askTranslateQuote(session, view))
                .setClickListener(R.id.tv_7, (session, view) -> askWeeklyReport(session, view))
                .setClickListener(R.id.tv_8, (session, view) -> askRecipe(session, view))
                .setClickListener(R.id.tv_9, (session, view) -> askHealthDiet(session, view))
                .setClickListener(R.id.tv_10, (session, view) -> askMath(session, view));
        call.setCancelable(true)
                .setFullScreen(true)
                .show();
    }

    /**
     * Each sample handler sends one fixed question through sendQuestion, which applies the usual
     * guards, then dismisses the dialog whether or not the send went through.
     */
    private void askRelativity(Session session, View view) {
        sendQuestion("相对论与量子力学之间的关系是什么？");
        session.dismiss();
    }

    private void askConsciousness(Session session, View view) {
        sendQuestion("意识的本质是什么？");
        session.dismiss();
    }

    private void askMath(Session session, View view) {
        sendQuestion("解决这个数学问题：6^(8)");
        session.dismiss();
    }

    private void askHealthDiet(Session session, View view) {
        sendQuestion("健康低脂零食");
        session.dismiss();
    }

    private void askGeneticsFrontier(Session session, View view) {
        sendQuestion("探索人类基因组：遗传学的新前沿");
        session.dismiss();
    }

    private void askTranslateQuote(Session session, View view) {
        sendQuestion("“一起去游乐场吗”用英语怎么翻译");
        session.dismiss();
    }

    private void askWeeklyReport(Session session, View view) {
        sendQuestion("写一篇周报");
        session.dismiss();
    }

    private void askClimate(Session session, View view) {
        sendQuestion("气候变化对全球经济的影响");
        session.dismiss();
    }

    private void askRecipe(Session session, View view) {
        sendQuestion("香辣麻婆豆腐的做法");
        session.dismiss();
    }

    private void askChildHealth(Session session, View view) {
        sendQuestion("儿童心理健康的重要性及保护措施");
        session.dismiss();
    }

    /**
     * 开始请求答案
     */
    private void sendQuestion(String message) {
        // A question is rejected when a send happened within the last 2000 ms, a request is open,
        // or an answer is still being typed.
        if (Utils.isFastDoubleClick(2000) || requesting || icon.isTyping()) {
            showToast("思考中，请稍后尝试");
            return;
        }

        // Without valid user info, the user is sent to login instead of asking.
        if (!UserBizInfo.instance().isValid()) {
            Utils.goLogin(requireActivity());
            return;
        }
        //非vip不可用,次数用完不可用
        if (!VipManager.getInstance(getActivity()).isVip() && FreeCountManager.getInstance().getCount() <= 0) {
            showToast("使用此功能需要开通VIP会员!");
            startActivity(new Intent(requireActivity(), ChargeActivity.class));
            return;
        }

        // The limit applies to the serialized JSON of this one entry, so role and field names
        // count toward the 2000 characters along with the question text.
        StreamInfo user = new StreamInfo("user");
        user.setContent(message);
        if (GsonUtils.beanToJson(user).length() > 2000) {
            showToast("请精简提问内容后重试");
            return;
        }
        // Adds the question and then the shared placeholder, so the placeholder is always last
        // while waiting. The stream callbacks rely on this when they overwrite index
        // getItemCount() - 1.
        messageList.add(user);
        icon.notifyItemInserted(messageList.size() - 1);
        if (position == null) {
            position = new StreamInfo("load");
        }
        messageList.add(position);
        icon.notifyItemInserted(messageList.size() - 1);
        scrollToBottom();

        // Shows the stop button and clears answerStopped before the request, so a stop from an
        // earlier answer does not carry over.
        resetStopState();
        //请求回答
        requestAnswer(user);
    }

    private void addItem(StreamInfo item) {
        if (icon != null) {
            icon.getData().add(item);
            icon.notifyItemInserted(icon.getItemCount());
        }
    }

    /**
     * Removes the placeholder wherever it is; when it is absent, indexOf gives -1 and nothing
     * changes.
     */
    private void removePlaceholder() {
        int index = icon.getData().indexOf(position);
        if (index >= 0) {
            icon.getData().remove(index);
            icon.notifyItemRemoved(index);
        }
    }

    /**
     * Collapses each run of consecutive same-role entries to its last member. For roles [user,
     * assistant, user, user, assistant] at i=3, index stays 1, and subList(2,3) drops the earlier
     * user, leaving four alternating entries. A run of three users at 2,3,4 reaches index=2 and
     * subList(2,4) keeps only entry 4. The JSON of an empty list is returned without trimming.
     */
    private String buildContext() {
        //处理连续相同角色发言
        int i = 0;
        while (i < contextList.size()) {
            if (i > 0 && contextList.get(i).getRole().equals(contextList.get(i - 1).getRole())) {
                int index = 1;
                while (i + index < contextList.size() && contextList.get(i + index).getRole().equals(contextList.get(i).getRole())) {
                    index++;
                }
                contextList.subList(i - 1, i + index - 1).clear();
                if (i + index < contextList.size()) {
                    continue;
                }
            }
            i++;
        }
        //拼接上下文
        String data = GsonUtils.beanToJson(contextList);
        // Drops the oldest entry and rebuilds, repeating until the JSON is under 2000 characters
        // or the list is empty.
        if (contextList.size() > 0 && data.length() >= 2000) {
            //上下文总字符不能超过2000，先移除开头提问，再重新构建Json
            contextList.remove(0);
            data = buildContext();
        }
        //数量为双数时移除开头一条，保证数量是单数
        if (contextList.size() > 0 && contextList.size() % 2 == 0) {
            // With alternating roles ending on the question, an odd count makes the context start
            // with a user entry. For example, 4 entries become 3 here.
            contextList.remove(0);
            data = buildContext();
        }
        // The logged size is the count after all trimming, including trimming done in recursive
        // calls.
        AppLog.Logger.log("mChatInfosRequest.size() = " + contextList.size());
        return data;
    }

    /**
     * Either stops at the size guard, or seeds and trims the context, clears the input and starts
     * the stream. The new assistant entry replaces the placeholder on the first usable chunk.
     */
    private void requestAnswer(StreamInfo call) {

        // The listener's position parameter shadows the field, hence HomeFragment3.this.position
        // for the placeholder. Choice 1 resets the chat, and either choice removes the
        // placeholder. No request is made here, and requesting stays false.
        if (icon.getData() != null && icon.getData().size() > maxMessages) {
            Utils.showTip(requireActivity(),
                    "聊天记录过多，建议清空重置？",
                    "取消",
                    "确定",
                    new OnItemsClickListener() {
                        @Override
                        public void onItemsClick(int position) {
                            if (position == 1) {
                                resetChat();
                            }
                            icon.getData().remove(HomeFragment3.this.position);
                            icon.notifyDataSetChanged();
                        }
                    });
            return;
        } else {
            // Seeds the context oldest first from the last min(20, size) entries, skipping flagged
            // ones. With 30 entries, i runs from 20 to 1 and picks items 10 through 29, which
            // include the new question and the placeholder.
            if (icon.getData() != null && contextList.isEmpty()) {
                int size = icon.getData().size();
                for (int i = Math.min(recentCount, size); i > 0; i--) {
                    StreamInfo id = icon.getItem(size - i);
                    if (!id.isSensitiveWords()) {
                        contextList.add(id);
                    }
                }
            }
        }

        // The placeholder is taken out, and the question is appended only when it is not already
        // last, so it appears once at the end.
        contextList.remove(position);
        if (!call.equals(contextList.get(contextList.size() - 1))) {
            contextList.add(call);
        }
        String textContext = buildContext();
        // The adapter is reset, the input cleared and the keyboard hidden only after the context
        // has been built from the current data.
        icon.reset();
        mInputEt.setText("");
        hideKeyboard(mInputEt);
        //请求AI
        requesting = true;
        // The answer entry has null content until the first accepted chunk; the callbacks use that
        // null to tell the first chunk from later ones.
        StreamInfo info = new StreamInfo("assistant");

        length = ChatStreamClient.getInstance();
        // Streams an answer for the trimmed context with the assistant's system text. Each onRetry
        // call hands over the raw response text and the event source, and the text is parsed on
        // the main thread through post2.
        length.openStreamNew(textContext, assistant.getSystem(), new StreamCallback() {
            @Override
            public void onRetry(EventSource eventSource, String httpStatus, String exceptionMessage, String responseStr) {
                // Any response, even an error, clears requesting, so a new question can be sent
                // while later chunks still arrive.
                requesting = false;
                post2(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            //先判断是否发生违规
                            JSONObject jsonObject = new JSONObject(responseStr);
                            if ("406".equals(jsonObject.getString("code"))) {
                                info.setSensitiveWords(true);
                                call.setSensitiveWords(true);
                                //违规内容不计入上下文
                                contextList.remove(call);
                                contextList.remove(info);
                                eventSource.cancel();
                                BanManager.getInstance().update(requireActivity(), UserBizInfo.instance().userid);
                                handleFirstChunk(jsonObject, info);
                                return;
                            }
                            //再判断是否违规内容
                            StreamChatInfo streamChatInfo = GsonUtils.jsonToBean(responseStr, StreamChatInfo.class);
                            // On code 200, the first chunk records one use and shows only its
                            // first character in place of the placeholder. It also adds the answer
                            // to the context and appends the rest 50 ms later; later chunks are
                            // appended whole. For a first chunk "Hello", the row shows "H" and
                            // then "ello".
                            if (streamChatInfo != null && streamChatInfo.code == 200) {
                                if (info.getContent() == null) {
                                    //收到第一段回答时记录一次使用
                                    new UsageRecorder(requireActivity()).record(1);
                                    info.setContent(streamChatInfo.getChatInfo().substring(0, 1));
                                    icon.getData().set(icon.getItemCount() - 1, info);
                                    contextList.add(info);
                                    postAtTime(() -> appendReply(streamChatInfo), 50);
                                } else {
                                    postAtTime(() -> appendChatInfo(streamChatInfo), 50);
                                }
                            } else if (streamChatInfo.code == 400 || streamChatInfo.code == 417) {
                                //违规内容
                                info.setSensitiveWords(true);
                                call.setSensitiveWords(true);
                                //违规内容不计入上下文
                                contextList.remove(call);
                                contextList.remove(info);
                                eventSource.cancel();
                                // An empty message gets a default text, and a message that is
                                // itself JSON with a non-empty result field is replaced by that
                                // result.
                                if (StringUtil.isEmpty(streamChatInfo.message)) {
                                    streamChatInfo.message = "服务器错误，请修改后重试!";
                                }
                                MessageResultBean bean = GsonUtils.jsonToBean(streamChatInfo.message, MessageResultBean.class);
                                if (bean != null && !StringUtil.isEmpty(bean.getResult())) {
                                    streamChatInfo.message = bean.getResult();
                                }
                                // Same first-character-then-rest display as normal answers, with
                                // the remainder added by appendIllegalReply.
                                info.setContent(streamChatInfo.message.substring(0, 1));
                                icon.getData().set(icon.getItemCount() - 1, info);
                                postAtTime(() -> appendIllegalReply(responseStr, streamChatInfo), 50);

                            } else if ("用户id不存在".equals(streamChatInfo.message)) {
                                // This exact server message cancels the stream and sends the user
                                // to login.
                                eventSource.cancel();
                                Utils.goLogin(requireActivity());
                            } else {
                                // Any other code shows the server message and drops the
                                // placeholder without adding an answer.
                                showToast(streamChatInfo.message);
                                removePlaceholder();
                            }
                        } catch (Exception e) {
                            // Reached when the response is not the expected JSON or parsing fails.
                            // The stream is cancelled, and the text is tried as an error payload;
                            // only a code 200 payload produces a visible flagged answer at the end
                            // of the list.
                            AppLog.Logger.log(e.getMessage());
                            eventSource.cancel();
                            StreamChatErrInfo errInfo = GsonUtils.jsonToBean(responseStr, StreamChatErrInfo.class);
                            if (errInfo != null && errInfo.getCode() == 200) {
                                try {
                                    // The first result is cast to String; any failure there falls
                                    // back to the payload's message.
                                    info.setContent((String) errInfo.getData().getResults().get(0));
                                } catch (Exception e2) {
                                    info.setContent(errInfo.getMessage());
                                }
                                info.setSensitiveWords(true);
                                call.setSensitiveWords(true);
                                //违规内容不计入上下文
                                contextList.remove(call);
                                contextList.remove(info);
                                icon.getData().remove(position);
                                icon.getData().add(info);
                                icon.notifyItemChanged(icon.getItemCount() - 1);
                            }
                        }

                    }
                });
            }

            // Clears the request flag, stops the adapter's thinking animation and removes the
            // placeholder on the main thread.
            @Override
            public void onError() {
                requesting = false;
                //停止思考动画
                icon.setRestartAllowed(false);
                //删除最后一个动画
                post2(new Runnable() {
                    @Override
                    public void run() {
                        removePlaceholder();
                    }
                });
            }

            // When the user pressed stop, the adapter is reset again once the stream finishes.
            @Override
            public void onStop() {
                requesting = false;
                //停止思考动画
                icon.setRestartAllowed(false);
                if (answerStopped) {
                    icon.reset();
                }
            }

        });
    }

    /**
     * Refreshes the already-set first character, then appends the message minus that character.
     * When the raw response mentions illegalTexts and the list is not empty, the first listed text
     * is added in brackets. For message "Bad" and illegal text "x", the row ends as "B" + "ad[x]".
     */
    private void appendIllegalReply(String responseStr, StreamChatInfo streamChatInfo) {
        icon.notifyItemChanged(icon.getItemCount() - 1);
        Log.e("ddd", "illegalTexts！！！！");
        if (responseStr.contains("illegalTexts")) {
            Log.e("ddd", "chatInfo= " + streamChatInfo.chatInfo);
            List illegalTexts = streamChatInfo.getIllegalTexts();
            Log.e("ddd", "illegalTexts:: " + illegalTexts);
            if (!illegalTexts.isEmpty()) {
                String illegalText = (String) illegalTexts.get(0);
                String reply = streamChatInfo.message.substring(1) + "[" + illegalText + "]";
                icon.addMessage(reply, icon.getItemCount() - 1);
            } else {
                icon.addMessage(streamChatInfo.message.substring(1), icon.getItemCount() - 1);
            }
        } else {
            icon.addMessage(streamChatInfo.message.substring(1), icon.getItemCount() - 1);
        }
    }

    /**
     * Later chunks are appended whole, since only the first chunk had its first character shown
     * early.
     */
    private void appendChatInfo(StreamChatInfo streamChatInfo) {
        icon.addMessage(streamChatInfo.getChatInfo(), icon.getItemCount() - 1);
    }

    /**
     * The first chunk's first character is already in the row, so only the remainder is appended
     * after the row is rebound.
     */
    private void appendReply(StreamChatInfo streamChatInfo) {
        //必须先刷新一次处理第一次插入数据
        icon.notifyItemChanged(icon.getItemCount() - 1);
        //去掉第一个字符，避免重复
        icon.addMessage(streamChatInfo.getChatInfo().substring(1), icon.getItemCount() - 1);
    }

    /**
     * Clears the adapter's pending callbacks before showing the server's "message" field, so no
     * earlier typing runs into it; the field uses the same first-character-then-rest display.
     */
    final void handleFirstChunk(JSONObject jsonObject, StreamInfo call) throws JSONException {
        icon.removeAllCallbacks();
        String chatInfo = jsonObject.getString("message");
        call.setContent(chatInfo.substring(0, 1));
        icon.getData().set(icon.getItemCount() - 1, call);
        postAtTime(() -> appendLastReply(chatInfo), 50);
    }

    private void appendLastReply(String chatInfo) {
        //必须先刷新一次处理第一次插入数据
        icon.notifyItemChanged(icon.getItemCount() - 1);
        //去掉第一个字符，避免重复
        icon.addMessage(chatInfo.substring(1), icon.getItemCount() - 1);
    }

    /**
     * Sets the assistant from the arguments and fills the example questions. The assistant's own
     * list is used first, then a stored list whose entry has the same name; otherwise the examples
     * are hidden, and the app-named default assistant always hides them. It then restores the
     * saved chat stored under the assistant's name.
     */
    private void loadAssistant() {
        Bundle extras = getArguments();
        if (extras != null) {
            assistant = (PrivateAssistant) extras.getSerializable("EXTRA_PRIVATE_ASSISTANT");
            setIntroduce = assistant.getName();
            chatTitle.setText(assistant.getDesc());


            //判断是否是默认小助手
            if (getString(R.string.app_name).equals(setIntroduce)) {
                //使用默认title
                exampleLayout.setVisibility(View.GONE);
            } else {
                //1.判断用户自定义title
                List<Questions> questions = assistant.getQuestionList();
                if (questions.isEmpty()) {
                    //2.判断本地json解析
                    String json = (String) SPUtils.get("PRIVATE_ASSISTANT_DATA_KEY", "");
                    if (json.isEmpty()) {
                        //啥也没，不设置，隐藏
                        exampleLayout.setVisibility(View.GONE);
                    } else {
                        boolean flag = false;
                        List<PrivateAssistant> dataList = GsonUtils.jsonToList(json, PrivateAssistant.class);
                        // The loop variable shadows the field: it is the stored entry being
                        // matched by name, while setIntroduce still holds the argument assistant's
                        // name.
                        for (PrivateAssistant assistant : dataList) {
                            if (assistant.getName().equals(setIntroduce)) {
                                List<Questions> arrayList = assistant.getQuestionList();
                                for (int i = 0, size = arrayList.size(); i < size; i++) {
                                    TextView textView = titleViews.get(i);
                                    textView.setText(arrayList.get(i).getContent());
                                    textView.setVisibility(View.VISIBLE);
                                    flag = true;
                                }
                            }
                        }
                        if (!flag) {
                            exampleLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    for (int i = 0, size = questions.size(); i < size; i++) {
                        TextView textView = titleViews.get(i);
                        textView.setText(questions.get(i).getContent());
                        textView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // Without a name, chat history is stored under the key "chat".
        if (StringUtil.isEmpty(setIntroduce)) {
            setIntroduce = "chat";
        }
        //初始化会话
        String json = (String) SPUtils.getChat(setIntroduce, "[]");
        // An empty saved chat returns early and leaves messageList untouched; resetChat relies on
        // this after clearing.
        if ("[]".equals(json)) {
            return;
        }
        //判断本地记录是否损坏
        if (!json.contains("\"role\":\"user\"")) {
            SPUtils.putChat(setIntroduce, "[]");
            return;
        }
        // Contents are replaced in place in messageList, the list given to the adapter in
        // initView, and then the adapter is notified.
        List<StreamInfo> objectList = GsonUtils.jsonToList(json, StreamInfo.class);
        messageList.clear();
        messageList.addAll(objectList);
        icon.notifyDataSetChanged();
        //刷新后自动滚动到rv最低部
        postAtTime(new Runnable() {
            @Override
            public void run() {
                scrollToBottom();
            }
        }, 200);

    }

    /**
     * Does nothing before the list view is bound. Posting to the view delays the scroll until
     * after the pending layout pass, so it uses the updated item count.
     */
    private void scrollToBottom() {
        if (mRecyclerView == null) return;
        // 等布局完成后再执行滚动操作
        mRecyclerView.post(() -> scrollToBottomNow());
    }

    /**
     * Brings the last item into the RecyclerView only when it is not already the last visible one,
     * then scrolls the enclosing NestedScrollView fully down, because the list lives inside it.
     */
    private void scrollToBottomNow() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int targetItemPosition = icon.getItemCount() - 1;
        if (lastVisibleItemPosition != targetItemPosition) {
            // 如果最后一个可见项不是目标项，则滚动到目标项
            mRecyclerView.scrollToPosition(targetItemPosition);
        }

        mNestedScrollView.fullScroll(View.FOCUS_DOWN);

    }

    private void resetStopState() {
        mStopAnswer.setVisibility(View.VISIBLE);
        answerStopped = false;
    }

    /**
     * Passes the assistant under the same key that loadAssistant reads.
     */
    public static HomeFragment3 newInstance(PrivateAssistant assistant) {
        Bundle args = new Bundle();
        HomeFragment3 fragment = new HomeFragment3();
        args.putSerializable("EXTRA_PRIVATE_ASSISTANT", assistant);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound and the bus registered before initView, which uses the bound views and
        // calls loadAssistant.
        View v = inflater.inflate(R.layout.fragment_home2, null);
        ButterKnife.bind(this, v);
        RxBus.get().register(this);
        initView();
        return v;
    }

    @Override
    public void onDestroy() {
        // Stops the adapter's pending callbacks and unregisters from the bus registered in
        // onCreateView.
        super.onDestroy();
        icon.removeAllCallbacks();
        RxBus.get().unregister(this);
    }

    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(PlaybackData refresh) {
        // Only "SCROLL_BOTTOM" events act, and they scroll only when the user is already near the
        // bottom. Other titles, including the home refresh this fragment posts, are ignored.
        if (refresh.title.equals("SCROLL_BOTTOM")) {
            scrollIfAtBottom();
        }
    }

    @OnClick({R.id.m_send_iv, R.id.record_iv, R.id.tv_stop_answer,
            R.id.example_tv_1, R.id.example_tv_2, R.id.example_tv_3, R.id.more_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_send_iv:
                // Trimmed text is sent; blank input only shows a toast.
                String message = mInputEt.getText().toString().trim();
                if (StringUtil.isEmpty(message)) {
                    showToast("请输入内容");
                    return;
                }
                sendQuestion(message);
                break;
            case R.id.tv_stop_answer:
                // Stopping saves what has been shown so far, cancels the pending work of both this
                // fragment and the adapter, closes the stream and resets the adapter.
                // answerStopped makes the stream's onStop reset it once more.
                answerStopped = true;
                mStopAnswer.setVisibility(View.GONE);
                //保存到本地，下次可拿
                SPUtils.putChat(setIntroduce, GsonUtils.beanToJson(icon.getData()));
                removeAllCallbacks();
                icon.removeAllCallbacks();
                ChatStreamClient.getInstance().cancel();
                icon.reset();
                break;
            case R.id.example_tv_1:
                sendQuestion(exampleTV1.getText().toString());
                break;
            case R.id.example_tv_2:
                sendQuestion(exampleTV2.getText().toString());
                break;
            case R.id.example_tv_3:
                sendQuestion(exampleTV3.getText().toString());
                break;
            case R.id.record_iv:
                // Requests microphone permission through the interceptor; the result goes to
                // Cursor2 with this fragment.
                XXPermissions
                        .with(requireContext())
                        .interceptor(new PermissionInterceptor())
                        .permission("android.permission.RECORD_AUDIO")
                        .request(new Cursor2(this));
                break;
            case R.id.more_tv:
                showMoreDialog();
                break;
            default:
                break;
        }
    }

    /**
     * The dialog and its confirm listener are created once and reused; each call starts a new
     * recording before showing it.
     */
    private void showVoiceDialog() {
        if (voiceDialog == null) {
            voiceDialog = new AudioConfig.Page(requireContext());
            voiceDialog.setClickListener(R.id.record_ok, (v, data) -> onRecordOk(v, data));

        }
        voiceDialog.startRecording();
        voiceDialog.show();
    }

    /**
     * Sends the recognized text as a question, or shows a toast when it is empty; the dialog
     * closes in both cases.
     */
    private void onRecordOk(Session dialog, View view) {
        String result = voiceDialog.getResult();
        if (StringUtil.isEmpty(result)) {
            showToast("未识别到内容");
        } else {
            sendQuestion(result);
        }
        dialog.dismiss();
    }

    //刷新聊天记录
    public void resetChat() {
        clearChat();
        loadAssistant();
    }

    /**
     * Ignores both arguments and just toggles the record controls.
     */
    public void onAnswerStateChanged(List<StreamInfo> list, boolean change) {
        updateRecordState(list, change);
    }

    /**
     * Clears adapter data and context together, then saves the empty list under the current key.
     */
    private void clearChat() {
        //数据集合全部清除
        icon.getData().clear();
        contextList.clear();
        //更新rv、以及本地记录
        icon.notifyDataSetChanged();
        SPUtils.putChat(setIntroduce, GsonUtils.beanToJson(icon.getData()));
    }

    /**
     * Flips the record icon's activated state. The hold-to-record label is hidden when the icon
     * was active and shown when it was not.
     */
    private void updateRecordState(List<StreamInfo> list, boolean change) {
        boolean activated = mRecordIv.isActivated();
        mRecordIv.setActivated(!activated);
        mStartRecordTv.setVisibility(activated ? View.GONE : View.VISIBLE);
    }

    /**
     * Used for bus-driven scrolls so a user reading older messages is not pulled down.
     */
    public void scrollIfAtBottom() {
        if (atBottom) {
            scrollToBottom();
        }
    }

    /**
     * Counts as at bottom within 100 px of the end. For content height 2000, view height 1500 and
     * scrollY 420, the gap is 80, so atBottom becomes true.
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        View childView = v.getChildAt(0);
        int contentHeight = childView.getHeight(); // 内容高度
        int nestedScrollViewHeight = v.getHeight(); // ScrollView 自身高度
        atBottom = (contentHeight - nestedScrollViewHeight - scrollY) <= 100; // 距底部不超过100视为在底部

    }
}
