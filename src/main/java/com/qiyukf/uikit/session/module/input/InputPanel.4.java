package com.qiyukf.uikit.session.module.input;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.bridge.ConfigOptions;
import com.qiyukf.unicorn.event.registry.EventCallback;
import com.qiyukf.unicorn.event.registry.EventHandler;
import com.qiyukf.unicorn.event.registry.model.EventInfoKeys;
import com.qiyukf.unicorn.chattheme.PermissionConstants;
import com.qiyukf.unicorn.chattheme.Shop;
import com.qiyukf.unicorn.entry.ActionItems;
import com.qiyukf.unicorn.ui.CardConfig;
import com.qiyukf.unicorn.files.AttachmentStatus;
import com.qiyukf.unicorn.files.MessageBuilder;
import com.qiyukf.unicorn.files.PermissionHelper;
import com.qiyukf.unicorn.theme.ThemeManager;
import com.qiyukf.uikit.session.emoji.EmojiListener;
import com.qiyukf.unicorn.widget.StylableTextView;
import app.ui.common.action.input.core.BaseAction;
import app.ui.common.util.JsonUtil;
import app.ui.logging.tools.ui.LogUtil;
import app.ui.route.model.ui.RouteBridge;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

public class InputPanel implements BaseAction, EmojiListener {

    private RouteBridge delegate;

    private View rootView;
    private EditText editText;
    private View emojiButton;
    private ImageView actionListTriggerButton;
    private StylableTextView sendButton;
    private int currentMode = 0;

    private void setupRecordTouch() {
        audioRecordButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Only a press with the audio permission already granted starts recording;
                    // otherwise no record view is shown for this press.
                    if (PermissionHelper.checkPermission(delegate.fragment.getContext(),
                            PermissionConstants.AUDIO_RECORD)) {
                        isMuted = true;
                        showRecordView();
                        onResume();
                    } else {
                        if (BotProductAdapter.getOptions().eventOptions != null
                                && BotProductAdapter.getOptions().eventOptions.eventFactory != null
                                && !PermissionHelper.checkPermission(delegate.fragment.getContext(), PermissionConstants.AUDIO_RECORD)) {

                            // Without a factory or a handler, amplitudeUpdater gets nulls;
                            // otherwise every callback except onError hands it this handler and
                            // these keys.
                            final EventHandler eventHandler = BotProductAdapter.getOptions().eventOptions.eventFactory.getHandler(5);
                            if (eventHandler != null) {
                                List<String> action = Arrays.asList(PermissionConstants.AUDIO_RECORD);
                                final EventInfoKeys keys = new EventInfoKeys();
                                keys.setType(8);
                                keys.setFieldNames(action);

                                eventHandler.process(keys, delegate.fragment.getContext(), new EventCallback() {
                                    @Override
                                    public void onStart() {
                                        amplitudeUpdater(eventHandler, keys);
                                    }

                                    @Override
                                    public void onData(Object data) {
                                        amplitudeUpdater(eventHandler, keys);
                                    }

                                    @Override
                                    public void onError() {
                                        MessageBuilder.showToast(R.string.ysf_no_permission_send_audio);
                                    }

                                    @Override
                                    public void onFinish() {
                                        amplitudeUpdater(eventHandler, keys);
                                    }
                                });

                            } else {
                                amplitudeUpdater(null, null);
                            }
                        } else {
                            amplitudeUpdater(null, null);
                        }
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    // isMuted is cleared before onRecordStart so a second UP or CANCEL for the
                    // same press cannot run it again.
                    if (progressSource != null && isMuted) {
                        isMuted = false;
                        onRecordStart(isTouchInside(v, event));
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (progressSource != null) {
                        updateCancelState(isTouchInside(v, event));
                    }
                }
                // Returning true consumes every event, so the button also gets the MOVE, UP and
                // CANCEL events that follow a DOWN.
                return true;
            }
        });
    }

    private void refreshViews() {
        ConfigOptions config = BotProductAdapter.getOptions().uiOptions;
        boolean enable = ThemeManager.getInstance().isEnabled();

        View layout2 = rootView.findViewById(R.id.switchLayout);
        // With the theme enabled, record mode 0 hides the switch; otherwise it follows
        // hideAudioSwitch, and a null config keeps it visible.
        layout2.setVisibility(
                (enable ? ThemeManager.getInstance().getRecordConfig().getMode() == 0
                        : config != null && config.hideAudioSwitch) ? View.GONE : View.VISIBLE);

        // Likewise, theme send mode 0 hides the emoji button; otherwise hideEmoji decides.
        emojiButton.setVisibility(
                ThemeManager.getInstance().isEnabled() ? (ThemeManager.getInstance().getRecordConfig().getSendMode() == 0 ? View.GONE : View.VISIBLE)
                        : (config != null && config.hideEmoji) ? View.GONE : View.VISIBLE);

        boolean isTextEmpty = AttachmentStatus.isEmpty(editText.getText());
        // Exactly one of the action trigger and the send button shows, and send is disabled while
        // the text is empty.
        actionListTriggerButton.setVisibility(isTextEmpty ? View.VISIBLE : View.GONE);
        sendButton.setVisibility(isTextEmpty ? View.GONE : View.VISIBLE);
        sendButton.setEnabled(!isTextEmpty);

        refreshInputButtons();

    }

    /**
     * A null list gives null, while an empty list gives an empty result; entries with an unknown
     * type are skipped.
     */
    private List<Shop> buildActionItems(List<CardConfig.Entrance.EntranceSetting> entrances, boolean topMargin) {
        if (entrances == null) {
            return null;
        }

        List<Shop> items = new ArrayList<>();
        Shop item;
        for (CardConfig.Entrance.EntranceSetting entrance : entrances) {
            switch (entrance.getType()) {
                case "custom":
                    item = new ActionItems.UrlEntry(entrance.getName(), entrance.getValue());
                    items.add(item);
                    break;
                case "evaluate":
                    // Evaluate entries are added only when topMargin is true.
                    if (topMargin) {
                        items.add(new ActionItems.NameHolder(entrance.getName()));
                    }
                    break;
                case "close_session":
                    // Close-session is offered only while a session exists for delegate.sessionId.
                    boolean inSession = BotProductAdapter.getSessionManager().getSession(delegate.sessionId) != null;
                    if (inSession) {
                        items.add(new ActionItems.NamedItem(entrance.getName()));
                    }
                    break;
                case "create_worksheet":
                    try {
                        item = new ActionItems.IdentifiedItem(entrance.getName(), Long.parseLong(entrance.getContent()));
                        items.add(item);
                    } catch (NumberFormatException e) {
                        LogUtil.e("InputPanel", "transfer worksheet id is error", e);
                    }
                    break;
                case "query_worksheet":
                    try {
                        item = new ActionItems.ChannelInfo(entrance.getName(), parseWorksheetIds(entrance.getContent()), isNumeric(entrance.getContent()));
                        items.add(item);
                    } catch (NumberFormatException e) {
                        LogUtil.e("InputPanel", "transfer inquire worksheet id is error", e);
                    }
                    break;
                case "open_link":
                    // Unlike UrlEntry, the value is passed before the name here.
                    item = new ActionItems.NamedLink(entrance.getValue(), entrance.getName());
                    items.add(item);
                    break;
                default:
                    break;
            }
        }

        return items;
    }


    /**
     * Moves are ignored until the record view is visible, and setCancelState runs only when the
     * cancel state flips, not on every move.
     */
    private void updateCancelState(boolean cancel) {
        if (!isVisible) {
            return;
        }

        if (hasPendingReset == cancel) {
            return;
        }

        hasPendingReset = cancel;
        setCancelState(cancel);
    }

    private boolean isVisible = false;
    /**
     * Holds the last state passed to setCancelState, so it can be compared on each move.
     */
    private boolean hasPendingReset = false;
    private TextView audioRecordButton;
    private TextView cancelRecordingText;
    /**
     * Set on a permitted DOWN and cleared on UP or CANCEL; it marks a press whose record view was
     * started.
     */
    private boolean isMuted = false;
    private Handler handler;

    /**
     * Never returns null: missing content, unparsable content or no "ids" array all give an empty
     * list.
     */
    private List<Long> parseWorksheetIds(String content) {
        List<Long> ids = new ArrayList<>();
        if (content == null || JsonUtil.parseObject(content) == null) {
            return ids;
        }
        JSONArray idsArr = JsonUtil.getJSONArray(JsonUtil.parseObject(content), "ids");
        if (idsArr == null) {
            return ids;
        }
        try {
            for (int i = 0; i < idsArr.length(); i++) {
                ids.add(Long.valueOf(JsonUtil.getLong(idsArr, i)));
            }
        } catch (Exception e) {
            LogUtil.e("InputPanel", "getListWorkSheetTmpId is error", e);
            return ids;
        }

        return ids;
    }

    // Returns true once a host matches none of list2; false for an empty host or when every host matches.
    private boolean allHostsMatch(List<String> list1, List<String> list2) {
        // 多域名判断
        for (String s1 : list1) {
            Uri uri = Uri.parse(s1);
            String host = uri.getHost();
            // A string without a scheme parses to a null host, so it also ends the check with
            // false; an empty list1 gives false too.
            if (TextUtils.isEmpty(host)) {
                return false;
            }

            // 是否能在list2中找到匹配项
            boolean hostMatchFound = false;
            for (String s2 : list2) {
                // Matching is by substring, so "example.com" matches the host "a.example.com";
                // empty entries in list2 never match.
                if (!TextUtils.isEmpty(s2) && host.contains(s2)) {
                    hostMatchFound = true;
                    break;
                }
            }

            // 如果没有找到匹配项，返回true
            if (!hostMatchFound) {
                return true;
            }

        }

        // all match
        return false;
    }

    private void updateRecordTip(boolean touched, boolean timeUp) {
        // The cancel tip wins over the time-up tip when both apply; the fixed 60 is formatted into
        // the time-up string.
        if (touched) {
            cancelRecordingText.setText(R.string.ysf_audio_record_cancel_tip);
        } else {
            if (timeUp) {
                cancelRecordingText.setText(delegate.activity.getString(R.string.ysf_audio_record_time_is_up_tips, 60));
            } else {
                cancelRecordingText.setText(R.string.ysf_audio_record_move_up_to_cancel);
            }
        }
    }
}
