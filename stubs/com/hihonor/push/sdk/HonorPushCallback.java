// Stand-in for Honor push SDK's HonorPushCallback: the answer to a push SDK request.
package com.hihonor.push.sdk;

public interface HonorPushCallback<T> {

    void onSuccess(T result);

    void onFailure(int errorCode, String errorString);
}
