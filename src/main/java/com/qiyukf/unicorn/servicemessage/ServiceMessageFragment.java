package com.qiyukf.unicorn.servicemessage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.action.photo.BaseAction;
import com.qiyukf.unicorn.action.photo.CameraAction;
import com.qiyukf.unicorn.action.photo.PhotoAction;
import com.qiyukf.unicorn.action.photo.EvaluateAction;
import com.qiyukf.unicorn.action.photo.MediaPickPage;
import com.qiyukf.unicorn.action.photo.QuitSessionAction;
import com.qiyukf.unicorn.action.photo.VideoAction;
import com.qiyukf.unicorn.action.photo.VideoPickPage;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.sdk.msg.model.Message2;
import com.qiyukf.uikit.session.module.input.InputPanel;
import com.qiyukf.unicorn.bridge.cache.record.CacheRecord;
import com.qiyukf.unicorn.cache.SessionHelper;
import com.qiyukf.unicorn.chattheme.SessionState;
import com.qiyukf.unicorn.evaluation.card.SessionInfo;
import com.qiyukf.unicorn.inquiryform.InquiryFormDialog;
import com.qiyukf.unicorn.ui.ClientOptions;
import com.qiyukf.unicorn.ui.NotificationParser;
import com.qiyukf.unicorn.ui.QuestionListResult;
import com.qiyukf.unicorn.ui.RobotAnswerAttachment;
import com.qiyukf.unicorn.ui.SessionMessageInfo;
import com.qiyukf.unicorn.ui.StaffCardAttachment;
import com.qiyukf.unicorn.bridge.worksheet.WorkSheetHelper;
import com.qiyukf.unicorn.files.ViewUtils;
import com.qiyukf.unicorn.servicemenu.ActionMenuBar;
import com.qiyukf.unicorn.servicemenu.IconStyle;
import com.qiyukf.unicorn.ui.CardConfig;
import com.qiyukf.unicorn.ui.PageRequest;

import java.util.ArrayList;
import java.util.UUID;
import java.util.Arrays;
import java.util.List;

import app.cache.userinfo.IMMessageImpl;
import app.im.sdk.msg.model.constant.Direction;
import app.im.sdk.msg.model.constant.MsgStatus;
import app.im.sdk.msg.model.constant.MsgType;
import app.im.session.model.attachment.base.BaseAttachment;
import app.session.ui.message.session.BaseTask;
import app.session.ui.message.session.Container;
import app.session.ui.message.session.list.MessageListPanel;
import lib.client.core.msg.model.types.SessionType;

/**
 * The conversation: once the link is logged in it asks for a staff member, then lists what the
 * server sends (the staff card first) and shows the queue status. Its input is the input panel
 * (text, emoji and stickers, quick replies, the "+" grid of its actions: rate the service, end
 * the session, pictures, video, files), which the actions' own row and buttons also reach. The list shows each
 * message through its view holder; the server's other lines show as notification messages.
 * The service menu above the list shows the menu buttons the session's configuration (command
 * 34) names, each joined to its action.
 */
public class ServiceMessageFragment extends Fragment implements BotProductAdapter.ConnectionListener, BotProductAdapter.Listener, BaseTask {
    private String title;
    private com.qiyukf.unicorn.bridge.Call source;
    private MessageListPanel messages;
    private TextView statusView;
    private InputPanel inputPanel;
    // the "+" grid's actions this screen set (a host's own setting is left alone)
    private static CacheRecord panelActions;
    private final ArrayList<BaseAction> actions = new ArrayList<>();
    private ActionMenuBar menuBar;

    public void configureSession(String title, com.qiyukf.unicorn.bridge.Call source, ViewGroup parent) {
        this.title = title;
        this.source = source;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.ysf_message_fragment, container, false);
        statusView = root.findViewById(R.id.ysf_message_tips_label);
        messages = new MessageListPanel(new Container(this, SessionHelper.getSessionId(), SessionType.Ysf, this), root);
        addAction(root.findViewById(R.id.ysf_action_evaluate), new EvaluateAction(R.drawable.ysf_ic_action_evaluation, getString(R.string.ysf_action_evaluate)));
        addAction(root.findViewById(R.id.ysf_action_quit), new QuitSessionAction(R.drawable.ysf_ic_action_quit, getString(R.string.ysf_action_quit)));
        menuBar = new ActionMenuBar(root.findViewById(R.id.ysf_service_menu_container));
        // the rating entry can be used once a staff member serves
        menuBar.setItemListener((view, actionId) -> ViewUtils.setViewEnabled(view,
                BotProductAdapter.getInstance() != null && BotProductAdapter.getInstance().getStaff() != null));
        menuBar.setOnItemClickListener(this::onMenuItemClick);
        // the input panel's "+" grid offers these
        for (BaseAction action : new BaseAction[]{new PhotoAction(), new CameraAction(R.drawable.ysf_ic_action_camera, getString(R.string.ysf_input_panel_take)),
                new VideoAction(R.drawable.ysf_ic_action_take_video, getString(R.string.ysf_action_take_video)), new VideoPickPage(R.drawable.ysf_ic_action_select_video, getString(R.string.ysf_action_select_video)),
                new MediaPickPage(R.drawable.ysf_ic_action_pick_file, getString(R.string.ysf_action_pick_file))}) {
            action.setRequestCodeIndex(actions.size());
            actions.add(action);
        }
        return root;
    }

    // the input panel, once the session is known (the staff's card came): it sends in that session,
    // and its "+" grid holds the conversation's actions, unless the host chose its own
    private void initInputPanel() {
        if (BotProductAdapter.getConfig().fileSize == null || BotProductAdapter.getConfig().fileSize == panelActions) {
            panelActions = new CacheRecord();
            panelActions.dirty = true;
            panelActions.provider = () -> actions;
            BotProductAdapter.getConfig().fileSize = panelActions;
        }
        inputPanel = new InputPanel(new sdk.base.session.module.base.Container(this, SessionHelper.getSessionId(), SessionType.Ysf,
                new sdk.base.session.module.base.Container.Proxy() {
                    @Override
                    public void dispatchMessage(Message2 message, boolean humanOnly, boolean flag) {
                        SessionHelper.dispatchMessage(message, humanOnly, flag);
                    }

                    @Override
                    public boolean sendMessage(IMMessage message, boolean resend) {
                        SessionHelper.dispatchMessage(message, true, true);
                        return true;
                    }
                }), requireView(), null);
    }

    // an input-panel action: it runs in this conversation's session, and the results of what it
    // starts come back to it through the request code it packs its index in
    private void addAction(View button, BaseAction action) {
        action.setRequestCodeIndex(actions.size());
        actions.add(action);
        button.setOnClickListener(v -> {
            action.setHost(new app.im.ui.panel.model.Call(this, SessionHelper.getSessionId()));
            action.execute();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (inputPanel != null) {
            inputPanel.handleActivityResult(requestCode, resultCode, data);
            return;
        }
        int index = (requestCode >> 8) - 1;
        if (index >= 0 && index < actions.size()) {
            actions.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        }
    }

    // The menu buttons of command 34 (the first row, then the second) as service menu entries.
    private static List<IconStyle> menuItems(CardConfig config) {
        List<IconStyle> items = new ArrayList<>();
        CardConfig.NavButtonSetting setting = config.getNavButtonSetting();
        if (setting == null) {
            return items;
        }
        for (List<CardConfig.NavButtonSetting.ButtonItem> buttons : Arrays.asList(setting.getButton1(), setting.getButton2())) {
            for (int i = 0; buttons != null && i < buttons.size(); i++) {
                CardConfig.NavButtonSetting.ButtonItem button = buttons.get(i);
                String action = button.getIcon();
                int type = "evaluate".equals(action) ? IconStyle.ResourceType.EVALUATION
                        : "close_session".equals(action) ? IconStyle.ResourceType.MENU_CLOSE : IconStyle.ResourceType.DEFAULT_LOGO;
                IconStyle item = new IconStyle(type, null, true, button.getName());
                item.setTitle(button.getLabel());
                item.setIconUrl(button.getId());
                item.setActionId(action);
                items.add(item);
            }
        }
        return items;
    }

    // An entry's action: rate, end the session, query orders or work sheets, open a link.
    private void onMenuItemClick(IconStyle item) {
        String action = item.getActionId();
        String data = item.getExtraText();
        if ("evaluate".equals(action)) {
            requireView().findViewById(R.id.ysf_action_evaluate).performClick();
        } else if ("close_session".equals(action)) {
            requireView().findViewById(R.id.ysf_action_quit).performClick();
        } else if ("query_product".equals(action)) {
            PageRequest request = new PageRequest();
            request.setRequestUrl(data);
            request.setPageSize(5);
            request.setSessionId(Long.parseLong(SessionHelper.getSessionId()));
            new com.qiyukf.unicorn.ui.productquery.Call(requireActivity(), request).show();
        } else if ("query_worksheet".equals(action)) {
            List<Long> ids = new ArrayList<>();
            for (String id : TextUtils.isEmpty(data) ? new String[0] : data.split(",")) {
                ids.add(Long.parseLong(id.trim()));
            }
            WorkSheetHelper.start(requireActivity(), ids, false, SessionHelper.getSessionId());
        } else if ("open_link".equals(action) && !TextUtils.isEmpty(data)) {
            if (BotProductAdapter.getConfig().name != null) {
                BotProductAdapter.getConfig().name.open(requireActivity(), data);
            } else {
                startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(data)));
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        BotProductAdapter core = BotProductAdapter.getInstance();
        if (core == null) {
            statusView.setText(R.string.ysf_network_unable);
            return;
        }
        statusView.setText(R.string.ysf_connecting);
        core.setSource(source);
        core.addListener(this);
        core.addConnectionListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // what arrives while the conversation shows is read
        if (BotProductAdapter.getDialog() != null) {
            BotProductAdapter.getDialog().markRead(SessionHelper.getSessionId(), true);
        }
    }

    @Override
    public void onPause() {
        if (BotProductAdapter.getDialog() != null) {
            BotProductAdapter.getDialog().markRead(SessionHelper.getSessionId(), false);
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        BotProductAdapter core = BotProductAdapter.getInstance();
        if (core != null) {
            core.removeListener(this);
            core.removeConnectionListener(this);
        }
        if (inputPanel != null) {
            inputPanel.saveInputText();
        }
        super.onDestroyView();
    }

    @Override
    public void onConnected() {
        statusView.setText("");
        SessionState state = new SessionState(BotProductAdapter.getInstance().getSessionId());
        state.setIndex(30);
        BotProductAdapter.getInstance().sendSessionState(state);
    }

    @Override
    public void onLoginFailed(int code) {
        statusView.setText(R.string.ysf_network_unable);
    }

    @Override
    public void onMessage(String sessionId, BaseAttachment attachment) {
        if (attachment instanceof SessionInfo) {
            SessionInfo queue = (SessionInfo) attachment;
            statusView.setText(queue.getSetLevel());
        } else if (attachment instanceof QuestionListResult) {
            if (inputPanel != null) {
                inputPanel.onActionClicked((QuestionListResult) attachment);
            }
        } else if (attachment instanceof RobotAnswerAttachment) {
            addLine(((RobotAnswerAttachment) attachment).getName(requireContext()));
        } else if (attachment instanceof SessionMessageInfo || attachment instanceof com.qiyukf.unicorn.ui.OrderTabPage) {
            // an audit result changes the audited message's own row; an order page is the order dialog's
        } else if (attachment instanceof CardConfig) {
            menuBar.updateItems(menuItems((CardConfig) attachment));
        } else if (attachment instanceof ClientOptions) {
            ClientOptions form = (ClientOptions) attachment;
            new InquiryFormDialog(requireActivity(), sessionId, new com.qiyukf.unicorn.chattheme.BaseCallback(form.getFormId(), form)).show();
        } else if (attachment instanceof StaffCardAttachment) {
            statusView.setText("");
            if (inputPanel == null) {
                initInputPanel();
            }
            addLine(((StaffCardAttachment) attachment).getDisplayMessage());
        } else {
            addLine(attachment.getContent());
        }
    }

    // a line of the server's (the staff card, the robot's answer...) as a notification message
    private Message2 line(String uuid, CharSequence text) {
        IMMessageImpl line = new IMMessageImpl();
        line.setUuid(uuid);
        line.setSessionId(SessionHelper.getSessionId());
        line.setMsgType(MsgType.custom.getValue());
        line.setDirect(Direction.In);
        line.setStatus(MsgStatus.success);
        line.setTime(System.currentTimeMillis());
        line.setContent(text != null ? text.toString() : "");
        return line;
    }

    private void addLine(CharSequence text) {
        show(line(null, text));
    }

    @Override
    public void onReceive(Message2 message) {
        if (message.getMsgType() == MsgType.custom.getValue()) {
            BaseAttachment attachment = message.getAttachment() instanceof BaseAttachment
                    ? (BaseAttachment) message.getAttachment() : NotificationParser.getInstance().parseContent(message.getContent());
            show(line(message.getUuid(), attachment != null ? attachment.getContent() : message.getContent()));
            return;
        }
        show(message);
    }

    private void show(Message2 message) {
        messages.updateInputState(message);
    }

    @Override
    public void dispatchMessage(Message2 message, boolean humanOnly, boolean flag) {
        SessionHelper.dispatchMessage(message, humanOnly, flag);
    }

    public CharSequence getStatus() {
        return statusView.getText();
    }
}
