/*
 * Builds a client from a host list parcel and a resolve request from a task.
 */
package com.qiyukf.httpdns.config;

import com.qiyukf.httpdns.client.Client;
import com.qiyukf.httpdns.net.request.model.Request;

public interface HttpDnsService {

    /**
     * 创建Client
     */
    Client createClient(HostListParcel parcel) throws Exception;

    /**
     * 创建resolve参数
     */
    Request createRequest(BaseTask task);

}
