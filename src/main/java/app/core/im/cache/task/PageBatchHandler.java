/*
 * Turns a batch of user-sync items into UserProfiles, stores them, records the newest profile time
 * and dispatches one AvatarEvent. Profiles with an avatar go into the event's profile list, while
 * ids of profiles whose avatar is null or empty go into its missing list.
 */
package app.core.im.cache.task;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.core.im.bus.Dispatcher;
import app.core.im.cache.AbstractRecord;
import app.core.im.cache.AudioConfig;
import app.core.im.cache.BatchRecords;
import app.core.im.event.user.avatar.AvatarEvent;
import app.core.im.event.user.avatar.AvatarItem;
import app.core.im.model.UserProfile;
import app.core.im.model.UserStore;
import app.core.im.protocol.Packets;

public final class PageBatchHandler extends BaseHandler {
    @Override
    public final void handle(AbstractRecord abstractRecord) {
        // The cast throws ClassCastException if the record is not a BatchRecords.TaskBatch.
        List<Packets.UserSync.Item> list = ((BatchRecords.TaskBatch) abstractRecord).getTasks();
        List<UserProfile> profiles = new ArrayList<>(list.size());
        List<AvatarItem> avatarProfiles = new ArrayList<>(list.size());
        List<String> missingIds = new ArrayList<>(list.size());
        // Keeps the maximum time; times 5, 9, 7 give 9, and an empty batch leaves 0 for
        // setDuration.
        long latestTime = 0;
        for (Packets.UserSync.Item item : list) {
            UserProfile profile = UserProfile.offset(item);
            if (profile.getTime() > latestTime) {
                latestTime = profile.getTime();
            }
            profiles.add(profile);
            if (TextUtils.isEmpty(profile.getAvatar())) {
                missingIds.add(profile.getId());
            } else {
                avatarProfiles.add(profile);
            }
        }
        // Skips the store call for an empty batch, though the event below is still dispatched.
        if (profiles.size() > 0) {
            UserStore.session(profiles);
        }
        AudioConfig.setDuration(latestTime);
        Dispatcher.dispatch(new AvatarEvent(avatarProfiles, missingIds));
    }
}
