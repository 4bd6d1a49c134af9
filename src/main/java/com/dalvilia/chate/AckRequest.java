package com.dalvilia.chate;

/**
 * Base of the tab fragments that only show a list: a ChatFragment.
 */
public class AckRequest extends ChatFragment {
}
