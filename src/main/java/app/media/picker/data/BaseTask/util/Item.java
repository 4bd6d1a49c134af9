/*
 * An entry with a path, a date and a boolean check against another Item.
 */
package app.media.picker.data.BaseTask.util;

/**
 * @CLASS: 接口
 */


public interface Item {
    boolean SCOPE_ALL(Item item);

    String getPath();

    long getDate();
}
