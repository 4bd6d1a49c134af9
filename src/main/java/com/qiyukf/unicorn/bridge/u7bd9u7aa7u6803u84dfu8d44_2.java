package com.qiyukf.unicorn.bridge;

import com.qiyukf.unicorn.BotProductAdapter;

/**
 * The home screen's check that the customer-service module is loaded and ready.
 */
public final class u7bd9u7aa7u6803u84dfu8d44_2 {

    public static boolean 塱悀郩勵壈暠桕刴沵丞() {
        BotProductAdapter.ensureLoaded();
        return BotProductAdapter.isActive();
    }
}
