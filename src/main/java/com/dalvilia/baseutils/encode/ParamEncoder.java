package com.dalvilia.baseutils.encode;

/**
 * BaseUtils.ParamEncoder under the name some callers import.
 */
public class ParamEncoder extends com.dalvilia.baseutils.BaseUtils.ParamEncoder {
}
