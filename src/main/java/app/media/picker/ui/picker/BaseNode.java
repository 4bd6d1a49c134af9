/*
 * Drives a two-step media picker for a fragment. sendMessage sends a session command and waits for
 * a reply through sendCallback, then either opens the link in the reply or shows a MediaPicker;
 * show builds the picker straight from a worksheet. Each of the picker's two callback sets records
 * which set started a pick in pickerType, then launches a preview or file-selection screen with
 * the stored request codes. The host fragment must forward its results to onActivityResult, which
 * matches the request code against those codes and hands the data back to the picker.
 */
package app.media.picker.ui.picker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.qiyukf.nimlib.sdk.msg.model.SendMessageOption;
import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.ui.AutoWorksheet;
import com.qiyukf.unicorn.ui.WorksheetAttachment;
import com.qiyukf.unicorn.ui.SessionTemplate;
import com.qiyukf.unicorn.base.AbortableCallback;
import com.qiyukf.unicorn.base.Call;
import com.qiyukf.unicorn.cache.SessionHelper;
import com.qiyukf.unicorn.listener.SetResult;
import com.qiyukf.unicorn.mediaselect.internal.entity.Item;
import com.qiyukf.unicorn.ui.activity.WatchPictureActivity;
import com.qiyukf.unicorn.ui.worksheet.MediaPicker;

import java.util.ArrayList;

import app.media.upload.file.AudioConfig;
import app.media.upload.file.ResultCallback;
import app.media.upload.file.msg.MessageObserverService;
import app.media.upload.file.msg.constants.SessionType;

public class BaseNode {
    private Fragment fragment;
    /**
     * Request codes from the latest sendMessage or show call; onActivityResult compares incoming
     * codes against these, so they must equal the codes passed to the launched screens.
     */
    private int imageRequestCode;
    private int fileRequestCode;
    // which of the two picker callbacks started the pending request: 0 none, 1 first, 2 second
    private int pickerType = 0;
    /**
     * Replaced on every sendMessage, so only the most recent request's arguments are used when a
     * reply arrives.
     */
    private ApiResult resultListener;
    private MediaPicker mediaPicker;
    /**
     * Handed to the service in setLoading; each SendMessageOption it receives goes to
     * handleSendOption.
     */
    private ResultCallback<SendMessageOption> sendCallback;

    public BaseNode(Fragment fragment) {
        this.fragment = fragment;
        initSendCallback();
    }

    /**
     * Reports to resultListener only for Ysf session messages that carry an attachment: true with
     * the worksheet content when that content is valid, otherwise false with an empty string.
     * Messages of other session types, or with no attachment, produce no report, so loading is not
     * switched off for them.
     */
    private void handleSendOption (SendMessageOption option){
        if (option.getSessionType() != SessionType.Ysf) {
            return;
        }
        CustomAttachment attachment = CustomAttachment.findAttachment(option.getContent());
        if (attachment == null) return;
        // 11036 marks a worksheet attachment
        if (attachment.getType() == 11036) {
            WorksheetAttachment image = (WorksheetAttachment) attachment;
            if (image.getContent() != null && image.getContent().isValid()) {
                if (resultListener != null){
                    resultListener.onResult(true,image.getContent().getContent());
                    return;
                }
            }
        }
        if (resultListener != null) resultListener.onResult(false,"");
    }

    /**
     * A successful reply is treated as a link and opened; any other reply falls back to the picker
     * built with the original sendMessage arguments. Loading is switched off in both cases.
     */
    private void handleChoice(long id, String title, int imageRequestCode, int fileRequestCode,AudioConfig callback,boolean success,String content) {
        if (success){
            openUrl(fragment.getContext(),content);
        }else {
            openPicker(id,title,imageRequestCode,fileRequestCode,callback);
        }
        setLoading(false);
    }

    private void initSendCallback() {
        sendCallback = (SendMessageOption option) -> {
            handleSendOption(option);
        };
    }

    /**
     * When the product configuration supplies a link handler, it takes over entirely; otherwise
     * the link goes to the system as an ACTION_VIEW intent.
     */
    public static void openUrl(Context context, String url) {
        SetResult urlListener = BotProductAdapter.getProductConfig().name;

        if (urlListener != null) {
            urlListener.accept(context, url);
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            // links that cannot be opened are ignored
        }
    }

    /**
     * Passes sendCallback and the flag to the service obtained through setSize: true when a
     * command is sent, false once its reply has been handled.
     */
    private void setLoading(boolean loading){
        app.media.upload.file.BotProductAdapter
                .setSize(MessageObserverService.class)
                .request(sendCallback, loading);
    }


    /**
     * The two callback sets differ only in the pickerType they record, 1 or 2. onActivityResult
     * later hands that value back to the picker so it can tell which set asked.
     */
    private void openPicker(long id, String title, int imageRequestCode, int fileRequestCode,AudioConfig<String> callback) {
        mediaPicker = new MediaPicker(fragment, id, title, new MediaPicker.PickCallback() {
            @Override
            public void onSuccess(String result) {
                if (callback != null) callback.onSuccess(result);
            }

            @Override
            public void onPick(ArrayList<Item> result, int type) {
                pickerType = 1;
                WatchPictureActivity.startForResult(fragment, result, type, imageRequestCode);
            }

            @Override
            public void onFailed(int type) {
                pickerType = 1;
                AbortableCallback.selectMedia(fragment, Call.defaultTypes(), type, fileRequestCode);
            }
        }, new MediaPicker.PickCallback() {
            @Override
            public void onSuccess(String result) {
                if (callback != null) callback.onSuccess(result);
            }


            @Override
            public void onPick(ArrayList<Item> result, int type) {
                pickerType = 2;
                WatchPictureActivity.startForResult(fragment, result, type, imageRequestCode);
            }

            @Override
            public void onFailed(int type) {
                pickerType = 2;
                AbortableCallback.selectMedia(fragment, Call.defaultTypes(), type, fileRequestCode);
            }
        });
        mediaPicker.show();
    }

    public void sendMessage(long id,String title,int imageRequestCode, int fileRequestCode, AudioConfig<String> callback){
        this.imageRequestCode = imageRequestCode;
        this.fileRequestCode = fileRequestCode;
        // The request codes are stored before this guard, so they change even when nothing is
        // sent.
        if (fragment == null || fragment.isDetached() || fragment.getActivity() == null || fragment.getActivity().isFinishing()){
            return;
        }
        if (sendCallback == null) {
            initSendCallback();
        }
        // Built on every call, so the reply opens the picker with this call's id, title, request
        // codes and callback.
        resultListener = (success, content) -> {
            handleChoice(id,title,imageRequestCode,fileRequestCode,callback,success,content);
        };
        // Loading is switched on before the command goes out; handleChoice switches it off after
        // the reply.
        setLoading(true);
        SessionTemplate template = new SessionTemplate();
        template.setTemplateId(id);
        template.setContent(BotProductAdapter.getInstance().buildUrl(title));
        SessionHelper.sendCommand(template,title);
    }

    public void show(AutoWorksheet worksheet,String title, int imageRequestCode, int fileRequestCode, AudioConfig<String> callback) {
        this.imageRequestCode = imageRequestCode;
        this.fileRequestCode = fileRequestCode;
        if (fragment == null) {
            return;
        }
        // A redirect worksheet never shows the picker. It only opens its link, and an empty link
        // does nothing.
        if (worksheet.isRedirect()) {
            if (!TextUtils.isEmpty(worksheet.getUrl())) {
                openUrl(fragment.getContext(), worksheet.getUrl());
            }
            return;
        }
        // Same callback pairs as openPicker, but the picker is built from the worksheet instead of
        // an id.
        mediaPicker = new MediaPicker(fragment, worksheet, title, new MediaPicker.PickCallback() {
            @Override
            public void onSuccess(String result) {
                if (callback != null) callback.onSuccess(result);
            }


            @Override
            public void onPick(ArrayList<Item> result, int type) {
                pickerType = 1;
                WatchPictureActivity.startForResult(fragment, result, type, imageRequestCode);
            }

            @Override
            public void onFailed(int type) {
                pickerType = 1;
                AbortableCallback.selectMedia(fragment, Call.defaultTypes(), type, fileRequestCode);
            }
        }, new MediaPicker.PickCallback() {
            @Override
            public void onSuccess(String result) {
                if (callback != null) callback.onSuccess(result);
            }


            @Override
            public void onPick(ArrayList<Item> result, int type) {
                pickerType = 2;
                WatchPictureActivity.startForResult(fragment, result, type, imageRequestCode);
            }

            @Override
            public void onFailed(int type) {
                pickerType = 2;
                AbortableCallback.selectMedia(fragment, Call.defaultTypes(), type, fileRequestCode);
            }
        });
        mediaPicker.show();
    }

    public void onActivityResult(int requestCode, Intent data) {
        // Results with no data, with code 0, or with no picker yet are ignored.
        if (data == null || requestCode == 0 || mediaPicker == null) return;
        // The image code is checked first, so when both codes are equal, results go to
        // handleResult.
        if (requestCode == imageRequestCode) {
            mediaPicker.handleResult(data, pickerType);
        } else if (requestCode == fileRequestCode || requestCode == 17) {
            mediaPicker.handleFileResult(data, pickerType);
        }
        // Reset after every result that passes the first check, even one matching neither code.
        pickerType = 0;
    }


    /**
     * Outcome of a sent command: true with the content to open, or false with an empty string.
     */
    public static interface ApiResult {
        void onResult(boolean success, String content);
    }
}
