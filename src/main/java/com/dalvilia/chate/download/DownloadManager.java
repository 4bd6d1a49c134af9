/*
 * Manages a download queue as a process-wide singleton that keeps tasks in a DownloadTaskStore and
 * runs each task through a Call worker. startTask creates one Call per task, stored in workers by
 * taskId, and registers the task in tasksByUrl by URL. The worker's callbacks report back by URL,
 * update the task's status, size, format or progress, and forward the change to the single public
 * listener. notifyDataChanged posts to the handler, which starts the first Waiting task in the
 * active list whenever fewer than MAX_DOWNLOADING tasks are active. The add, queue and finish
 * methods reject duplicates by matching taskId and kind against the active and finished lists.
 */
package com.dalvilia.chate.download;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dalvilia.chate.manager.bean.UserBizInfo;
import com.dalvilia.chate.network.bean.BgMusics;
import com.dalvilia.chate.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DownloadManager {
    private Context context;
    private DownloadTaskStore store;
    public static final int MAX_DOWNLOADING = 1;
    /**
     * Workers keyed by taskId, so a paused task resumes on its existing Call instead of building a
     * new one; entries are dropped on finish or delete.
     */
    private Map<String,Call> workers = new HashMap<>();
    private static DownloadManager instance;
    /**
     * Call callbacks only carry the URL string, so this map turns each callback back into its
     * task.
     */
    private Map<String ,DownloadTask> tasksByUrl = new HashMap<>();
    /**
     * May be null; every notification below checks it first.
     */
    public DownloadListener listener;
    private DownloadManager(Context context) {
        this.context=context;
        store=new DownloadTaskStore();
        store.load();
    }

    /**
     * Only the context from the first call is kept; later calls return the same instance and
     * ignore their argument.
     */
    public static synchronized DownloadManager getInstance(Context context) {
        if (instance==null){
            instance=new DownloadManager(context);
        }
        return instance;
    }

    /**
     * Each message starts at most one task, the first Waiting one in active-list order. With
     * MAX_DOWNLOADING of 1 and an active count of 0, the first Waiting task starts; with a count
     * of 1, nothing happens until a later notify.
     */
    final  Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (getActiveCount()< MAX_DOWNLOADING){
                ArrayList<DownloadTask> activeTasks = getActiveTasks();
                for (int i = 0; i < activeTasks.size(); i++) {
                    DownloadTask task=activeTasks.get(i);
                    if (task.status==DownloadTask.Status.Waiting){
                        startTask(task);
                        return;
                    }
                }
            }
        }
    };

    /**
     * Matches the url against each task's tag, searching the active list before the finished list,
     * and returns null when neither holds it. The active scan is bounded by the store's worker
     * count rather than the active list's size.
     */
    public DownloadTask findTask(String url) {
        for (int i = 0; i < getActiveWorkerCount(); i++) {
            DownloadTask lastTask = getActiveTasks().get(i);
            if (lastTask.tag!=null&& lastTask.tag.equals(url)){
                return lastTask;
            }
        }
        for (int i = 0; i <getFinishedCount(); i++) {
            DownloadTask finishedTask=getFinishedTasks().get(i);
            if(null!= finishedTask.tag&& url.equals(finishedTask.tag)){
                return finishedTask;
            }
        }
        return null;
    }

    public interface  DownloadListener{

        void onProgress(DownloadTask task, float progress);

        void onWaiting(DownloadTask task);


        void onFinished(DownloadTask task);

        void onPaused(DownloadTask task);

        void onError();

        void create(DownloadTask downloadTask,int size,String url,String format);


    }
    public enum  DownloadResult{
        DownloadSuccess,
        TaskAlreadyExist,
        TaskAlreadyDownloaded,
        TaskNotExists,
        Failure
    }
    /**
     * Fails with onError and Failure once the active count reaches MAX_DOWNLOADING. Otherwise the
     * task is marked Downloading and resumed on an existing worker if one exists. Only when no
     * worker exists is a new Call built, registered and started.
     */
    public DownloadResult startTask(final DownloadTask downloadTask) {
        if (getActiveCount()<MAX_DOWNLOADING){
            downloadTask.status= DownloadTask.Status.Downloading;
            if (listener!=null){
                listener.onProgress(downloadTask,0);
            }
            Call worker =workers.get(downloadTask.taskId);
            if (worker!=null){
                worker.start();
                return DownloadResult.DownloadSuccess;
            }
            // A URL ending in "mp3" gets the extension appended to its path, e.g. "/music/a"
            // becomes "/music/a.mp3". A path already ending ".mp3" is left unchanged, so repeated
            // starts never double the suffix.
            if (downloadTask.url.endsWith("mp3")&&!downloadTask.path.endsWith(".mp3")){
                downloadTask.path=downloadTask.path+".mp3";
            }
            // Each callback looks up its task by the reported URL and returns silently for unknown
            // URLs. The task must therefore be in tasksByUrl before the worker starts.
            Call worker2=new Call(downloadTask.url, downloadTask.path, context, new Call.ProbeListener() {
                @Override
                public void onStarted(String s, int i, String s1) {
                    DownloadTask downloadTask=tasksByUrl.get(s);
                    if (downloadTask==null){
                        return ;
                    }

                    // Size and format first become known here, from the worker's probe, and the
                    // listener's create hook receives them.
                    downloadTask.size=i;
                    downloadTask.url=s;
                    downloadTask.format=s1;
                    if (listener!=null){
                        listener.onProgress(downloadTask,0);
                        listener.create(downloadTask,i,s,s1);
                    }

                }

                @Override
                public void onProgress(String s, float v) {
                    DownloadTask downloadTask=tasksByUrl.get(s);
                    if (downloadTask==null){
                        return ;
                    }
                    downloadTask.progress=v;
                    if (listener!=null){
                        listener.onProgress(downloadTask,v);

                    }
                }

                @Override
                public void onPaused(String s) {
                    DownloadTask downloadTask=tasksByUrl.get(s);
                    if (downloadTask==null){
                        return ;
                    }
                    downloadTask.status= DownloadTask.Status.Paused;
                    notifyDataChanged();
                    if (listener!=null){
                        listener.onProgress(downloadTask,0);
                        listener.onPaused(downloadTask);
                    }
                }

                @Override
                public void onFinished(String s) {
                    DownloadTask downloadTask=tasksByUrl.get(s);
                    if (downloadTask==null){
                        return ;
                    }
                    // Marks the task Finished, takes it out of the active list and hands it to the
                    // store's waiting list. The worker is then dropped and the counts refreshed.
                    // The closing notify lets the handler start the next Waiting task.
                    if (s.endsWith("mp3")){
                        downloadTask.format="mp3";
                    }
                    downloadTask.status= DownloadTask.Status.Finished;
                    removeActive(downloadTask);
                    // A task whose taskId appears in the user's music id list gets sortOrder 0.
                    for (int i=0;i<UserBizInfo.instance().musicidarray.size();i++) {
                        if (UserBizInfo.instance().musicidarray.get(i).equals(downloadTask.taskId)){
                            downloadTask.sortOrder=0;
                        }
                    }
                    addWaiting(downloadTask);
                    removeWorker(downloadTask.taskId);
                    store.refreshCount();
                    notifyDataChanged();
                    if (listener!=null){
                        listener.onFinished(downloadTask);
                    }
                }

                @Override
                public void onFailed(String s) {
                    DownloadTask downloadTask=tasksByUrl.get(s);
                    if (downloadTask==null){
                        return ;
                    }
                    // A failed task goes back to Waiting rather than an error state, so the
                    // handler can start it again on a later notify.
                    downloadTask.status= DownloadTask.Status.Waiting;
                    notifyDataChanged();
                    if (listener!=null){
                        listener.onProgress(downloadTask,0);
                        listener.onWaiting(downloadTask);
                    }

                }
            });
                // Registered before start() so the first callback can already resolve the task.
                tasksByUrl.put(downloadTask.url, downloadTask);
                workers.put(downloadTask.taskId, worker2);
                worker2.start();

            return DownloadResult.DownloadSuccess;
        }else {
            if (listener!=null){
                listener.onError();
            }
            return DownloadResult.Failure;
        }
    }
    /**
     * The active list is checked first, so a task present in both lists reports TaskAlreadyExist.
     * A new task is stored as Paused and nothing is notified, so the handler will not auto-start
     * it.
     */
    public DownloadResult addTask(DownloadTask task){
        for (int i = 0; i < getActiveWorkerCount(); i++) {
            DownloadTask lastTask=getActiveTasks().get(i);
            if (lastTask.taskId.equals(task.taskId)&&lastTask.kind==task.kind){
                return DownloadResult.TaskAlreadyExist;
            }
        }
        for (int i = 0; i < getFinishedCount(); i++) {
            DownloadTask lastTask=getFinishedTasks().get(i);
            if (lastTask.taskId.equals(task.taskId)&&lastTask.kind==task.kind){
                return DownloadResult.TaskAlreadyDownloaded;
            }
        }
        task.status=DownloadTask.Status.Paused;
        DownloadTaskStore.handler.add(task);
        store.refreshCount();
        return DownloadResult.DownloadSuccess;
    }
    /**
     * Despite the name, this only passes the task to the store's addToQueue.
     */
    public void setSize(DownloadTask task){
        store.addToQueue(task);
    }
    public void removeFinished(DownloadTask task){
        store.removeFromFinished(task);
    }
    public int getFinishedCount(){
        return store.getFinishedCount();
    }

    public void removeActive(DownloadTask task){
        store.removeFromActive(task);
    }
    /**
     * Uses the same duplicate checks as addTask, but records the task as Finished in the store's
     * queue.
     */
    public DownloadResult addFinished(DownloadTask task){
        for (int i = 0; i < getActiveWorkerCount(); i++) {
            DownloadTask lastTask=getActiveTasks().get(i);
            if (lastTask.taskId.equals(task.taskId)&&lastTask.kind==task.kind){
                return DownloadResult.TaskAlreadyExist;
            }
        }
        for (int i = 0; i < getFinishedCount(); i++) {
            DownloadTask lastTask=getFinishedTasks().get(i);
            if (lastTask.taskId.equals(task.taskId)&&lastTask.kind==task.kind){
                return DownloadResult.TaskAlreadyDownloaded;
            }
        }
        task.status=DownloadTask.Status.Finished;
        DownloadTaskStore.queue.add(task);
        store.refreshCount();
        return DownloadResult.DownloadSuccess;
    }
    public void addWaiting(DownloadTask task){
        store.addToWaiting(task);
    }
    public int getActiveCount(){
        return store.getActiveCount();
    }
    public int getActiveWorkerCount(){
        return store.getWorkerCount();
    }
    /**
     * Unlike addTask, the task keeps the status it arrived with. The notify then lets the handler
     * start it right away if that status is Waiting and a slot is free.
     */
    public DownloadResult queueTask(DownloadTask task){
        for (int i = 0; i < getActiveWorkerCount(); i++) {
            DownloadTask lastTask=getActiveTasks().get(i);
            if (lastTask.taskId.equals(task.taskId)&&lastTask.kind==task.kind){
                return DownloadResult.TaskAlreadyExist;
            }
        }
        for (int i = 0; i < getFinishedCount(); i++) {
            DownloadTask lastTask=getFinishedTasks().get(i);
            if (lastTask.taskId.equals(task.taskId)&&lastTask.kind==task.kind){
               return DownloadResult.TaskAlreadyDownloaded;
            }
        }

        DownloadTaskStore.handler.add(task);
        store.refreshCount();
        notifyDataChanged();
        if (listener!=null){
            listener.onProgress(task,0);
        }
        return DownloadResult.DownloadSuccess;
    }

    public ArrayList<DownloadTask> getFinishedTasks() {
        return store.getFinished();
    }
    public ArrayList<DownloadTask> getCompletedTasks() {
        return store.getCompleted();
    }
    public ArrayList<DownloadTask> getActiveTasks() {
        return store.getActive();
    }
    /**
     * The handler ignores the message's content; any message triggers one scheduling pass.
     */
    public void notifyDataChanged(){
        handler.sendEmptyMessage(0);
    }
    /**
     * Pauses every active task that is not this one and reports each to the listener as finished.
     * If the task is already in the finished list, it is marked Finished and TaskAlreadyDownloaded
     * is returned. Otherwise it is started and added to the store's queue. The result of startTask
     * is not checked, so DownloadSuccess is returned even when no slot was free.
     */
    public DownloadResult restoreTask(final DownloadTask task){
        ArrayList<DownloadTask> activeTasks=getActiveTasks();
        for (int i = 0; i < getActiveWorkerCount(); i++) {
            DownloadTask lastTask=activeTasks.get(i);
            if (!lastTask.taskId.equals(task.taskId)||lastTask.kind!=task.kind){
                pauseTask(lastTask);
                if (listener!=null){
                    listener.onFinished(lastTask);
                }
            }
        }
        ArrayList<DownloadTask> finishedTasks=getFinishedTasks();
        for (int i = 0; i < getFinishedCount(); i++) {
            DownloadTask lastTask=finishedTasks.get(i);
            if (lastTask.taskId.equals(task.taskId)&&lastTask.kind==task.kind){
                task.status=DownloadTask.Status.Finished;
                if (listener!=null){
                    listener.onFinished(lastTask);
                }
                return DownloadResult.TaskAlreadyDownloaded;
            }
        }
        startTask(task);
        store.addToQueue(task);
        return DownloadResult.DownloadSuccess;

    }

    /**
     * Callers pass a taskId here, matching how workers is keyed.
     */
    public void removeWorker(String url) {
        if (workers==null){
            return ;
        }
        workers.remove(url);
    }
    public void refreshActiveCount(){
        store.refreshCount();
    }
    /**
     * The worker is stopped but kept in workers, so a later startTask resumes it via start()
     * instead of recreating it.
     */
    public DownloadResult pauseTask(DownloadTask task){
        task.status=DownloadTask.Status.Paused;
        if (listener!=null){
            listener.onProgress(task,0);
        }
        Call worker=workers.get(task.taskId);
        if (worker!=null){
            worker.stop();
        }
        return DownloadResult.DownloadSuccess;
    }
    /**
     * A finished task only needs removing from the finished list and its file deleted. Any other
     * task also has its worker stopped, released by URL and dropped, and is removed from the
     * active list. The notify then lets the handler fill the freed slot.
     */
    public DownloadResult deleteTask(DownloadTask task){
        if (task.status== DownloadTask.Status.Finished){
            removeFinished(task);
            FileUtil.delFile(task.path);
            store.refreshCount();
            if (listener!=null){
                listener.onProgress(task,0);
            }
            return DownloadResult.DownloadSuccess;
        }else {
            if (workers!=null){
                Call call=workers.get(task.taskId);
                if (call!=null){
                    call.stop();
                    call.release(task.url);
                }
            }
            removeWorker(task.taskId);
            removeActive(task);
            FileUtil.delFile(task.path);
            if (listener!=null){
                listener.onProgress(task,0);
            }
            store.refreshCount();
            notifyDataChanged();

            return DownloadResult.DownloadSuccess;
        }

    }

    /**
     * Matches by URL, active list first, and copies the item's name onto the matched task.
     */
    public DownloadTask findTaskByItem(BgMusics.ItemsBean.ItemBean itemBean) {
        for (int i = 0; i < getActiveWorkerCount(); i++) {
            DownloadTask task=getActiveTasks().get(i);
            if (task.url.equals(itemBean.getUrl())){
                task.name=itemBean.getName();
                return task;
            }
        }
        for (int i = 0; i < getFinishedCount(); i++) {
            DownloadTask task=getFinishedTasks().get(i);
            if (task.url.equals(itemBean.getUrl())){
                task.name=itemBean.getName();
                // For a finished mp3 task, the file is checked at the path, or at path plus ".mp3"
                // when the path lacks it. A missing file returns null even though the task stays
                // in the finished list; e.g. path "/m/a" checks "/m/a.mp3".
                if (task.format.equals("mp3")){
                    File file=null;
                    if (task.path.endsWith("mp3")){
                        file=new File(task.path);
                    }else {
                        file=new File(task.path+".mp3");
                    }
                    if (!file.exists()){
                        return null;
                    }else {
                        task.status= DownloadTask.Status.Finished;
                    }
                }
                return task;
            }
        }
        return null;
    }

    public ArrayList<DownloadTask> getWaitingTasks() {
        return store.getWaiting();
    }

    /**
     * Only the store is replaced and reloaded; workers, tasksByUrl and the listener keep their
     * current entries.
     */
    public void resetStore() {
        store=new DownloadTaskStore();
        store.load();
    }


}
