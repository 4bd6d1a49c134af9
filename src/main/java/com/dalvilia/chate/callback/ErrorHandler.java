package com.dalvilia.chate.callback;

import com.dalvilia.chate.BackHandler;

/**
 * BackHandler.ErrorHandler under the name some callers import.
 */
public class ErrorHandler extends BackHandler.ErrorHandler {
}
