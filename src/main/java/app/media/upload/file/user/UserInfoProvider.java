package app.media.upload.file.user;

import java.io.Serializable;

/**
 * Gives the name and avatar shown for an account.
 */
public interface UserInfoProvider {
    UserInfo getUserInfo(String account);

    interface UserInfo extends Serializable {
        String getAccount();

        String getName();

        String getAvatar();
    }
}
