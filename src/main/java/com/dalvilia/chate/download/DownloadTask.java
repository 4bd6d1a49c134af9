package com.dalvilia.chate.download;

/**
 * One file download of DownloadManager: its id (the music id), kind, address, file and state.
 */
public class DownloadTask {
    public enum Status {
        Waiting, Downloading, Paused, Finished
    }

    public String taskId;
    public int kind;
    public String url;
    public String path;
    public String name;
    public String format = "";
    public String tag;
    public Status status = Status.Waiting;
    public float progress;
    public int size;
    public int sortOrder;
}
