package com.qiyukf.nimlib.sdk.msg.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 范围查询结果封装
 */

public interface TimeRangeQuery extends Serializable {

	/**
	 * 查询的起始时间
	 */
	long getFromTime();

	/**
	 * 查询到的消息列表
	 */
	ArrayList<ChatMessage3> getItems();

	/**
	* 表示查询的请求的方向
	 */
	boolean isReverse();



}
