/*
 * Answers, per push type, whether that channel can be offered by choosing a checker for the type
 * number and running its checkAvailable. canSuggest keeps each answer in two static maps, one
 * marking the type as checked and one holding the result, so later calls skip the checker.
 * getSuggestTypes runs canSuggest over types 5 through 11 and collects the ones that pass.
 */
package app.push.mixsuggest;

import android.content.Context;

import androidx.annotation.u648eu9492;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.push.mixpush.channel.channeleleven.ChannelEleven;
import app.push.mixpush.channel.channelfive.ChannelFive;
import app.push.mixpush.channel.channelnine.ChannelNine;
import app.push.mixpush.channel.channelseven.ChannelSeven;
import app.push.mixpush.channel.channelsix.ChannelSix;
import app.push.mixpush.channel.channelten.ChannelTen;
import push.fcm.FirebaseChecker;
import app.push.mixpush.log.DebugLog;

public final class FileUtils {

    // push types that have already been checked
    private static final Map<Integer, Boolean> SCOPE_ALL = new HashMap<>();
    // cached check result per push type
    private static final Map<Integer, Boolean> NO_TAG = new HashMap<>();

    public static boolean canSuggest(Context context, int pushType) {
        try{
            // A type already checked returns its stored result at once; for example, if type 7 was
            // found unusable, later calls return false without building ChannelSeven again.
            if (Boolean.TRUE.equals(SCOPE_ALL.get(pushType))) {
                return Boolean.TRUE.equals(NO_TAG.get(pushType));
            }

            AbortableCallback callback = null;
            // Each of the types 5 to 11 maps to one checker, with type 8 using FirebaseChecker.
            // Any other number leaves callback null, so the result is false.
            switch (pushType) {
                case 6:
                    callback = new ChannelSix(pushType);
                    break;
                case 7:
                    callback = new ChannelSeven(pushType);
                    break;
                case 8:
                    callback = new FirebaseChecker(pushType);
                    break;
                case 9:
                    callback = new ChannelNine(pushType);
                    break;
                case 10:
                    callback = new ChannelTen(pushType);
                    break;
                case 11:
                    callback = new ChannelEleven(pushType);
                    break;
                case 5:
                    callback = new ChannelFive(pushType);
                    break;
                default:
                    break;
            }

            boolean suggest = false;

            if(callback!=null) {
                suggest = callback.checkAvailable(context);
            }

            // Unknown types are cached as false as well. If anything above throws, neither map is
            // written, so that type is checked again on the next call.
            NO_TAG.put(pushType, suggest);
            SCOPE_ALL.put(pushType, true);
            return suggest;
        }catch (Throwable tr) {
            "MixPushSuggest suggestPush error, puthType=".concat(String.valueOf(pushType)).concat(",exception = ").concat(tr.toString());
            DebugLog.logError();
            return false;
        }
    }

    @u648eu9492
    public static Set<Integer> getSuggestTypes(Context context) {
        // Calls canSuggest once per type in ascending order, so the first call checks and caches
        // each type that completes without an exception, and later calls mostly read the caches.
        Set<Integer> ret = new HashSet<>();
        if (canSuggest(context, 5)){
            ret.add(5);
        }
        if (canSuggest(context, 6)){
            ret.add(6);
        }
        if (canSuggest(context, 7)){
            ret.add(7);
        }
        if (canSuggest(context, 8)){
            ret.add(8);
        }
        if (canSuggest(context, 9)){
            ret.add(9);
        }
        if (canSuggest(context, 10)){
            ret.add(10);
        }
        if (canSuggest(context, 11)){
            ret.add(11);
        }
        "MixPushSuggest filterSuggestPush = ".concat(String.valueOf(ret));
        DebugLog.logError();
        return ret;
    }
}
