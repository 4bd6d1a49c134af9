package com.qiyukf.unicorn.event.registry;

/**
 * Hears how a request for service ended: the code of the staff card that answers it (200 = a
 * staff member took the session).
 */
public interface AckRequest {
    void onResult(int code);
}
