package com.qiyukf.unicorn;

import com.qiyukf.unicorn.bridge.AudioConfig;
import com.qiyukf.unicorn.chattheme.SessionInfo;

/**
 * The module's core as the voice holder reaches it, handed on to BotProductAdapter: the host's
 * list styling and a session's state.
 */
public final class u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f {
    /** the host's list styling, null for the built-in look */
    public final AudioConfig 鴬汘敠摇酙饕篅垔寏髱挷 = BotProductAdapter.getConfig().uiConfig;

    /** the host's options */
    public static u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f 挪匋儡濧鑰坜獙穃琧暩() {
        return new u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f();
    }

    /** the core */
    public static u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f 撎钒() {
        return new u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f();
    }

    /** a session's state, null when it has none */
    public Session 秌頖臐圖燶鰅吧瘹(String sessionId) {
        SessionInfo info = BotProductAdapter.getInstance().findSessionInfo(sessionId);
        return info != null ? new Session(info) : null;
    }

    public static final class Session {
        private final SessionInfo info;

        Session(SessionInfo info) {
            this.info = info;
        }

        /** "1" when the staff side reports whether sent messages were read */
        public String 溌錌婳儷藔堫滷鯺钠繰霐冔() {
            return info.getReadFlag();
        }
    }
}
