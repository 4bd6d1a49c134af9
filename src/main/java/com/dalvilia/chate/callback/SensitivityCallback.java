package com.dalvilia.chate.callback;

import com.dalvilia.chate.BackHandler;

/**
 * BackHandler.SensitivityCallback under the name some callers import.
 */
public interface SensitivityCallback extends BackHandler.SensitivityCallback {
}
