/*
 * Form model registered under the component tag bubble_list, with each field tied to the JSON key
 * on its annotation. The final getters return the stored values unchanged, with no copying and no
 * defaults for missing data.
 */
package com.qiyukf.unicorn.app.bot.form;

import com.qiyukf.unicorn.ui.Component;
import com.qiyukf.unicorn.ui.EvaluationSettings;
import com.qiyukf.unicorn.template.BaseForm;
import com.qiyukf.unicorn.ui.JsonKey;
import java.util.List;

@Component("bubble_list")
public class BaseTask extends BaseForm {

    /**
     * The field is named position but is bound to the list key. getPosition returns this same list
     * reference, so callers share it.
     */
    @JsonKey("list")
    private List<EvaluationSettings.ListItem> position;

    @JsonKey("empty_list_hint")
    private String emptyListHint;

    @JsonKey("label")
    private String name;
    @JsonKey("title")
    private String title;

    @JsonKey("action")
    private EvaluationSettings.Action action;

    public final String getEmptyListHint() {
        return emptyListHint;
    }

    public final String getName() {
        return name;
    }

    public final List<EvaluationSettings.ListItem> getPosition() {
        return position;
    }

    public final EvaluationSettings.Action getAction() {
        return action;
    }

    public final String getTitle() {
        return title;
    }
}
