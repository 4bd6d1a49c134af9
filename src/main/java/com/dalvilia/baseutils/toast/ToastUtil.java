package com.dalvilia.baseutils.toast;

/**
 * BaseUtils.ToastUtil under the name some callers import.
 */
public class ToastUtil extends com.dalvilia.baseutils.BaseUtils.ToastUtil {
}
