package com.qiyukf.unicorn.u5657u8db1u657cu640du54f3;

import com.qiyukf.unicorn.prefs.ProductPagerAdapter;

/**
 * The conversation's voice setting: whether voice plays through the earpiece (the voice-call
 * stream) rather than the speaker (see {@link ProductPagerAdapter#isScreenLocked()}).
 */
public final class u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194 {

    public static boolean 袺瀨() {
        return ProductPagerAdapter.isScreenLocked();
    }
}
