/*
 * Declares a two-method listener whose callbacks each receive a BaseNode wrapping a task type,
 * plus a boolean flag; it carries service and retention annotations but has no implementation
 * here.
 */
package app.media.upload.file.callback;

import com.qiyukf.nimlib.apt.annotation.NIMService;

import app.rpc.transaction.Retain;
import app.media.upload.file.task.session.BaseTask;
import app.media.upload.file.BaseNode;

/**
 * \u7f51\u6613\u4e91\u5b58\u50a8\u670d\u52a1\u89c2\u5bdf\u8005
 */
@Retain
@NIMService("\u7f51\u6613\u4e91\u5b58\u50a8\u670d\u52a1\u89c2\u5bdf\u8005")
public interface Call {

    public void onProgress(BaseNode<BaseTask> transferred, boolean total);

    public void onFinished(BaseNode<app.media.upload.file.task.session.Call> retCode, boolean msg);
}
