package com.qiyukf.unicorn.u863au55bcu5f63u4f6du5ca0.u8034u9c55;

/**
 * A picture's size on screen: its own size scaled down (keeping its shape) to fit the caps.
 */
public final class u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823 {

    /** a width and a height */
    public static final class u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2 {
        public final int 鼾觛项塘灅荩钭蘸烞愯堣;
        public final int 婡锉窦;

        public u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2(int width, int height) {
            this.鼾觛项塘灅荩钭蘸烞愯堣 = width;
            this.婡锉窦 = height;
        }
    }

    public static u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2 孎鉆衚攏藽讶(int width, int height, int maxWidth, int maxHeight) {
        float scale = Math.min(1f, Math.min((float) maxWidth / width, (float) maxHeight / height));
        return new u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2(Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)));
    }
}
