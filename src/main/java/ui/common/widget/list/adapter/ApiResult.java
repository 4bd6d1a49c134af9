package ui.common.widget.list.adapter;

/**
 * Makes the view holder of a list row.
 */
public interface ApiResult {
    AttachmentType<?> createHolder();
}
