/*
 * Parameters for a keyword search over messages. The keyword and the time range are fixed at
 * construction. The result limit, the sort order and optional filter lists are set afterwards
 * through setters. The filter lists cover p2p accounts, team ids, senders, message types and
 * custom subtypes. Each list field starts as null and holds the caller's own list reference, so
 * later changes to that list show up here.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import androidx.annotation.NonNull;
import app.im.session.message.Context2.Entry.Detail;
import java.util.List;

/**
 * 全局消息检索参数
 */
public class MsgFullKeywordSearchConfig2 {

	//query info
	private final String keyword;
	private final long fromTime;
	private final long toTime;
	//query condition
	private int msgLimit = 20; // 默认20 条
	private SortOrder order = SortOrder.DESC; // 排序方式
	private List<String> p2pList;
	private List<String> teamList;
	private List<String> senderList;
	private List<Detail> msgTypeList;
	private List<Integer> msgSubtypeList;


	public MsgFullKeywordSearchConfig2(String keyword, long fromTime, long toTime) {
		this.keyword = keyword;
		this.fromTime = fromTime;
		this.toTime = toTime;
	}

	@Override
	public String toString() {
		return "MsgFullKeywordSearchConfig{" +
				"keyword='" + keyword + '\'' +
				", fromTime=" + fromTime +
				", toTime=" + toTime +
				", msgLimit=" + msgLimit +
				", order=" + order +
				", p2pList=" + p2pList +
				", teamList=" + teamList +
				", senderList=" + senderList +
				", msgTypeList=" + msgTypeList +
				", msgSubtypeList=" + msgSubtypeList +
				'}';
	}

	/*****************************时间范围************************************/
	public long getFromTime() {
		return fromTime;
	}

	public long getToTime() {
		return toTime;
	}

	/*****************************检索关键词************************************/

	public
	@NonNull String getKeyword() {
		return keyword;
	}

	/**************************分页控制******************************************/

	public int getMsgLimit() {
		return msgLimit;
	}

	/**
	 * 指定本次检索返回消息的条数上限。
	 */
	public void setMsgLimit(int msgLimit) {
		this.msgLimit = msgLimit;
	}


	/**************************查询配置******************************************/


	public void setOrder(SortOrder order) {
		this.order = order;
	}

	public SortOrder getOrder() {
		return order;
	}

	public
	@NonNull List<String> getP2pList() {
		return p2pList;
	}

	/**
	 * 指定本次检索的p2p聊天的账号列表，包括与那些用户之间的p2p会话。
	 */
	public void setP2pList(@NonNull List<String> p2pList) {
		this.p2pList = p2pList;
	}

	public
	@NonNull List<String> getTeamList() {
		return teamList;
	}

	/**
	 * 指定本次检索的群组聊天的群id列表，包括在哪些群中。
	 */
	public void setTeamList(@NonNull List<String> teamList) {
		this.teamList = teamList;
	}


	public
	@NonNull List<String> getSenderList() {
		return senderList;
	}

	/**
	 * 指定本次检索的发送者列表，表示本次检索后消息的发送者都只能是这些用户。
	 */
	public void setSenderList(@NonNull List<String> senderList) {
		this.senderList = senderList;
	}

	public
	@NonNull List<Detail> getMsgTypeList() {
		return msgTypeList;
	}

	/**
	 * 指定本次检索的消息类型列表，表示本次检索后的消息的类型只能是这些类型。
	 */
	public void setMsgTypeList(@NonNull List<Detail> msgTypeList) {
		this.msgTypeList = msgTypeList;
	}

	public
	@NonNull List<Integer> getMsgSubtypeList() {
		return msgSubtypeList;
	}

	/**
	 * 指定本次检索的自定义消息子类型，表示本次检索后的的自定义消息的子类型只能是这些类型。
	 */
	public void setMsgSubtypeList(@NonNull List<Integer> msgSubtypeList) {
		this.msgSubtypeList = msgSubtypeList;
	}
}
