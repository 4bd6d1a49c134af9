package com.dalvilia.chate.request;

import com.dalvilia.chate.BackHandler;

/**
 * BackHandler.ErrorHandler under the name some callers import.
 */
public class ErrorHandler extends BackHandler.ErrorHandler {
}
