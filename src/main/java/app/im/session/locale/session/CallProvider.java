/*
 * Picks a Call implementation from the app locale's language and country and caches it in a static
 * field, so later SCOPE_ALL calls return the same object. The cache is checked first, and
 * DefaultCall is the fallback for an empty language or a missing context.
 */
package app.im.session.locale.session;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import java.util.Locale;

import app.im.session.AppContextHolder;
import app.im.session.locale.session.lang.ChineseCall;
import app.im.session.locale.session.lang.DefaultCall;
import app.im.session.locale.session.lang.EnglishCall;
import app.im.session.locale.session.lang.TaiwanCall;

public final class CallProvider {

    /**
     * Stays null until the first non-English lookup, and being public it can also be set from
     * elsewhere.
     */
    public static Call instance;

    public static Call SCOPE_ALL() {
        if (instance != null) {
            return instance;
        }

        String language, country;
        Context mContext = AppContextHolder.getContext();
        if (mContext != null) {
            Configuration conf = mContext.getResources().getConfiguration();
            Locale locale = conf.locale;
            language = locale.getLanguage();
            country = locale.getCountry();


            if (TextUtils.isEmpty(language)) {
                instance = new DefaultCall();
            } else {
                // The test is endsWith, not equals: zh with country TW gives TaiwanCall, while zh
                // with CN gives ChineseCall.
                if (language.endsWith("zh")) {
                    if ("TW".equals(country)) {
                        instance = new TaiwanCall();
                    } else {
                        instance = new ChineseCall();
                    }
                } else if (language.endsWith("en")) {
                    // the English variant is handed out fresh and not cached
                    return new EnglishCall();
                } else {
                    instance = new DefaultCall();
                }
            }
        } else {
            // With no context, DefaultCall is cached, so a context that appears later does not
            // change the result.
            instance = new DefaultCall();
        }

        return instance;

    }


}
