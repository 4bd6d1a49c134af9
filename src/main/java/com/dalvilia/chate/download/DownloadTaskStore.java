package com.dalvilia.chate.download;

import java.util.ArrayList;

/**
 * DownloadManager's lists: the tasks in progress (active) and the finished ones, with the count
 * of those downloading.
 */
public class DownloadTaskStore {
    /** The tasks in progress, shared by every store. */
    public static final ArrayList<DownloadTask> handler = new ArrayList<>();
    private final ArrayList<DownloadTask> active = handler;
    /** The finished tasks, shared by every store. */
    public static final ArrayList<DownloadTask> queue = new ArrayList<>();
    private final ArrayList<DownloadTask> finished = queue;
    private int activeCount;

    public void load() {
        active.clear();
        finished.clear();
        refreshCount();
    }

    public void refreshCount() {
        int n = 0;
        for (DownloadTask task : active) {
            if (task.status == DownloadTask.Status.Downloading) n++;
        }
        activeCount = n;
    }

    public void addToQueue(DownloadTask task) {
        if (!active.contains(task)) active.add(task);
    }

    public void removeFromActive(DownloadTask task) {
        active.remove(task);
    }

    /** A finished download waits in the finished list. */
    public void addToWaiting(DownloadTask task) {
        if (!finished.contains(task)) finished.add(task);
    }

    public void removeFromFinished(DownloadTask task) {
        finished.remove(task);
    }

    public int getActiveCount() {
        return activeCount;
    }

    public int getWorkerCount() {
        return active.size();
    }

    public int getFinishedCount() {
        return finished.size();
    }

    public ArrayList<DownloadTask> getActive() {
        return active;
    }

    public ArrayList<DownloadTask> getFinished() {
        return finished;
    }

    public ArrayList<DownloadTask> getCompleted() {
        return finished;
    }

    public ArrayList<DownloadTask> getWaiting() {
        return finished;
    }
}
