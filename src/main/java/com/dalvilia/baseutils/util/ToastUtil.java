package com.dalvilia.baseutils.util;

/**
 * BaseUtils.ToastUtil under the name some callers import.
 */
public class ToastUtil extends com.dalvilia.baseutils.BaseUtils.ToastUtil {
}
