/*
 * Form model for the drawer_list component, holding a label, title, tab list, empty-list hint and
 * tab id, each bound to the JSON key on its annotation.
 */
package com.qiyukf.unicorn.app.bot.form;

import java.util.List;

import com.qiyukf.unicorn.ui.Component;
import com.qiyukf.unicorn.ui.EvaluationSettings;
import com.qiyukf.unicorn.template.BaseForm;
import com.qiyukf.unicorn.ui.JsonKey;

@Component("drawer_list")
public class ChatRoom extends BaseForm {
    @JsonKey("label")
    private String name;
    @JsonKey("title")
    private String title;
    @JsonKey("tabList")
    private List<EvaluationSettings.ProductInfo> tabList;
    @JsonKey("empty_list_hint")
    private String emptyListHint;
    @JsonKey("tab_id")
    private String tabId;

    public final String getName() {
        return name;
    }

    public final String getTitle() {
        return title;
    }

    /**
     * Returns the stored list reference itself, so any change a caller makes to it also changes
     * this form's data.
     */
    public final List<EvaluationSettings.ProductInfo> getTabList() {
        return tabList;
    }

    public final String getEmptyListHint() {
        return emptyListHint;
    }

    public final String getTabId() {
        return tabId;
    }
}
