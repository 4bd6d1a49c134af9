// Stand-in for com.orhanobut.hawk.LogLevel 1.x (Hawk key-value store).
package com.orhanobut.hawk;

public enum LogLevel { FULL, NONE }
