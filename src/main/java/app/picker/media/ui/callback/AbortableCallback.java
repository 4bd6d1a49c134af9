/*
 * An abstract picker action that starts a Session with an introduce flag fixed at construction and
 * a name built from FileConfig.getFileName() plus ".jpg". When results arrive for request code 4
 * or 6, it routes them to ChatRoom's gallery, capture or result handlers. All of these handlers
 * report back through one shared completion callback, which hands only the File to the subclass's
 * onFileReady.
 */
package app.picker.media.ui.callback;

import android.content.Intent;

import app.picker.media.fragment.base.BaseFragment;
import app.picker.media.ui.picker.ChatRoom;
import app.picker.media.ui.picker.Session;

import com.qiyukf.unicorn.action.photo.u5a61u9509u7aa6;
import com.qiyukf.unicorn.files.media.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f;
import com.qiyukf.unicorn.files.media.u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194;

import java.io.File;
import java.io.Serializable;

import app.picker.FileUtils.ChatMessage.FileConfig;

public abstract class AbortableCallback extends u5a61u9509u7aa6 implements Serializable {
    private boolean introduce;
    private Session setIntroduce;
    /**
     * Ignores the name and success arguments, so every completion, including one reporting success
     * false, reaches onFileReady as just the File.
     */
    private ChatRoom.AbortableCallback path = new ChatRoom.AbortableCallback() {
        @Override
        public final void onComplete(File file, String name, boolean success) {
            AbortableCallback.this.onFileReady(file);
        }
    };

    protected AbortableCallback(int descriptionRes, int iconResId, boolean introduce) {
        super(descriptionRes, iconResId);
        this.introduce = introduce;
    }

    protected abstract void onFileReady(File file);

    // 构造函数
    public AbortableCallback(String descriptionStr, String iconResName, boolean introduce) {
        super(descriptionStr, iconResName);
        this.introduce = introduce;
    }

    public AbortableCallback(int descriptionStr, String iconResName, boolean introduce) {
        super(descriptionStr, iconResName);
        this.introduce = introduce;
    }

    private String requestCodeIndex() {
        return u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f.鼾觛项塘灅荩钭蘸烞愯堣(FileConfig.getFileName() + ".jpg", u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194.TYPE_TEMP);
    }

    @Override
    public void 膹傝舏墦醧(int i, int i2, Intent intent) {
        // Code 4 goes to handleGallery only when the shared instance's flag is set and the intent
        // has a data URI, and otherwise to handleCapture. Code 6 goes to handleResult, and any
        // other code is ignored.
        if (i == 4) {
            if (com.qiyukf.unicorn.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f.挪匋儡濧鑰坜獙穃琧暩().秌頖臐圖燶鰅吧瘹
                    && intent != null && intent.getData() != null) {
                ChatRoom.handleGallery(孎鉆衚攏藽讶(), intent, this.path);
                // Returning here keeps a gallery result from also being handled as a capture.
                return;
            }
            ChatRoom.handleCapture(塱悀郩勵壈暠桕刴沵丞(), intent, 貋捪堖蚜鱏蒊(6), this.path);
        } else if (i == 6) {
            ChatRoom.handleResult(塱悀郩勵壈暠桕刴沵丞(), intent, i, 貋捪堖蚜鱏蒊(4), this.path);
        }
    }

    @Override
    public void 蝿挵臣擷犈() {
        int encodeRequestCode = 貋捪堖蚜鱏蒊(4);
        // The host fragment must be a BaseFragment; any other type makes this cast throw
        // ClassCastException before the session starts.
        BaseFragment baseFragment = (BaseFragment) 塱悀郩勵壈暠桕刴沵丞();
        String requestCodeIndex = requestCodeIndex();
        Session.start(baseFragment, encodeRequestCode, this.introduce, requestCodeIndex, true);
    }
}
