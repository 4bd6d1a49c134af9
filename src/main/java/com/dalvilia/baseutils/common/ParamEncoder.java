package com.dalvilia.baseutils.common;

/**
 * BaseUtils.ParamEncoder under the name some callers import.
 */
public class ParamEncoder extends com.dalvilia.baseutils.BaseUtils.ParamEncoder {
}
