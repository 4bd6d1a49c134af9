package com.qiyukf.nimlib.sdk.msg.model;

/**
 * Result ordering. DESC is the keyword-search default.
 */
public enum  SortOrder {

	DESC, // 降序
	ASC; // 升序
}
