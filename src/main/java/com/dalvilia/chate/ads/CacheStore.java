/*
 * Reports ad-attribution conversion events to a tracking server, with one public method per ad
 * channel, each posting a JSON body of the form {cmd, appid, base, param} to its own path under
 * baseUrl. Each report method returns at once and does the network work on a background thread. It
 * fills param with the event type, an optional fee and device identifiers, adds the shared device
 * and user block from buildBaseParams, posts it, and maps the reply's status field onto the
 * EventCallback. Several methods first compare AppConstants.flavor with a fixed string and do
 * nothing for other flavors. initTrackIdAndReport fills AppConstants.trackId before the link
 * event, which sends that value.
 */
package com.dalvilia.chate.ads;

import android.app.Activity;
import android.content.Context;

import applog.core.logger.Logger;

import com.dalvilia.baseutils.encode.ParamEncoder;
import com.dalvilia.chate.AppConstants;
import com.dalvilia.chate.BaseApplication;
import com.dalvilia.chate.DeviceInfo;
import com.dalvilia.chate.R;
import com.dalvilia.chate.clipboard.AdIdProvider;
import com.dalvilia.chate.clipboard.BackgroundExecutor;
import com.dalvilia.chate.manager.bean.UserBizInfo;
import com.dalvilia.chate.utils.AdUtils;
import com.dalvilia.chate.utils.StringUtil;
import com.dalvilia.chate.utils.Utils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Each report builds its own JSON objects and connection inside its runnable, so the only instance
 * state the requests share is the context field.
 */
public class CacheStore {
	/**
	 * Every endpoint URL is this prefix plus a method-specific path, e.g. baseUrl +
	 * "/bizad/adhonor/honorEvent".
	 */
	private static final String baseUrl = "https://tracking.example";
	private String appKey = "YOUR_APP_KEY";

	/**
	 * Used only to resolve R.string.network_error when a request fails, so it must stay usable for
	 * as long as a report may still be running.
	 */
	Context context;
	public CacheStore(Context context) {
		this.context = context;
	}

	/**
	 * Posts eventType and fee to the link-event path with no flavor check, so it runs for every
	 * build flavor. The callback is invoked from the new thread, not the caller's, so any UI work
	 * in it must be posted back to the main thread.
	 */
	public void reportHuaweiLinkEvent(String eventType, String fee, EventCallback callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpURLConnection conn = null;
				try {
					// Building the URL, the JSON and the connection all happen inside the try, so
					// any failure up to reading the reply ends in onFailed with the network_error
					// string.
					URL url = new URL(baseUrl + "/bizad/adhuawei/linkEvent");
					JSONObject root = new JSONObject();
					root.put("cmd", "eventCall");
					root.put("appid", "YOUR_APP_ID");
					root.put("base", buildBaseParams());

					JSONObject param = new JSONObject();
					// An empty or null fee leaves the fee key out of param entirely instead of
					// sending an empty value; a non-empty fee is passed through Utils.setFormat
					// with "0".
					if (!StringUtil.isEmpty(fee)) {
						param.put("fee", Utils.setFormat("0", fee));
					}
					param.put("eventType", eventType);
					param.put("addf", AdIdProvider.forContext(BaseApplication.getInstance()).getAdId());
					// Both branches put an empty string, so imei is sent as an empty string here.
					if (StringUtil.isEmpty("")) {
						param.put("imei", "");
					} else {
						param.put("imei", "");
					}
					param.put("idfa", "");
					param.put("androidid", Utils.getAndroidId());
					// An empty or null OAID is replaced by AppConstants.fallbackOaid rather than
					// sent empty.
					if (StringUtil.isEmpty(BaseApplication.getOaid())) {
						param.put("oaid", AppConstants.fallbackOaid);
					} else {
						param.put("oaid", BaseApplication.getOaid());
					}
					param.put("idfa", "");
					// Reads the static AppConstants.trackId at the moment this runs on the
					// background thread; initTrackIdAndReport sets it first when it is empty.
					param.put("trackid", AppConstants.trackId);

					root.put("param", param);

					Logger.log(baseUrl + "/bizad/adhuawei/linkEvent");
					Logger.log(root.toString());

					conn = (HttpURLConnection) url.openConnection();
					// Only the connect phase is bounded, at 20000 ms, that is 20 seconds.
					conn.setConnectTimeout(20000);
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setDoInput(true);
					conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");

					// The body is encoded as UTF-8 to match the charset in the Content-Type
					// header, and the stream is closed before getInputStream so the request is
					// fully sent before the reply is read.
					String reqString = root.toString();
					DataOutputStream out = new DataOutputStream(conn.getOutputStream());
					out.write(reqString.getBytes("utf8"));
					out.flush();
					out.close();

					// getInputStream throws for HTTP error statuses, which lands in the catch
					// below. The reply's lines are joined without their line breaks, which only
					// removes whitespace between JSON tokens.
					InputStream inputStream = conn.getInputStream();
					BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
					String line;
					String result = "";
					while ((line = reader.readLine()) != null) {
						result += line;
					}
					Logger.log(result);
					// Status is read as a string. "0" gives onSuccess with the raw body, "100027"
					// gives onFailed with a fixed message, and anything else passes the server's
					// descinfo to onFailed. A reply without status, or one that reaches the last
					// branch without descinfo, makes getString throw JSONException, which the
					// catch turns into the network_error message.
					JSONObject o = new JSONObject(result);
					String status = o.getString("status");
					if (status.equals("0")) {
						callback.onSuccess(result);
					} else if (status.equals("100027")) {
						callback.onFailed("请检查权限或升级版本");
					} else {
						String msg = o.getString("descinfo");
						callback.onFailed(msg);
					}
				} catch (Exception e) {
					// Every exception, from a malformed URL to a non-JSON reply, is reported with
					// the same network_error text, and the exception itself is dropped.
					callback.onFailed(context.getString(R.string.network_error));
				} finally {
					// conn stays null if openConnection was never reached, hence the guard before
					// disconnect.
					if (conn != null) conn.disconnect();
				}
			}
		}).start();
	}

	/**
	 * Does nothing, and never calls the callback, unless AppConstants.flavor is "vivoad"; the
	 * "vivoad".equals form also returns quietly for a null flavor.
	 */
	public void reportVivoAdEvent(String eventType, String fee, EventCallback callback) {
		if (!"vivoad".equals(AppConstants.flavor)) {
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpURLConnection conn = null;
				try {
					URL url = new URL(baseUrl + "/bizad/ad/commonVivo/adEvent");
					JSONObject root = new JSONObject();
					root.put("cmd", "aixzds-app");
					root.put("appid", "YOUR_APP_ID");
					root.put("base", buildBaseParams());

					JSONObject param = new JSONObject();
					// fee goes in unformatted. With Android's org.json, a null fee removes the
					// key, while an empty string is sent as it is.
					param.put("fee", fee);
					param.put("eventType", eventType);
					if (StringUtil.isEmpty("")) {
						param.put("imei", "");
					} else {
						param.put("imei", ParamEncoder.getPosition(""));
					}
					param.put("idfa", "");
					// The Android ID and OAID are sent after passing through
					// ParamEncoder.getPosition, unlike the link event, which sends them as read.
					param.put("androidid", ParamEncoder.getPosition(Utils.getAndroidId()));
					param.put("oaid", ParamEncoder.getPosition(BaseApplication.getOaid()));
					root.put("param", param);

					Logger.log(baseUrl + "/bizad/ad/commonVivo/adEvent");
					Logger.log(root.toString());

					conn = (HttpURLConnection) url.openConnection();
					conn.setConnectTimeout(20000);
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setDoInput(true);
					conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");

					String reqString = root.toString();
					DataOutputStream out = new DataOutputStream(conn.getOutputStream());
					out.write(reqString.getBytes("utf8"));
					out.flush();
					out.close();

					InputStream inputStream = conn.getInputStream();
					BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
					String line;
					String result = "";
					while ((line = reader.readLine()) != null) {
						result += line;
					}
					Logger.log(result);
					JSONObject o = new JSONObject(result);
					String status = o.getString("status");
					if (status.equals("0")) {
						callback.onSuccess(result);
					} else if (status.equals("100027")) {
						callback.onFailed("请检查权限或升级版本");
					} else {
						String msg = o.getString("descinfo");
						callback.onFailed(msg);
					}
				} catch (Exception e) {
					callback.onFailed(context.getString(R.string.network_error));
				} finally {
					if (conn != null) conn.disconnect();
				}
			}
		}).start();
	}

	/**
	 * AppConstants.flavor.equals("bdad") runs on the caller's thread, so a null flavor throws
	 * NullPointerException there instead of returning quietly.
	 */
	public void reportBaiduEvent(String eventType,String fee, EventCallback callback) {
		if (!AppConstants.flavor.equals("bdad")) return;
		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpURLConnection conn = null;
				try {
					URL url = new URL(baseUrl + "/bizad/ad/xzyuanbdevent");
					JSONObject root = new JSONObject();
					root.put("cmd", "eventCall");
					root.put("appid", "YOUR_APP_ID");
					root.put("base", buildBaseParams());

					JSONObject param = new JSONObject();

					if (!StringUtil.isEmpty(fee)) {
						param.put("fee", Utils.setFormat("0", fee));
					}
					param.put("eventType", eventType);
					param.put("addf", AdIdProvider.forContext(BaseApplication.getInstance()).getAdId());
					if (StringUtil.isEmpty("")) {
						param.put("imei", "");
					} else {
						param.put("imei", "");
					}
					param.put("idfa", "");
					param.put("androidid", Utils.getAndroidId());
					// oaid is sent as read with no fallback, so an empty OAID goes out empty.
					param.put("oaid", BaseApplication.getOaid());
					root.put("param", param);

					Logger.log(baseUrl + "/bizad/ad/xzyuanbdevent");
					Logger.log(root.toString());

					conn = (HttpURLConnection) url.openConnection();
					conn.setConnectTimeout(20000);
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setDoInput(true);
					conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");

					String reqString = root.toString();
					DataOutputStream out = new DataOutputStream(conn.getOutputStream());
					out.write(reqString.getBytes("utf8"));
					out.flush();
					out.close();

					InputStream inputStream = conn.getInputStream();
					BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
					String line;
					String result = "";
					while ((line = reader.readLine()) != null) {
						result += line;
					}
					Logger.log(result);
					JSONObject o = new JSONObject(result);
					String status = o.getString("status");
					if (status.equals("0")) {
						callback.onSuccess(result);
					} else if (status.equals("100027")) {
						callback.onFailed("请检查权限或升级版本");
					} else {
						String msg = o.getString("descinfo");
						callback.onFailed(msg);
					}
				} catch (Exception e) {
					// Only this method prints the stack trace before reporting the failure.
					e.printStackTrace();
					callback.onFailed(context.getString(R.string.network_error));
				} finally {
					if (conn != null) conn.disconnect();
				}
			}
		}).start();
	}

	/**
	 * Runs only for the "jlad" flavor and hands the request to BackgroundExecutor's shared
	 * instance instead of starting a dedicated thread, so the callback runs on whatever thread
	 * that executor uses. Unlike the other reports, it does not log the request URL or body before
	 * sending.
	 */
	public void reportJladEvent(String eventType, String fee, EventCallback callback) {
		if (!"jlad".equals(AppConstants.flavor)) {
			return;
		}
		BackgroundExecutor.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				HttpURLConnection conn = null;
				try {
					URL url = new URL(baseUrl + "/bizad/jlad/jladEvent");
					JSONObject root = new JSONObject();
					root.put("cmd", "eventCall");
					root.put("appid", "YOUR_APP_ID");
					root.put("base", buildBaseParams());

					JSONObject param = new JSONObject();
					if (!StringUtil.isEmpty(fee)) {
						param.put("fee", Utils.setFormat("0", fee));
					}
					param.put("eventType", eventType);
					// addf is the fixed string "gdtad" here rather than the value from
					// AdIdProvider.
					param.put("addf", "gdtad");
					if (StringUtil.isEmpty("")) {
						param.put("imei", "");
					} else {
						param.put("imei", ParamEncoder.getPosition(""));
					}
					param.put("idfa", "");
					param.put("androidid", ParamEncoder.getPosition(Utils.getAndroidId()));
					// hash_oaid and oaid receive the same encoded OAID value.
					param.put("hash_oaid", ParamEncoder.getPosition(BaseApplication.getOaid()));
					param.put("oaid", ParamEncoder.getPosition(BaseApplication.getOaid()));
					root.put("param", param);

					conn = (HttpURLConnection) url.openConnection();
					conn.setConnectTimeout(20000);
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setDoInput(true);
					conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");

					String reqString = root.toString();
					DataOutputStream out = new DataOutputStream(conn.getOutputStream());
					out.write(reqString.getBytes("utf8"));
					out.flush();
					out.close();

					InputStream inputStream = conn.getInputStream();
					BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
					String line;
					String result = "";
					while ((line = reader.readLine()) != null) {
						result += line;
					}
					Logger.log(result);
					JSONObject o = new JSONObject(result);
					String status = o.getString("status");
					if (status.equals("0")) {
						callback.onSuccess(result);
					} else if (status.equals("100027")) {
						callback.onFailed("请检查权限或升级版本");
					} else {
						String msg = o.getString("descinfo");
						callback.onFailed(msg);
					}
				} catch (Exception e) {
					callback.onFailed(context.getString(R.string.network_error));
				} finally {
					if (conn != null) conn.disconnect();
				}
			}
		});
	}

	public void initTrackIdAndReport(Activity context, String eventType, String fee, EventCallback callback) {
		// The activity parameter shadows the context field only for the getTrackId lookup; the
		// failure message still uses the field. The lookup happens only while AppConstants.trackId
		// is empty, so once it is set, later calls go straight to the report.
		if (StringUtil.isEmpty(AppConstants.trackId))
			AppConstants.trackId = AdUtils.getTrackId(context, "com.dalvilia.chate");
		reportHuaweiLinkEvent(eventType, fee, callback);
	}

	/**
	 * eventType "3" returns before any thread starts, so its callback is never invoked.
	 */
	public void reportHuaweiAdsEvent(String eventType, String fee, EventCallback callback) {
		if ("3".equals(eventType)) return;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					URL url = new URL(baseUrl + "/bizad/adhuawei/adsEvent");
					JSONObject root = new JSONObject();
					root.put("cmd", "eventCall");
					root.put("appid", "YOUR_APP_ID");
					root.put("base", buildBaseParams());

					JSONObject param = new JSONObject();
					if (!StringUtil.isEmpty(fee)) {
						param.put("fee", Utils.setFormat("0", fee));
					}
					// Numeric codes are renamed before sending: "1" becomes "activate", "4"
					// becomes "paid" and "7" becomes "register". Any other code, e.g. "2", matches
					// no case, so param carries no eventType key at all.
					switch (eventType) {
						case "1":
							param.put("eventType", "activate");
							break;
						case "4":
							param.put("eventType", "paid");
							break;
						case "7":
							param.put("eventType", "register");
							break;
					}
					param.put("addf", AdIdProvider.forContext(BaseApplication.getInstance()).getAdId());
					if (StringUtil.isEmpty("")) {
						param.put("imei", "");
					} else {
						param.put("imei", "");
					}
					param.put("idfa", "");
					param.put("androidid", Utils.getAndroidId());
					// Uses the same OAID fallback as the link event but sends no trackid.
					if (StringUtil.isEmpty(BaseApplication.getOaid())) {
						param.put("oaid", AppConstants.fallbackOaid);
					} else {
						param.put("oaid", BaseApplication.getOaid());
					}
					param.put("idfa", "");
					root.put("param", param);

					Logger.log(baseUrl + "/bizad/adhuawei/adsEvent");
					Logger.log(root.toString());

					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.setConnectTimeout(20000);
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setDoInput(true);
					conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");

					String reqString = root.toString();
					DataOutputStream out = new DataOutputStream(conn.getOutputStream());
					out.write(reqString.getBytes("utf8"));
					out.flush();
					out.close();

					InputStream inputStream = conn.getInputStream();
					BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
					String line;
					String result = "";
					while ((line = reader.readLine()) != null) {
						result += line;
					}
					Logger.log(result);
					JSONObject o = new JSONObject(result);
					String status = o.getString("status");
					if (status.equals("0")) {
						callback.onSuccess(result);
					} else if (status.equals("100027")) {
						callback.onFailed("请检查权限或升级版本");
					} else {
						String msg = o.getString("descinfo");
						callback.onFailed(msg);
					}
				} catch (Exception e) {
					callback.onFailed(context.getString(R.string.network_error));
				}
			}
		}).start();
	}

	/**
	 * Has no flavor check and no trackid. Otherwise it follows the link-event steps against the
	 * honor path, sending the OAID as read without a fallback.
	 */
	public void reportHonorEvent(String eventType, String fee, EventCallback callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					URL url = new URL(baseUrl + "/bizad/adhonor/honorEvent");
					JSONObject root = new JSONObject();
					root.put("cmd", "eventCall");
					root.put("appid", "YOUR_APP_ID");
					root.put("base", buildBaseParams());

					JSONObject param = new JSONObject();
					if (!StringUtil.isEmpty(fee)) {
						param.put("fee", Utils.setFormat("0", fee));
					}
					param.put("eventType", eventType);
					param.put("addf", AdIdProvider.forContext(BaseApplication.getInstance()).getAdId());
					if (StringUtil.isEmpty("")) {
						param.put("imei", "");
					} else {
						param.put("imei", "");
					}
					param.put("idfa", "");
					param.put("androidid", Utils.getAndroidId());
					param.put("oaid", BaseApplication.getOaid());
					param.put("idfa", "");
					root.put("param", param);

					Logger.log(baseUrl + "/bizad/adhonor/honorEvent");
					Logger.log(root.toString());

					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.setConnectTimeout(20000);
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setDoInput(true);
					conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");

					String reqString = root.toString();
					DataOutputStream out = new DataOutputStream(conn.getOutputStream());
					out.write(reqString.getBytes("utf8"));
					out.flush();
					out.close();

					InputStream inputStream = conn.getInputStream();
					BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
					String line;
					String result = "";
					while ((line = reader.readLine()) != null) {
						result += line;
					}
					Logger.log(result);
					JSONObject o = new JSONObject(result);
					String status = o.getString("status");
					if (status.equals("0")) {
						callback.onSuccess(result);
					} else if (status.equals("100027")) {
						callback.onFailed("请检查权限或升级版本");
					} else {
						String msg = o.getString("descinfo");
						callback.onFailed(msg);
					}
				} catch (Exception e) {
					callback.onFailed(context.getString(R.string.network_error));
				}
			}
		}).start();
	}

	/**
	 * Runs only for the "xiaomi" flavor. The OAID goes out twice, encoded as hash_oaid and raw as
	 * oaid, and the body has no addf or imei key.
	 */
	public void reportXiaomiEvent(String eventType, String fee, EventCallback callback) {
		if (!AppConstants.flavor.equals("xiaomi")) return;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					URL url = new URL(baseUrl + "/bizad/adxiaomi/xiaomiEvent");
					JSONObject root = new JSONObject();
					root.put("cmd", "eventCall");
					root.put("appid", "YOUR_APP_ID");
					root.put("base", buildBaseParams());

					JSONObject param = new JSONObject();

					if (!StringUtil.isEmpty(fee)) {
						param.put("fee", Utils.setFormat("0", fee));
					}
					param.put("eventType", eventType);
					param.put("hash_oaid", ParamEncoder.getPosition(BaseApplication.getOaid()));
					param.put("androidid", Utils.getAndroidId());
					param.put("oaid", BaseApplication.getOaid());
					param.put("idfa", "");
					// time is the device clock in epoch milliseconds, turned into a decimal string
					// by concatenation.
					param.put("time", System.currentTimeMillis() + "");
					root.put("param", param);

					Logger.log(baseUrl + "/bizad/adxiaomi/xiaomiEvent");
					Logger.log(root.toString());

					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.setConnectTimeout(20000);
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setDoInput(true);
					conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");

					String reqString = root.toString();
					DataOutputStream out = new DataOutputStream(conn.getOutputStream());
					out.write(reqString.getBytes("utf8"));
					out.flush();
					out.close();

					InputStream inputStream = conn.getInputStream();
					BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
					String line;
					String result = "";
					while ((line = reader.readLine()) != null) {
						result += line;
					}
					// The reply is parsed before it is logged, so a non-JSON body goes straight to
					// the catch without appearing in the log.
					JSONObject o = new JSONObject(result);
					Logger.log(result);
					String status = o.getString("status");
					if (status.equals("0")) {
						callback.onSuccess(result);
					} else if (status.equals("100027")) {
						callback.onFailed("请检查权限或升级版本");
					} else {
						String msg = o.getString("descinfo");
						callback.onFailed(msg);
					}
				} catch (Exception e) {
					callback.onFailed(context.getString(R.string.network_error));
				}
			}
		}).start();
	}

	/**
	 * Uses the same param shape as reportVivoAdEvent but sends to the advivo path. It uses
	 * eventCall as cmd, adds addf from AdIdProvider, formats the fee, and has no flavor check.
	 */
	public void reportVivoEvent(String eventType, String fee, EventCallback callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					URL url = new URL(baseUrl + "/bizad/advivo/vivoEvent");
					JSONObject root = new JSONObject();
					root.put("cmd", "eventCall");
					root.put("appid", "YOUR_APP_ID");
					root.put("base", buildBaseParams());

					JSONObject param = new JSONObject();
					if (!StringUtil.isEmpty(fee)) {
						param.put("fee", Utils.setFormat("0", fee));
					}
					param.put("eventType", eventType);
					param.put("addf", AdIdProvider.forContext(BaseApplication.getInstance()).getAdId());
					if (StringUtil.isEmpty("")) {
						param.put("imei", "");
					} else {
						param.put("imei", ParamEncoder.getPosition(""));
					}
					param.put("idfa", "");
					param.put("androidid", ParamEncoder.getPosition(Utils.getAndroidId()));
					param.put("oaid", ParamEncoder.getPosition(BaseApplication.getOaid()));
					root.put("param", param);

					Logger.log(baseUrl + "/bizad/advivo/vivoEvent");
					Logger.log(root.toString());

					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.setConnectTimeout(20000);
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setDoInput(true);
					conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");

					String reqString = root.toString();
					DataOutputStream out = new DataOutputStream(conn.getOutputStream());
					out.write(reqString.getBytes("utf8"));
					out.flush();
					out.close();

					InputStream inputStream = conn.getInputStream();
					BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
					String line;
					String result = "";
					while ((line = reader.readLine()) != null) {
						result += line;
					}
					Logger.log(result);
					JSONObject o = new JSONObject(result);
					String status = o.getString("status");
					if (status.equals("0")) {
						callback.onSuccess(result);
					} else if (status.equals("100027")) {
						callback.onFailed("请检查权限或升级版本");
					} else {
						String msg = o.getString("descinfo");
						callback.onFailed(msg);
					}
				} catch (Exception e) {
					callback.onFailed(context.getString(R.string.network_error));
				}
			}
		}).start();
	}

	/**
	 * Runs only for the "oppo" flavor. It sends the Android ID encoded, the OAID encoded as
	 * hash_oaid, and the OAID raw as oaid.
	 */
	public void reportOppoEvent(String eventType, String fee, EventCallback callback) {
		if (!AppConstants.flavor.equals("oppo")) return;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					URL url = new URL(baseUrl + "/bizad/adoppo/oppoEvent");
					JSONObject root = new JSONObject();
					root.put("cmd", "eventCall");
					root.put("appid", "YOUR_APP_ID");
					root.put("base", buildBaseParams());

					JSONObject param = new JSONObject();

					if (!StringUtil.isEmpty(fee)) {
						param.put("fee", Utils.setFormat("0", fee));
					}
					param.put("eventType", eventType);
					param.put("addf", AdIdProvider.forContext(BaseApplication.getInstance()).getAdId());
					if (StringUtil.isEmpty("")) {
						param.put("imei", "");
					} else {
						param.put("imei", ParamEncoder.getPosition(""));
					}
					param.put("idfa", "");
					param.put("androidid", ParamEncoder.getPosition(Utils.getAndroidId()));
					param.put("hash_oaid", ParamEncoder.getPosition(BaseApplication.getOaid()));
					param.put("oaid", BaseApplication.getOaid());
					root.put("param", param);

					Logger.log(baseUrl + "/bizad/adoppo/oppoEvent");
					Logger.log(root.toString());

					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.setConnectTimeout(20000);
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setDoInput(true);
					conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");

					String reqString = root.toString();
					DataOutputStream out = new DataOutputStream(conn.getOutputStream());
					out.write(reqString.getBytes("utf8"));
					out.flush();
					out.close();

					InputStream inputStream = conn.getInputStream();
					BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
					String line;
					String result = "";
					while ((line = reader.readLine()) != null) {
						result += line;
					}
					Logger.log(result);
					JSONObject o = new JSONObject(result);
					String status = o.getString("status");
					if (status.equals("0")) {
						callback.onSuccess(result);
					} else if (status.equals("100027")) {
						callback.onFailed("请检查权限或升级版本");
					} else {
						String msg = o.getString("descinfo");
						callback.onFailed(msg);
					}
				} catch (Exception e) {
					callback.onFailed(context.getString(R.string.network_error));
				}
			}
		}).start();
	}

	// Device and user fields sent with every event request.
	public JSONObject buildBaseParams() {
		// Builds the base block shared by all reports anew on every call, so changes to
		// UserBizInfo between reports are picked up.
		JSONObject root = new JSONObject();
		try {
			// Device details are collected lazily: while DeviceInfo's placeholder is empty,
			// collectDeviceInfo runs here, on the reporting thread, before any field is read.
			if (StringUtil.isEmpty(DeviceInfo.getInstance().placeholder))
				DeviceInfo.getInstance().collectDeviceInfo();
			root.put("sha1", DeviceInfo.getInstance().placeholder);
			root.put("df", AppConstants.flavor);
			root.put("userid", UserBizInfo.userid);
			root.put("sid", UserBizInfo.sid);
			root.put("deviceid", UserBizInfo.instance().deviceId);
			root.put("osid", DeviceInfo.getInstance().platform);
			root.put("lg", DeviceInfo.getInstance().language);
			root.put("version", DeviceInfo.getInstance().appVersion);
			root.put("ua", DeviceInfo.getInstance().deviceSummary);
			// ap is the fixed value "wifi" and is not read from the current network.
			root.put("ap", "wifi");
			root.put("appid", "YOUR_APP_ID");
		} catch (Exception e) { }
		// Any exception while filling the fields is swallowed, so the returned object may hold
		// only the keys put before the failure, or none.
		return root;
	}

	/**
	 * onSuccess receives the raw response body. onFailed receives the server's descinfo, a fixed
	 * message for status "100027", or the network_error string.
	 */
	public interface EventCallback {
		void onSuccess(String result);
		void onFailed(String msg);
	}
}
