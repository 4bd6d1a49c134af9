package com.qiyukf.httpdns.config;

/**
 * One resolve task, handed to a host config to build its request.
 */
public class BaseTask {
}
