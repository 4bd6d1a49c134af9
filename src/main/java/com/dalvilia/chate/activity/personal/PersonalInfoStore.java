package com.dalvilia.chate.activity.personal;

import com.dalvilia.chate.network.bean.PersonalInfo;
import com.dalvilia.chate.utils.GsonUtils;
import com.dalvilia.chate.utils.SPUtils;

import java.util.List;

/**
 * The list of personal information the app collected, kept by title in the settings.
 */
public class PersonalInfoStore {
    public static final String TITLE_KEY = "personal_info_oaid";
    private static final PersonalInfoStore INSTANCE = new PersonalInfoStore();

    public static PersonalInfoStore getInstance() {
        return INSTANCE;
    }

    /** The stored list; empty when none is stored. */
    public List<PersonalInfo> findByTitle(String title) {
        return GsonUtils.jsonToList((String) SPUtils.get(title, ""), PersonalInfo.class);
    }

    public void put(String title, List<PersonalInfo> list) {
        SPUtils.put(title, GsonUtils.beanToJson(list));
    }
}
