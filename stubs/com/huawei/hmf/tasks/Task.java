// Stand-in for Huawei's hmf Task: the outcome of an HMS call.
package com.huawei.hmf.tasks;

public interface Task<T> {

    boolean isSuccessful();

    Exception getException();
}
