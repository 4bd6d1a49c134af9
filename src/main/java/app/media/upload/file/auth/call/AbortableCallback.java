/*
 * Declares a progress callback that also filters a message list, encrypts and decrypts files, and
 * exposes a string key.
 */
package app.media.upload.file.auth.call;

import com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e;

import java.io.File;
import java.util.ArrayList;

public interface AbortableCallback extends BaseTask {

    ArrayList<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e> filterMessages(ArrayList<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e> msgList);

    File encrypt(File file) throws Exception;

    File decrypt(File file) throws Exception;

    String getKey();

    /**
     * Redeclares the BaseTask progress method without change.
     */
    @Override
    void onProgress(int current, int total);
}
