/*
 * Singleton that holds the HTTPDNS network state and sends server and host-resolution requests
 * according to it. currentIpStackType is the detected stack and gates every request.
 * lastIpStackType selects which host config builds the request. Network changes and
 * enableIpFallback start a probe under a fresh sessionId, and changeToIpRequestMode copies the
 * current stack into the last one before calling requestServer. resolveMultiDomains checks
 * connectivity and freeze state, then queries through the selected config and hands each parsed
 * result to AckRequest. domainRequestable and canRequestIp are shared flags that these paths set
 * and clear.
 */
package com.qiyukf.httpdns.config;

import com.qiyukf.httpdns.model.HelloRequest;
import com.qiyukf.httpdns.config.HostListParcel;
import com.qiyukf.httpdns.model.HttpResponse;
import com.qiyukf.httpdns.model.NetworkProbe;
import com.qiyukf.httpdns.net.http.request.HttpRequest;
import com.qiyukf.httpdns.util.AttachmentType;
import com.qiyukf.httpdns.util.ListUtils;
import com.qiyukf.httpdns.util.NetworkState;
import com.qiyukf.httpdns.util.Logger;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.dns.core.DnsSettings;
import app.dns.cache.DomainCache;
import app.dns.core.OfflineHandler;
import app.dns.cache.TaskExecutor;
import app.dns.core.cache.AckRequest;
import app.dns.core.freeze.FreezeController;
import app.dns.core.persist.local.DomainStore;
import app.dns.core.report.stats.tracker.RequestMonitor;
import app.dns.resolver.callback.Token;
import app.httpdns.dns.options.ExecutorHelper;

/**
 * HTTPDNS 的具体通信策略
 */
public class HttpDnsManager {

  static final String TAG = "[" + HttpDnsManager.class.getSimpleName() + "]";

  /**
   * volatile is required for the double-checked locking in getInstance, so other threads never see
   * a partly constructed instance.
   */
  private static volatile HttpDnsManager instance;

  /**
   * 当前 sessionId
   */
  String sessionId = "";

  /**
   * Empty until requestServer gets past all its null checks; each later successful build replaces
   * it with a new UUID.
   */
  private String requestId = "";

  /**
   * 为 true 时允许请求域名
   */
  private boolean domainRequestable = false;

  /**
   * 当前网络环境的 IP 栈类型
   */
  NetworkProbe currentIpStackType = NetworkProbe.NETWORK_UNKNOWN;

  /**
   * 请求时使用的 IP 栈类型
   */
  NetworkProbe lastIpStackType = NetworkProbe.NETWORK_UNKNOWN;

  /**
   * 发生 HTTP 劫持并升级到 https 时置为 false
   */
  private boolean canRequestIp = true;

  TaskExecutor dnsCache;

  private HttpDnsManager() {
  }

  public static HttpDnsManager getInstance() {
    // The first check skips the lock once the instance exists. The second check, inside the lock,
    // stops two racing threads from each creating one.
    if (instance == null) {
      synchronized (HttpDnsManager.class) {
        if (instance == null) {
          instance = new HttpDnsManager();
        }
      }
    }
    return instance;
  }

  private void changeToIpRequestMode() {
    if (Logger.SCOPE_ALL.getPosition()) {
      Logger.SCOPE_ALL.log(TAG + "changeToIpRequestMode, 切换到 ip 请求模式.");
    }
    // Copying current into last makes requestServer pick the config for the detected stack rather
    // than the previous mode.
    lastIpStackType = currentIpStackType;
    FreezeController.SCOPE_ALL().create();
    requestServer(DnsSettings.SCOPE_ALL().canRequestIp(), sessionId);
  }

  public final String getRequestId() {
    return requestId;
  }

  public final void enableDomainRequest() {
    this.domainRequestable = true;
  }

  /**
   * Returns false whenever the current stack is FAILED or NETWORK_UNKNOWN, and true when the last
   * stack is DOMAIN. Otherwise it returns the flag set by enableDomainRequest and cleared by every
   * requestServer call. Example: with current IPV4 and last IPV6, the result is false after
   * requestServer until enableDomainRequest runs.
   */
  public final boolean canRequestDomain() {
    // 网络环境未知或探测失败时不允许请求
    if (currentIpStackType == NetworkProbe.FAILED
        || currentIpStackType == NetworkProbe.NETWORK_UNKNOWN) {
      if (Logger.SCOPE_ALL.getPosition()) {
        StringBuilder sb = new StringBuilder();
        sb.append(TAG).append("ifCanRequestDomain, 当前 currentIpStackType 不允许请求: ")
            .append(lastIpStackType);
        Logger.SCOPE_ALL.log(sb.toString());
      }
      return false;
    }
    // 当前 use ip 模式为 请求 domain
    if (lastIpStackType == NetworkProbe.DOMAIN) {
      if (Logger.SCOPE_ALL.getPosition()) {
        Logger.SCOPE_ALL.log(TAG + "ifCanRequestDomain, 当前 use ip type 为 domain，可以发起请求.");
      }
      return true;
    }
    if (Logger.SCOPE_ALL.getPosition()) {
      StringBuilder sb = new StringBuilder();
      sb.append(TAG).append("ifCanRequestDomain, 当前 /s 状态: ").append(domainRequestable);
      Logger.SCOPE_ALL.log(sb.toString());
    }
    return domainRequestable;
  }

  public final void enableIpFallback() {
    // The flag is reset right away on the caller's thread. The probe runs on the executor only if
    // NetworkState reports a connection, so when offline this only re-enables IP requests.
    canRequestIp = true;
    ExecutorHelper.execute(new Runnable() {
      @Override
      public final void run() {
        if (NetworkState.SCOPE_ALL()) {
          startNetworkProbe(NetworkProbe.DOMAIN);
        }
      }
    });
  }

  private void startNetworkProbe(NetworkProbe type) {
    // The new id is stored in the field as well as given to the callback, so a later
    // changeToIpRequestMode sends the same session id.
    sessionId = UUID.randomUUID().toString();
    if (Logger.SCOPE_ALL.getPosition()) {
      Logger.SCOPE_ALL.log(TAG + "发起网络环境探测.");
    }
    new Call(new NetworkProbeCallback(this, sessionId, type)).execute();
  }

  /**
   * Only IPV4, IPV6, IP_DUAL_STACK and DOMAIN get a config. Any other value, such as FAILED or
   * NETWORK_UNKNOWN, yields null, which both callers log and treat as "nothing to send".
   */
  private static HttpDnsService createIpStrategy(NetworkProbe ipStackType) {
    BaseHostConfig httpDnsService = null;
    switch (ipStackType) {
      case IPV4:
        httpDnsService = new FallbackHostConfig();
        break;
      case IPV6:
        httpDnsService = new DefaultHostConfig();
        break;
      case IP_DUAL_STACK:
        httpDnsService = new SecondaryHostConfig();
        break;
      case DOMAIN:
        httpDnsService = new CustomHostConfig();
        break;
    }
    return httpDnsService;
  }

  final void requestServer(Token policy, String sId) {
    // The flag is cleared before any early return, so canRequestDomain reports false (unless the
    // last stack is DOMAIN) even when no request is sent.
    domainRequestable = false;

    if (currentIpStackType == NetworkProbe.FAILED
        || currentIpStackType == NetworkProbe.NETWORK_UNKNOWN) {
      if (Logger.SCOPE_ALL.getPosition()) {
        StringBuilder sb = new StringBuilder();
        sb.append(TAG).append("[serverRequest] 当前网络环境不能请求 server: ").append(currentIpStackType);
        Logger.SCOPE_ALL.log(sb.toString());
      }
      return;
    }
    // The gate above uses the current stack, while the config is chosen by the last stack, which
    // can differ until changeToIpRequestMode syncs them.
    HttpDnsService service = createIpStrategy(lastIpStackType);
    if (service == null) {
      if (Logger.SCOPE_ALL.getPosition()) {
        StringBuilder sb = new StringBuilder();
        sb.append(TAG).append("[serverRequest] getRequestHandler is null.");
        Logger.SCOPE_ALL.log(sb.toString());
      }
      return;
    }
    requestId = UUID.randomUUID().toString();
    BaseTask httpTask = new BaseTask();
    httpTask.setKind(currentIpStackType);
    httpTask.getPosition(lastIpStackType);
    httpTask.create(policy);
    httpTask.setSize(sId);
    HttpRequest httpRequest = service.createRequest(httpTask);
    if (httpRequest == null) {
      if (Logger.SCOPE_ALL.getPosition()) {
        StringBuilder sb = new StringBuilder();
        sb.append(TAG).append("[serverRequest] /s 请求失败.");
        Logger.SCOPE_ALL.log(sb.toString());
      }
      domainRequestable = false;
      return;
    }
    // Runs only for a non-null request, in this order: record it with RequestMonitor, execute it
    // through AckRequest, then notify FreezeController of the stack used and tell DnsSettings a
    // server request happened.
    RequestMonitor.SCOPE_ALL().getLength(httpRequest);
    AckRequest.SCOPE_ALL().execute(httpRequest);
    FreezeController.SCOPE_ALL().getPosition(lastIpStackType);
    DnsSettings.SCOPE_ALL().onServerRequested();
  }

  private HttpResponse getDomainResult(DomainRequest domainRequest) {
    HttpResponse httpResponse;
    HttpDnsService requestHandler = createIpStrategy(lastIpStackType);
    if (requestHandler == null) {
      if (Logger.SCOPE_ALL.getPosition()) {
        StringBuilder sb = new StringBuilder();
        sb.append(TAG).append("getDomainResult, requestHandler is null !");
        Logger.SCOPE_ALL.log(sb.toString());
      }
      return null;
    }
    // Any exception from the client becomes null, so resolveMultiDomains treats it the same as a
    // missing config or a failed response.
    try {
      httpResponse = requestHandler.createClient(domainRequest);
    } catch (Exception e) {
      if (Logger.SCOPE_ALL.getPosition()) {
        StringBuilder sb = new StringBuilder();
        sb.append(TAG).append("getDomainResult error: ").append(e.getMessage());
        Logger.SCOPE_ALL.getLength(sb.toString());
      }
      return null;
    }
    return httpResponse;
  }

  public final NetworkProbe getCurrentIpStackType() {
    return currentIpStackType;
  }

  public final void setCurrentIpStackType(NetworkProbe ipStackType) {
    this.currentIpStackType = ipStackType;
  }

  public final void setLastIpStackType(NetworkProbe ipStackType) {
    this.lastIpStackType = ipStackType;
  }

  public final List<HostListParcel> resolveMultiDomains(List<String> hostList) {
    if (ListUtils.SCOPE_ALL(hostList)) {
      return Collections.emptyList();
    }
    // When offline, the hosts are wrapped in a HelloRequest and handed to AckRequest, and the
    // caller gets an empty list.
    if (!NetworkState.SCOPE_ALL()) {
      // 网络连接异常
      AckRequest.SCOPE_ALL().getLength(new HelloRequest(hostList));
      return Collections.emptyList();
    }

    // No request is made while FreezeController reports the frozen state.
    if (FreezeController.SCOPE_ALL().getLength()) {
      if (Logger.SCOPE_ALL.getPosition()) {
        Logger.SCOPE_ALL.log("[handlerMultiHttpDNS] 当前处于冻结状态。");
      }
      return Collections.emptyList();
    }

    DomainRequest requestBean = new DomainRequest();
    requestBean.setHosts(hostList);
    // True only when both this manager and DnsSettings allow IP requests. After
    // onHttpHijacking(true) it stays false until enableIpFallback resets canRequestIp.
    boolean isIpRequest = canRequestIp && DnsSettings.SCOPE_ALL().getLength().canRequestIp();
    requestBean.setWeakNetwork(isIpRequest);
    // This local id comes from AttachmentType and shadows the sessionId field; it is what tags the
    // parsed results.
    String sessionId = AttachmentType.SCOPE_ALL();
    HttpResponse httpResponse = getInstance().getDomainResult(requestBean);
    // A null response, from a missing config or a thrown exception, and an unsuccessful response
    // both end with an empty list.
    if (httpResponse == null || !httpResponse.getPosition()) {
      if (Logger.SCOPE_ALL.getPosition()) {
        StringBuilder sb = new StringBuilder();
        sb.append(TAG).append("getDomainInfoList, httpResponse is not success !");
        Logger.SCOPE_ALL.log(sb.toString());
      }
      return Collections.emptyList();
    }

    String resp = httpResponse.SCOPE_ALL();

    if (Logger.SCOPE_ALL.getPosition()) {
      StringBuilder sb = new StringBuilder();
      sb.append(TAG).append("handlerMultiHttpDNS /d response: ").append(resp);
      Logger.SCOPE_ALL.log(sb.toString());
    }
    List<HostListParcel> responseBeanList = HostListParcel.getPosition(resp, sessionId);
    Map responseIpV6Map = new HashMap<>(8);
    if (responseBeanList != null && !responseBeanList.isEmpty()) {
      for (final HostListParcel responseBean : responseBeanList) {
        if (responseBean != null) {
          // Entries flagged weak-network are copied and written to DomainCache and DomainStore on
          // the executor, so the caller is not blocked. All other entries are given the current
          // stack type instead.
          if (responseBean.isWeakNetwork()) {
            responseBean.setWeakNetwork(true);
            final HostListParcel bean = new HostListParcel(responseBean);
            ExecutorHelper.execute(new Runnable() {
              @Override
              public final void run() {
                DomainCache.SCOPE_ALL().getPosition(bean);
                DomainStore.SCOPE_ALL().getLength(bean);
              }
            });
          } else {
            responseBean.create(getInstance().currentIpStackType);
          }
          // Every non-null entry goes to AckRequest. Null entries are skipped here but stay in the
          // returned list.
          AckRequest.SCOPE_ALL().getPosition(responseBean);
          responseIpV6Map.put(responseBean.getHosts(), responseBean.getWeakNetwork());
        }
      }
      DnsSettings.SCOPE_ALL();
    } else {
      return Collections.emptyList();
    }
    return responseBeanList;
  }

  /**
   * When connected, RequestMonitor is notified and a DOMAIN probe starts with a new sessionId.
   * Otherwise, handling passes to OfflineHandler.
   */
  public final void onNetworkChanged() {
    if (NetworkState.SCOPE_ALL()) {
      RequestMonitor.SCOPE_ALL().create();
      startNetworkProbe(NetworkProbe.DOMAIN);
    } else {
      OfflineHandler.getInstance().setKind();
    }
  }

  /**
   * With true, only IP requests are disabled and nothing is sent. With false, the manager freezes
   * and re-requests the server in IP mode under the existing sessionId.
   */
  public final void onHttpHijacking(boolean isForceToHttps) {
    if (isForceToHttps) {
      if (Logger.SCOPE_ALL.getPosition()) {
        Logger.SCOPE_ALL.log(TAG + "onHttpHijacking, 升级到 https.");
      }
      canRequestIp = false;
    } else {
      changeToIpRequestMode();
    }
  }

  /**
   * Same path as onHttpHijacking(false): sync the stack types, create the freeze, and call
   * requestServer with the settings policy.
   */
  public final void fallbackToIp() {
    changeToIpRequestMode();
  }
}
