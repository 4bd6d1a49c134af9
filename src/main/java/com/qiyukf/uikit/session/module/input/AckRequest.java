package com.qiyukf.uikit.session.module.input;

import android.view.View;
import android.widget.GridView;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.action.photo.BaseAction;

import java.util.List;

/**
 * Fills the "+" panel's grid with the actions; a tapped action runs.
 */
final class AckRequest {

    static void bindActions(View actionsLayout, final List<BaseAction> actions) {
        GridView grid = actionsLayout.findViewById(R.id.ysf_actions_grid);
        grid.setAdapter(new ActionsAdapter(actionsLayout.getContext(), actions));
        grid.setOnItemClickListener((parent, view, position, id) -> actions.get(position).execute());
    }
}
