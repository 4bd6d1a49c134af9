/*
 * Turns wrapper records into file results and reports them through the inherited items step. A
 * config wrapper's list is converted into a FileListResult reported with 200, while a single item
 * becomes one file object that is reported and then queued for transfer.
 */
package app.im.session.cache.task.result;

import java.util.ArrayList;
import java.util.List;

import app.im.session.cache.Concurrency.AbstractRecord;
import app.im.session.cache.Concurrency.Wrapper.ConfigWrapper;
import app.im.session.cache.Concurrency.Wrapper.ItemHolder;
import app.im.session.cache.task.BaseHandler;
import app.im.session.transfer.FileListResult;
import app.im.session.transfer.FileRegistry;
import app.im.session.transfer.FileUtils;
import app.im.session.transfer.TransferQueue;
import app.im.session.util.CollectionUtils;

public final class ApiResult extends BaseHandler {

    @Override
    public final void handle(AbstractRecord task) {
        // Key 816 is let through even when inactive; every other config wrapper must be active.
        if (task instanceof ConfigWrapper && (task.isActive() || task.getKey() == 816)) {
            ConfigWrapper configWrapper = (ConfigWrapper) task;
            List input = configWrapper.getData();
            List<Long> ids = configWrapper.getIds();
            ArrayList list = CollectionUtils.transform(input, false, FileUtils::create);
            items(configWrapper, new FileListResult(configWrapper.getKey(), list, ids), 200);

        } else if (task instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) task;
            if (itemHolder.isActive()) {
                FileUtils fileUtils = FileUtils.create(itemHolder.getData());
                FileUtils other = FileRegistry.findById(fileUtils.getId());
                // Status 1 is set only when the registry already holds a running file with the
                // same id.
                if (other != null && other.isRunning()) {
                    fileUtils.setStatus(1);
                }
                items(itemHolder, fileUtils, itemHolder.getKey());
                TransferQueue.submit(fileUtils);

            } else {
                // An inactive holder is still reported, with null data, and nothing is queued.
                items(itemHolder, null, itemHolder.getKey());
            }
        }
    }
}
