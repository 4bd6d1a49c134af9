/*
 * A chat-session fragment that ties a message list panel and an input panel to one session
 * Container, and reacts to login, audio playback and a proximity sensor. onActivityCreated finds
 * the views, resolves the account, type and customization from the arguments, then runs the
 * connection listener at once if logged in, or registers it to run later; that listener hooks the
 * message observer and builds the panels. Audio playback starts the proximity sensor, whose near
 * and far readings cover or uncover the screen with an overlay. Outgoing messages go through
 * sendSessionMessage, which finishes any pending radio-button message, tags the message with the
 * session id and hands it to MessageSender.
 */
package app.session.ui.message.message;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.sdk.msg.model.Message2;
import com.qiyukf.uikit.session.module.input.InputPanel;
import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.JsonHelper;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.ui.RadioButtonItem;
import com.qiyukf.unicorn.app.request.ReadSessionRequest;
import com.qiyukf.unicorn.cache.SessionHelper;
import com.qiyukf.unicorn.files.TaskRunner;
import com.qiyukf.unicorn.prefs.ProductPagerAdapter;
import com.qiyukf.unicorn.ui.SessionManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.session.core.AppContextHolder;
import app.session.core.ClientState;
import app.session.core.service.FileUtils;
import app.session.core.service.RequestCallback;
import app.media.upload.file.ResultCallback;
import app.session.core.service.msg.ApiResult;
import app.session.core.service.msg.ChatStateService;
import app.im.sdk.msg.model.constant.MsgStatus;
import lib.client.core.msg.model.types.SessionType;
import app.session.core.service.send.MessageSender;
import app.session.ui.core.audio.player.AudioControl;
import app.session.ui.core.audio.player.Playable;
import app.session.ui.message.SessionCustomization;
import app.session.ui.message.audio.AudioPlayer;
import app.session.ui.message.session.BaseTask;
import app.session.ui.message.session.Container;
import app.session.ui.message.session.list.MessageListPanel;
import app.session.ui.message.ui.AttachmentType;

public class AbortableCallback extends app.session.ui.core.fragment.AbortableCallback implements BaseTask {
    protected static final String ready = "MessageActivity";
    /**
     * Request code checked in onActivityResult; results carrying it are handled there and never
     * forwarded to the panels.
     */
    public static final int player = 16;

    /**
     * Root view inflated in onCreateView; initViews looks up its children and both panels are
     * built on it.
     */
    protected View setLevel;
    /**
     * Lock overlay, inflated into the decor view by the first lockScreen call and reused after
     * that; restoreScreen does nothing while it is null or GONE.
     */
    private View muteMode;

    protected FrameLayout introduce;
    protected TextView position;
    protected ImageView path;
    /**
     * Created by the first initInputPanel call and rebound by later ones, so it stays null until
     * the connection listener has run; lifecycle methods check for null before using it.
     */
    protected MessageListPanel setMuteMode;
    protected InputPanel getSortOrder;

    /**
     * Session account resolved by readArguments and replaced by setSessionId, which also keeps
     * size.account equal to it.
     */
    protected String length;
    private SessionCustomization level;
    protected SessionType extension;
    protected Container size;
    protected AttachmentType url;
    protected String channel;
    /**
     * Set by onActivityResult for the player request code and cleared at the end of onResume, so
     * it suppresses exactly one resume refresh.
     */
    protected boolean setVolume = false;
    protected TextView setIntroduce;
    protected LinearLayout fileSize;
    /**
     * Sensor manager, proximity sensor and listener are all created together in initSensor;
     * registering and unregistering each require all three to be non-null.
     */
    private SensorManager author;
    private Sensor updatedAt;
    protected SensorEventListener getPath;

    /**
     * Run directly from onActivityCreated when already logged in, otherwise added to
     * BotProductAdapter and later run by it; onDestroy removes it.
     */
    private BotProductAdapter.ConnectionListener setPath = new BotProductAdapter.ConnectionListener() {

        @Override
        public void onConnected() {
            setInputMode(true);
            initInputPanel();
            // The session is reported to ChatStateService only while resumed and live; if the
            // connection arrives while paused, the next onResume makes the same report.
            if (isResumed() && ClientState.Monitor.getInstance().isLive()) {
                FileUtils.getInstance(ChatStateService.class).updateEnabled(length, extension);
            }
        }
    };

    /**
     * Added in onResume and removed in onPause, so playback callbacks reach the screen only while
     * the fragment is resumed.
     */
    private final AudioControl.Listener messageListener = new AudioControl.Listener() {

        @Override
        public void onStart(Playable playable) {
            // The first playback creates and registers the proximity sensor and chooses the volume
            // stream.
            setupAudioStream();
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // When the player's getSessionInfo returns 0, the list panel shows the
            // earphone-playback toast.
            if (AudioPlayer.getConfig().getSessionInfo() == 0) {
                setMuteMode.showToast(R.string.ysf_audio_is_playing_by_earphone);
            }
        }

        @Override
        public void onSuccess(Playable playable) {
            // Run through TaskRunner; the activity can be gone by then, hence the null check here
            // and inside restoreScreen.
            TaskRunner.execute(new Runnable() {
                public void run() {
                    if (getActivity() != null) {
                        getActivity().getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                    restoreScreen();
                }
            });
        }

        @Override
        public void onProgress(Playable playable, long l) {
        }
    };

    /**
     * Observer hooked up by setInputMode; null or empty batches are dropped, and any other batch
     * updates the list panel before the onMessagesLoaded hook runs.
     */
    private ResultCallback<List<Message2>> enabled = new ResultCallback<List<Message2>>() {

        @Override
        public void onEvent(List<Message2> messages) {
            if (messages == null || messages.isEmpty()) {
                return;
            }
            setMuteMode.updateMessages(messages);
            onMessagesLoaded(messages);
        }
    };

    /**
     * Picks the list panel's emojiButton2 arguments from the global config: level 1 passes a null
     * id with the color parsed from getSortOrder; level 2 with a non-empty session id passes that
     * id and 0; every other case, including level 2 without an id, passes null and 0.
     */
    private void updateVoiceTips() {
        if (SessionManager.getInstance().getConfig().getLevel() == 1) {
            setMuteMode.emojiButton2(null, Color.parseColor(SessionManager.getInstance().getConfig().getSortOrder()));
            return;
        }
        if (SessionManager.getInstance().getConfig().getLevel() == 2) {
            if (SessionManager.getInstance().getConfig().getSessionMessage() != null
                    && !TextUtils.isEmpty(SessionManager.getInstance().getConfig().getSessionMessage().getSessionId())) {
                setMuteMode.emojiButton2(SessionManager.getInstance().getConfig().getSessionMessage().getSessionId(), 0);
                return;
            }
        }
        setMuteMode.emojiButton2(null, 0);
    }

    /**
     * Registers or drops the message observer and the SessionHelper instance together, so the two
     * stay paired. Dropped, SessionHelper's delegate is the module's core again.
     */
    private void setInputMode(boolean register) {
        FileUtils.getInstance(ApiResult.class).setEnabled(enabled, register);
        SessionHelper.setInstance(register ? this : BotProductAdapter.getInstance());
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void setSystemUiFlags(boolean show) {
        // On platforms older than ICE_CREAM_SANDWICH the system UI flags are left alone.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return;
        }

        final View decorView = getActivity().getWindow().getDecorView();
        if (show) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * First call creates both panels, later calls rebind them to the current container; the
     * pending text is applied either way. The panel color comes from a non-zero customization
     * width, otherwise from the configured input panel color when the config is enabled, otherwise
     * 0. For example, a customization with width 0 and an enabled config gets the parsed config
     * color.
     */
    private void initInputPanel() {
        if (setMuteMode == null) {
            setMuteMode = new MessageListPanel(size, setLevel);
        } else {
            setMuteMode.updateLayout(size);
        }

        if (getSortOrder == null) {
            getSortOrder = new InputPanel(size, setLevel, level);
            getSortOrder.setPendingText(channel);
        } else {
            getSortOrder.setDelegate(size);
            getSortOrder.setPendingText(channel);
        }

        if (level != null) {
            if (level.width != 0) {
                getSortOrder.setPanelType(level.width);
            } else if (SessionManager.getInstance().isEnabled()) {
                getSortOrder.setPanelType(Color.parseColor(SessionManager.getInstance().getConfig().getInputPanel().getColor()));
            } else {
                getSortOrder.setPanelType(0);
            }
        }

        // Tips source: no customization uses the config (or blanks when disabled); a customization
        // with empty label and maxItems 0 uses the config only when enabled; any other
        // customization supplies its own label and maxItems.
        if (level == null) {
            if (SessionManager.getInstance().isEnabled()) {
                getSortOrder.setPanelType(Color.parseColor(SessionManager.getInstance().getConfig().getInputPanel().getColor()));
                updateVoiceTips();
            } else {
                getSortOrder.setPanelType(0);
                setMuteMode.emojiButton2(null, 0);
            }
        } else if (TextUtils.isEmpty(level.label) && level.maxItems == 0) {
            if (SessionManager.getInstance().isEnabled()) {
                updateVoiceTips();
            }
        } else {
            setMuteMode.emojiButton2(level.label, level.maxItems);
        }
    }

    /**
     * An existing local extension map is reused, so keys already on the message survive; only
     * "sessionid" is written, taken from the remote extension for the current account.
     */
    private void putSessionId(Message2 message2) {
        Map<String, Object> map = message2.getLocalExtension();
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("sessionid", BotProductAdapter.getConfigProvider().getRemoteExtension(length));
        message2.setLocalExtension(map);
    }

    private void registerSensor() {
        // getDefaultSensor returns null on devices without a proximity sensor, in which case no
        // listener is registered.
        if (updatedAt == null || author == null || getPath == null) {
            return;
        }
        author.registerListener(getPath, updatedAt, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * Account fallback order: the "account" argument, then ProductPagerAdapter.getSessionId, then
     * SessionHelper.getSessionId only when AppContextHolder has a session; it can still end up
     * empty. The container is built from the result, so this must run before initInputPanel uses
     * size.
     */
    private void readArguments() {
        length = getArguments().getString("account");
        if (TextUtils.isEmpty(length)) {
            length = ProductPagerAdapter.getSessionId();
        }
        if (TextUtils.isEmpty(length)) {
            if (AppContextHolder.getSession() != null) {
                length = SessionHelper.getSessionId();
            }
        }

        extension = (SessionType) getArguments().getSerializable("type");
        level = (SessionCustomization) getArguments().getSerializable("customization");
        size = new Container(this, length, extension, this);
    }

    private void unregisterSensor() {
        if (updatedAt != null && author != null && getPath != null) {
            author.unregisterListener(getPath);
        }
    }

    /**
     * A non-null manager marks the sensor as already set up, so the listener is created and
     * registered once; it stays registered until onDestroy.
     */
    private void initSensor() {
        if (author != null) {
            return;
        }

        author = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        updatedAt = author.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        getPath = new SensorEventListener() {

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }

            @Override
            public void onSensorChanged(SensorEvent event) {
                if (event.sensor.getType() != Sensor.TYPE_PROXIMITY) {
                    return;
                }

                // Something close to the sensor: the phone is held to the ear
                float distance = event.values[0];
                // A reading counts as far when it is at least 5 or reaches the sensor's maximum
                // range. For example, with a maximum range of 8, a value of 3 is near and may
                // lock; with a maximum range of 1, a value of 1 is far and restores.
                if (distance >= 5.0f || distance >= event.sensor.getMaximumRange()) {
                    restoreScreen();
                    return;
                }

                // Near readings lock the screen only when the player config reports
                // isEnabledSession.
                if (AudioPlayer.getConfig().isEnabledSession()) {
                    lockScreen();
                }
            }
        };
        registerSensor();
    }

    /**
     * Undoes lockScreen: clears the cheek-press and fullscreen flags, shows the system UI, hides
     * the overlay and stops any recording in progress.
     */
    private void restoreScreen() {
        if (getActivity() == null || muteMode == null || muteMode.getVisibility() == View.GONE) {
            return;
        }

        // Read before the overlay is hidden and then used to stop the recording afterwards.
        boolean stopRecord = setMuteMode.isRecording();

        Window localWindow = getActivity().getWindow();
        localWindow.setFlags(0, WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setSystemUiFlags(true);

        if (muteMode != null) {
            muteMode.setVisibility(View.GONE);
        }

        if (stopRecord) {
            setMuteMode.stopRecording();
        }

        // Switches back to the music stream with a speaker toast only when screen lock is off and
        // the player reports the speaker enabled.
        if (!ProductPagerAdapter.isScreenLocked() && AudioPlayer.getConfig().isSpeakerEnabled()) {
            getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
            setMuteMode.showToast(R.string.ysf_audio_switch_to_speaker);
        }

    }

    /**
     * Uses the voice-call stream when ProductPagerAdapter reports the screen locked, otherwise the
     * music stream.
     */
    private void setupAudioStream() {
        initSensor();
        if (ProductPagerAdapter.isScreenLocked()) {
            getActivity().setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        } else {
            getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }
    }

    /**
     * Needs setLevel from onCreateView, which the fragment lifecycle runs before onActivityCreated
     * calls this.
     */
    private void initViews() {
        position = (TextView) setLevel.findViewById(R.id.message_tips_label);
        position.setMovementMethod(LinkMovementMethod.getInstance());
        fileSize = (LinearLayout) setLevel.findViewById(R.id.ll_message_fragment_ad);
        introduce = (FrameLayout) setLevel.findViewById(R.id.ysf_fl_announcement_parent);
        path = (ImageView) setLevel.findViewById(R.id.ysf_iv_close_announcement);
        setIntroduce = (TextView) setLevel.findViewById(R.id.ysf_tv_announcement_text);
    }

    // Covers the screen with a lock overlay while the proximity sensor reports a near object
    private void lockScreen() {
        if (getActivity() == null) {
            return;
        }

        // Both flags set here are cleared again by restoreScreen.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES, WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES);
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (muteMode == null) {
            View.inflate(getActivity(), R.layout.ysf_screen_lock_layout, (ViewGroup) getActivity().getWindow().getDecorView());
            muteMode = getActivity().findViewById(R.id.screen_lock_layout);
        }
        muteMode.setVisibility(View.VISIBLE);

        // Moves playback to the voice-call stream only when screen lock is off and the player
        // config reports isLocked.
        if (!ProductPagerAdapter.isScreenLocked() && AudioPlayer.getConfig().isLocked()) {
            getActivity().setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        }
    }

    /**
     * Sends one ReadSessionRequest per stored id, duplicates included, through the current
     * account, then clears the stored list; an empty list returns without clearing.
     */
    private void refreshUnread() {
        List<String> mList = ProductPagerAdapter.getList("UNREAD_SESSIONID_KEY");
        if (mList.size() == 0) {
            return;
        }

        for (String id : mList) {
            ReadSessionRequest request = new ReadSessionRequest();
            request.setSessionId(id);
            SessionHelper.sendCommand(request, length);
        }

        ProductPagerAdapter.clearList("UNREAD_SESSIONID_KEY");
    }

    /**
     * Used for welcome messages that cannot be sent and for sends whose result code is 1; the
     * failed status is dispatched through MessageSender.
     */
    private static void markFailed(Message2 message) {
        message.setStatus(MsgStatus.fail);
        FileUtils.getInstance(MessageSender.class).dispatchMessage(message, true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initViews();
        // readArguments must come before the connection listener runs, because initInputPanel
        // builds the panels on the container it creates.
        readArguments();
        if (BotProductAdapter.isLogin()) {
            setPath.onConnected();
        } else {
            BotProductAdapter.addListener(setPath);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result for this request code never reaches the panels. Code 20 closes the activity.
        // Any other code sets setVolume, which makes the next onResume skip its refresh and
        // read-receipt work.
        if (requestCode == player) {
            if (resultCode == 20 && getActivity() != null) {
                getActivity().finish();
                return;
            }
            setVolume = true;
            return;
        }


        // Other request codes go to the input panel, then to the list panel; both may still be
        // null if the connection listener has not run yet.
        if (getSortOrder != null) {
            getSortOrder.handleActivityResult(requestCode, resultCode, data);
        }

        if (setMuteMode != null) {
            setMuteMode.onRecordFinished(requestCode, resultCode, data);
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getSortOrder != null) {
            getSortOrder.updateLayoutForOrientation(newConfig);
        }

        if (setMuteMode != null) {
            setMuteMode.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setLevel = inflater.inflate(R.layout.ysf_message_fragment, container, false);
        return setLevel;
    }

    @Override
    public void onDestroy() {
        if (setMuteMode != null) {
            setMuteMode.onDestroy();
        }

        unregisterSensor();

        if (BotProductAdapter.isLogin()) {
            setInputMode(false);
        }

        BotProductAdapter.removeListener(setPath);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (getSortOrder != null) {
            getSortOrder.saveInputText();
        }

        if (setMuteMode != null) {
            setMuteMode.onPause();
        }

        AudioPlayer.getConfig().getSortOrder();
        AudioPlayer.getConfig().removeListener(messageListener);
        // Reports "no account" to ChatStateService, pairing with the current-session report made
        // in onResume.
        if (BotProductAdapter.isLogin() && ClientState.Monitor.getInstance().isLive()) {
            FileUtils.getInstance(ChatStateService.class).updateEnabled(ChatStateService.NO_ACCOUNT, SessionType.None);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AudioPlayer.getConfig().addListener(messageListener);
        // Everything inside is skipped once after the player request code returns; the listener
        // above is still added every time.
        if (!setVolume) {
            if (setMuteMode != null) {
                setMuteMode.onResume();
            }

            if (getSortOrder != null) {
                getSortOrder.restoreTitle();
            }

            if (setMuteMode != null) {
                setMuteMode.onRecordStatusChanged();
            }

            if (BotProductAdapter.isLogin()) {
                if (ClientState.Monitor.getInstance().isLive()) {
                    FileUtils.getInstance(ChatStateService.class).updateEnabled(length, extension);
                }
                // A read request is sent only when the config has a type for the container account
                // and the status for the account is 0.
                if (BotProductAdapter.getConfigProvider().getType(size.account) != null && BotProductAdapter.getConfigProvider().getStatus(length) == 0) {
                    ReadSessionRequest request = new ReadSessionRequest();
                    request.setSessionId(String.valueOf(BotProductAdapter.getConfigProvider().getRemoteExtension(length)));
                    SessionHelper.sendCommand(request, length);
                }
                refreshUnread();
            }
        }
        setVolume = false;
    }

    @Override
    public void onPanelClosed() {
        getSortOrder.isPanelShowing();
    }

    @Override
    public boolean shouldBlockInput() {
        return !getSortOrder.isActionEnabled();
    }

    @Override
    public void dispatchMessage(Message2 message, boolean success, boolean isRecordSuccess) {
        if (!isAvailable(true)) {
            return;
        }

        if (isRecordSuccess) {
            FileUtils.getInstance(MessageSender.class).onRecordStart(message, success);
        } else {
            setMuteMode.updateInputState(message);
        }
    }

    @Override
    public void onMessageAdded(Message2 message) {
        if (isAvailable(true)) {
            getSortOrder.setReplyMessage((IMMessage) message);
        }
    }

    protected void refreshPanel() {
        setMuteMode.updateLayout(size);
    }

    @Override
    public void onTextMessage(Message2 message2) {
        if (message2 == null) {
            return;
        }

        String printInfo = message2.getContent();
        getSortOrder.setInputText(printInfo);
    }

    /**
     * Keeps length and the container account equal, since onResume reads both.
     */
    protected void setSessionId(String sessionId) {
        length = sessionId;
        size.account = sessionId;

        if (ClientState.Monitor.getInstance().isLive()) {
            FileUtils.getInstance(ChatStateService.class).updateEnabled(sessionId, extension);
        }
    }

    @Override
    public boolean sendSessionMessage(final Message2 message2, boolean isWelcomeMsg) {
        if (!isAvailable(true)) {
            if (isWelcomeMsg) {
                markFailed(message2);
            }
            return false;
        }

        if (!TextUtils.isEmpty(ProductPagerAdapter.getPendingMessageId(BotProductAdapter.getConfigProvider().getRemoteExtension(length)))) {
            Message2 radioSubmitMessage = BotProductAdapter.getInstance().findMessage(ProductPagerAdapter.getPendingMessageId(BotProductAdapter.getConfigProvider().getRemoteExtension(length)));
            // The pending id is cleared only when the message is found and carries a
            // RadioButtonItem attachment.
            if (radioSubmitMessage != null && radioSubmitMessage.getAttachment() != null && (radioSubmitMessage.getAttachment() instanceof RadioButtonItem)) {
                RadioButtonItem radioButtonItem = (RadioButtonItem) radioSubmitMessage.getAttachment();
                radioButtonItem.enabled();
                radioButtonItem.onClick();
                JsonHelper.JsonMap mExObject = (JsonHelper.JsonMap) radioButtonItem.getExtension();
                mExObject.enabled("isAlreadyShowQuickEntry", true);
                mExObject.enabled("CHECK_BOX_IS_DONE", true);
                FileUtils.getInstance(MessageSender.class).dispatchMessage(radioSubmitMessage, true);
                ProductPagerAdapter.sendMessage(BotProductAdapter.getConfigProvider().getRemoteExtension(length), "");
            }
        }
        putSessionId(message2);
        FileUtils.getInstance(MessageSender.class)
                .sendMessage(message2, isWelcomeMsg)
                .setListener(new RequestCallback<Void>() {

                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        if (code == 1) {
                            markFailed(message2);
                        }
                    }
                });
        if (!isWelcomeMsg) {
            setMuteMode.updateInputState(message2);
        }

        return true;
    }

    @Override
    public boolean isAvailable(boolean checkSessionValid) {
        return true;
    }

    /**
     * Hook run after the list panel has taken a non-empty batch; empty here.
     */
    protected void onMessagesLoaded(List<Message2> messages) {
    }
}
