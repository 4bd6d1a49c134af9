/*
 * Reports which of three fixed environments is active by comparing AttachmentType.environment with
 * the nested enum's constants, and checks the current ServerConfig from AppContextHolder for a
 * server id, a length flag and LBS plus connection URLs. Each method is static and stateless,
 * reading those shared holders anew on every call, so results follow whatever they hold at that
 * moment. getEnvironmentType turns the active environment's id string into a small number.
 */
package app.core.ui.config;

import android.text.TextUtils;

import java.util.List;

import app.core.ui.model.ServerConfig;
import app.core.ui.AppContextHolder;

/**
 * 运行环境
 */
public final class ServerEnvironment {

    public static boolean isTest() {
        // Enum constants exist once each, so identity comparison is enough.
        return AttachmentType.environment
                == AbortableCallback.TEST;
    }

    public static boolean isPreRel() {
        return AttachmentType.environment
                == AbortableCallback.PRE_REL;
    }

    public static boolean isRel() {
        return AttachmentType.environment
                == AbortableCallback.REL;
    }
    /**
     * 是否已经配置服务器
     */
    public static boolean hasServerId() {
        // Read once into a local so the null check and the id read see the same object.
        ServerConfig serverConfig = AppContextHolder.getServerConfig();
        return serverConfig != null && !TextUtils.isEmpty(serverConfig.id);
    }

    public static boolean hasLength() {
        // A null config gives false before the second lookup reads its length flag.
        return (AppContextHolder.getServerConfig()!= null) && AppContextHolder.getServerConfig().length;
    }

    /**
     * 是否已配置 lbs & link server 地址
     */
    public static boolean isLbsConfigured() {
        ServerConfig serverConfig = AppContextHolder.getServerConfig();
        // TextUtils.isEmpty counts null as empty, so both URLs must be non-null and non-blank.
        return serverConfig != null && !TextUtils.isEmpty(serverConfig.lbsUrl)
            && !TextUtils.isEmpty(serverConfig.connUrl);
    }

    /**
     * 当前环境序号: 测试 1, 预发布 2, 其他 0
     */
    public static int getEnvironmentType() {
        // For example REL, whose id is "r", matches neither branch and yields 0.
        if (AttachmentType.environment.id.equals("t")) {
            return 1 ;
        }else if(AttachmentType.environment.id.equals("p")){
            return 2;
        }else {
            return 0;
        }
    }
    
    enum AbortableCallback {
        TEST("t", // 环境id
                "203.0.113.90:9092",
                Session.expiry,
                "https://imtest-gy.netease.im/lbs/conf", // LBS
                Session.fallback,
                "https://imtest.netease.im/1.gif",
                "https://imtest4.netease.im/test/",
                "https://imtest6.netease.im:8012/"),

        PRE_REL("p", // 环境id
                "link.netease.im:8080",
                Session.preRel,
                "https://lbs.netease.im/lbs/conf.jsp", // LBS
                Session.items,
                "https://imtest.netease.im/1.gif",
                "https://imtest4.netease.im/test/",
                "https://imtest6.netease.im:8012/"),

        REL("r", "link.chatnos.com:8080",
                Session.SCOPE_ALL, "https://lbs-qiyu.netease.im/lbs/conf.jsp?devflag=qyonline",
                Session.enabled, "https://dr.netease.im/1.gif",
                "https://imtest4.netease.im/test/", "https://imtest6.netease.im:8012/");

        /**
         * 环境id
         */
        String id;

        String name;

        /**
         * LBS 地址
         */
        String lbsUrl;

        List<String> icon;

        List<String> setLevel;

        String position;

        String introduce;

        String setIntroduce;

        /**
         * The list parameter precedes lbsUrl here, unlike the field order, so each constant passes
         * its list third and its LBS address fourth.
         */
        AbortableCallback(String id, String name, List<String> icon, String lbsUrl,
                List<String> setLevel, String position, String introduce, String setIntroduce) {
            this.id = id;
            this.name = name;
            this.icon = icon;
            this.lbsUrl = lbsUrl;
            this.setLevel = setLevel;
            this.position = position;
            this.introduce = introduce;
            this.setIntroduce = setIntroduce;
        }
    }

}
