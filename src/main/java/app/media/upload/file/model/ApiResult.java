package app.media.upload.file.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线状态事件工具
 */
public class ApiResult {
    /**
     * 在线状态事件类型的值
     */
    public static final int SCOPE_ALL = AckRequest.ONLINE_STATE.getPosition();

    /**
     * 在线KEY
     */
    private static final String ONLINE_KEY = "online";

    public static final int NO_TAG = 10001;

    /**
     * 将在线状态事件的值转换为登录事件
     *
     * @param task 事件
     * @return 登录事件，非在线状态事件时返回 null
     */
    public static LoginEvent toAbortable(Event task) {
        // Null events and events of any other scope yield null.
        if (!ApiResult.isOnline(task)) {
            return null;
        }
        // The event value goes to fromId, which matches the ids 1, 2 and 3.
        return LoginEvent.fromId(task.getValue());
    }

    /**
     * 判断是否为在线状态事件
     *
     * @param task 事件
     * @return 是否为在线状态事件
     */
    public static boolean isOnline(Event task) {
        // Online events are those whose scope equals SCOPE_ALL, which is 1.
        return task != null && task.getScope() == SCOPE_ALL;
    }

    /**
     * 解析Payload中的在线列表
     *
     * @param task 事件
     * @return 在线列表
     */
    public static List<Integer> parseOnlineIds(Event task) {
        List<Integer> ids = null;
        try {
            // Expects a payload like {"online":[3,7]}, giving [3, 7]. The task must not be null.
            JSONArray array = new JSONObject(task.getPayload()).getJSONArray(ONLINE_KEY);
            if (array == null) {
                return null;
            }
            ids = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.getInt(i));
            }
        } catch (JSONException e) {
            // Malformed JSON leaves the result null, or partly filled if a later element fails.
            e.printStackTrace();
        }
        return ids;
    }

    public enum LoginEvent {
        Login(1),
        Logout(2),
        DisConnect(3),
        ;
        private int id;

        LoginEvent(int p) {
            id = p;
        }

        /**
         * 获取ID
         *
         * @return ID
         */
        public final int getId() {
            return this.id;
        }

        /**
         * Matches the value against getId, so fromId(1) is Login. Other values give null.
         */
        public static LoginEvent fromId(int values) {
            switch (values) {
                case 1:
                    return Login;
                case 2:
                    return Logout;
                case 3:
                    return DisConnect;
                default:
                    return null;
            }
        }
    }
}
