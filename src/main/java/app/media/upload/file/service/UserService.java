/*
 * Declares user profile operations: asynchronous updates, searches and fetches return a
 * PendingResult, while local profile reads return values directly.
 */
package app.media.upload.file.service;

import com.qiyukf.nimlib.apt.annotation.NIMService;

import java.util.List;
import java.util.Map;

import app.media.upload.file.PendingResult;
import app.media.upload.file.service.field.ProfileField;
import app.media.upload.file.service.model.UserProfile;

@NIMService(value = "用户资料服务")
public interface UserService {

    /**
     * Each map entry pairs a profile field with its new value.
     */
    PendingResult<Void> updateInfo(Map<ProfileField, Object> fields);

    PendingResult<List<String>> queryIds(String keyword);

    UserProfile getProfile(String account);

    PendingResult<Void> setStatus(int type);

    /**
     * Takes accounts as one string, unlike fetchProfilesByIds below.
     */
    PendingResult<List<UserProfile>> fetchProfiles(String accounts);

    List<UserProfile> getProfiles(List<String> accounts);

    List<UserProfile> getAllProfiles();

    PendingResult<List<UserProfile>> fetchProfilesByIds(List<String> accounts);

}
