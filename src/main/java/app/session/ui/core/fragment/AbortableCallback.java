package app.session.ui.core.fragment;

import androidx.fragment.app.Fragment;

/**
 * The module's fragment base: the chat fragment builds on it.
 */
public abstract class AbortableCallback extends Fragment {
}
