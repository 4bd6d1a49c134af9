/*
 * Declares an observer hook that takes a result callback for updated user profile lists and a
 * boolean flag.
 */
package app.media.upload.file.service;

import com.qiyukf.nimlib.apt.annotation.NIMService;

import java.util.List;

import app.media.upload.file.ResultCallback;
import app.media.upload.file.service.model.UserProfile;
import app.rpc.transaction.Retain;

@NIMService(value = "用户资料服务观察者")
@Retain
public interface UserServiceObserver {

    void onUpdate(ResultCallback<List<UserProfile>> callback, boolean params);
}
