package com.qiyukf.unicorn.u863au55bcu5f63u4f6du5ca0;

/**
 * A transfer's progress (0 to 1) as the percentage shown over a picture.
 */
public final class u8640u8b77u80a5u7bb4u60bd$u5657u8db1u657cu640du54f3 {
    public static String 鼾觛项塘灅荩钭蘸烞愯堣(float progress) {
        return Math.round(Math.max(0f, Math.min(1f, progress)) * 100) + "%";
    }
}
