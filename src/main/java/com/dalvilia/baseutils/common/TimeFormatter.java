package com.dalvilia.baseutils.common;

/**
 * BaseUtils.TimeFormatter under the name some callers import.
 */
public class TimeFormatter extends com.dalvilia.baseutils.BaseUtils.TimeFormatter {
}
