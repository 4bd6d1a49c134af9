// Stand-in for the Heytap (OPPO) push SDK's ICallBackResultService: the answers to push SDK
// requests, under the names the code overrides.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {

    /** Answer to register: code, register id (token), package, message. */
    void 棞佹掰檅嬚挋戸澀景鑯琿(int responseCode, String registerID, String packageName, String message);

    void 噗趱敼損哳(int responseCode, String packageName);

    void 婡锉窦(int responseCode, int status);

    void 棺寫嫈钹錛转萨雽劅赁托(int responseCode, String packageName, String message);

    void 溌錌婳儷藔堫滷鯺钠繰霐冔(int responseCode, int status);

    void 鼾觛项塘灅荩钭蘸烞愯堣(int responseCode, String responseMessage, String packageName, String sdkVersion);
}
