// Stand-in for Huawei's hmf OnCompleteListener: told when an HMS task ends.
package com.huawei.hmf.tasks;

public interface OnCompleteListener<T> {

    void onComplete(Task<T> task);
}
