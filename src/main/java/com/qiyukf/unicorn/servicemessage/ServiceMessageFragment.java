package com.qiyukf.unicorn.servicemessage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.qiyukf.nimlib.sdk.msg.model.Message2;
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
import java.util.Arrays;
import java.util.List;

import app.cache.userinfo.IMMessageImpl;
import app.im.sdk.msg.model.constant.Direction;
import app.im.sdk.msg.model.constant.MsgStatus;
import app.im.sdk.msg.model.constant.MsgType;
import app.im.session.model.attachment.base.BaseAttachment;
import app.session.ui.message.message.AbortableCallback;
import app.session.ui.message.session.Container;
import lib.client.core.msg.model.types.SessionType;

/**
 * The conversation: the chat fragment (its message list and input panel) for the customer
 * service. Once the link is logged in it asks for a staff member and shows the queue status; when
 * the staff's card comes the conversation goes on in the session the server opened. The server's
 * other lines show as notification messages. The input panel's "+" grid holds its actions (rate
 * the service, end the session, pictures, video, files), which the actions' own buttons also reach.
 * The service menu above the list shows the menu buttons the session's configuration (command 34)
 * names, each joined to its action.
 */
public class ServiceMessageFragment extends AbortableCallback implements BotProductAdapter.ConnectionListener, BotProductAdapter.Listener {
    private com.qiyukf.unicorn.bridge.Call source;
    // the "+" grid's actions this screen set (a host's own setting is left alone)
    private static CacheRecord panelActions;
    private final ArrayList<BaseAction> actions = new ArrayList<>();
    private ActionMenuBar menuBar;

    public void configureSession(String title, com.qiyukf.unicorn.bridge.Call source, ViewGroup parent) {
        this.source = source;
        Bundle arguments = new Bundle();
        arguments.putSerializable("type", SessionType.Ysf);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        actions.clear();
        addAction(root.findViewById(R.id.ysf_action_evaluate), new EvaluateAction(R.drawable.ysf_ic_action_evaluation, getString(R.string.ysf_action_evaluate)));
        addAction(root.findViewById(R.id.ysf_action_quit), new QuitSessionAction(R.drawable.ysf_ic_action_quit, getString(R.string.ysf_action_quit)));
        menuBar = new ActionMenuBar(root.findViewById(R.id.ysf_service_menu_container));
        // the rating entry can be used once a staff member serves
        menuBar.setItemListener((view, actionId) -> ViewUtils.setViewEnabled(view, !"evaluate".equals(actionId)
                || BotProductAdapter.getInstance() != null && BotProductAdapter.getInstance().getStaff() != null));
        menuBar.setOnItemClickListener(this::onMenuItemClick);
        // the input panel's "+" grid offers these
        for (BaseAction action : new BaseAction[]{new PhotoAction(), new CameraAction(R.drawable.ysf_ic_action_camera, getString(R.string.ysf_input_panel_take)),
                new VideoAction(R.drawable.ysf_ic_action_take_video, getString(R.string.ysf_action_take_video)), new VideoPickPage(R.drawable.ysf_ic_action_select_video, getString(R.string.ysf_action_select_video)),
                new MediaPickPage(R.drawable.ysf_ic_action_pick_file, getString(R.string.ysf_action_pick_file))}) {
            action.setRequestCodeIndex(actions.size());
            actions.add(action);
        }
        // the input panel the chat fragment builds holds the conversation's actions, unless the host chose its own
        if (BotProductAdapter.getConfig().fileSize == null || BotProductAdapter.getConfig().fileSize == panelActions) {
            panelActions = new CacheRecord();
            panelActions.dirty = true;
            panelActions.provider = () -> actions;
            BotProductAdapter.getConfig().fileSize = panelActions;
        }
        return root;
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
            position.setText(R.string.ysf_network_unable);
            return;
        }
        position.setText(R.string.ysf_connecting);
        core.setSource(source);
        core.addListener((BotProductAdapter.Listener) this);
        core.addConnectionListener(this);
    }

    @Override
    public void onDestroyView() {
        BotProductAdapter core = BotProductAdapter.getInstance();
        if (core != null) {
            core.removeListener((BotProductAdapter.Listener) this);
            core.removeConnectionListener(this);
        }
        super.onDestroyView();
    }

    /** Messages go out while the link is logged in: a staff member answers them, or else the robot. */
    @Override
    public boolean isAvailable(boolean checkSessionValid) {
        return BotProductAdapter.isLogin();
    }

    @Override
    public void onConnected() {
        position.setText("");
        SessionState state = new SessionState(BotProductAdapter.getInstance().getSessionId());
        state.setIndex(30);
        BotProductAdapter.getInstance().sendSessionState(state);
    }

    @Override
    public void onLoginFailed(int code) {
        position.setText(R.string.ysf_network_unable);
    }

    @Override
    public void onMessage(String sessionId, BaseAttachment attachment) {
        if (attachment instanceof SessionInfo) {
            SessionInfo queue = (SessionInfo) attachment;
            position.setText(queue.getSetLevel());
        } else if (attachment instanceof QuestionListResult) {
            if (getSortOrder != null) {
                getSortOrder.onActionClicked((QuestionListResult) attachment);
            }
        } else if (attachment instanceof RobotAnswerAttachment) {
            addLine(((RobotAnswerAttachment) attachment).getName(requireContext()));
        } else if (attachment instanceof SessionMessageInfo || attachment instanceof com.qiyukf.unicorn.ui.StaffMessage
                || attachment instanceof com.qiyukf.unicorn.ui.OrderTabPage) {
            // an audit result or a recall changes that message's own row; an order page is the order dialog's
        } else if (attachment instanceof CardConfig) {
            menuBar.updateItems(menuItems((CardConfig) attachment));
        } else if (attachment instanceof ClientOptions) {
            ClientOptions form = (ClientOptions) attachment;
            new InquiryFormDialog(requireActivity(), sessionId, new com.qiyukf.unicorn.chattheme.BaseCallback(form.getFormId(), form)).show();
        } else if (attachment instanceof StaffCardAttachment) {
            position.setText("");
            // the conversation goes on in the session the server opened
            size = new Container(this, SessionHelper.getSessionId(), SessionType.Ysf, this);
            setSessionId(SessionHelper.getSessionId());
            getSortOrder.setDelegate(size);
            for (BaseAction action : actions) {
                action.setHost(size);
            }
            refreshPanel();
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
        setMuteMode.updateInputState(line(null, text));
    }

    /** A custom message (a sticker, a card) shows as its text line. */
    @Override
    protected void onMessagesLoaded(List<Message2> loaded) {
        for (Message2 message : loaded) {
            if (message.getMsgType() == MsgType.custom.getValue()) {
                BaseAttachment attachment = message.getAttachment() instanceof BaseAttachment
                        ? (BaseAttachment) message.getAttachment() : NotificationParser.getInstance().parseContent(message.getContent());
                setMuteMode.updateInputState(line(message.getUuid(), attachment != null ? attachment.getContent() : message.getContent()));
            }
        }
    }

    public CharSequence getStatus() {
        return position.getText();
    }
}
