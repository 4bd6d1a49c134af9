package com.qiyukf.unicorn.app.bot.form;

import com.qiyukf.unicorn.ui.Component;
import com.qiyukf.unicorn.template.BaseForm;

import java.util.List;

import sdk.common.json.mapping.base.JsonEntity;
import sdk.common.json.mapping.base.annotation.AbortableCallback;

/**
 * Template for the "refund_detail" component. It holds a state object, a label and a list of plain
 * strings.
 */
@Component(value = "refund_detail")
public class MatchConfig extends BaseForm {

    @AbortableCallback(value = "state")
    private State icon;

    @AbortableCallback(value = "label")
    private String name;

    @AbortableCallback(value = "list")
    private List<String> isAlreadyShowAnimation;


    public final State getIcon() {
        return icon;
    }

    public final String getName() {
        return name;
    }

    public final List<String> getList() {
        return isAlreadyShowAnimation;
    }

    /**
     * The state's "type" value is held in id and returned by getId, next to its "name".
     */
    public static final class State implements JsonEntity {

        @AbortableCallback(value = "type")
        private String id;

        @AbortableCallback(value = "name")
        private String name;

        public final String getName() {
            return name;
        }

        public final String getId() {
            return id;
        }

    }


}
