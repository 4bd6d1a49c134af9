package com.dalvilia.chate.listener;

public interface StreamFinishListener {

    void onStreamFinished();
}
