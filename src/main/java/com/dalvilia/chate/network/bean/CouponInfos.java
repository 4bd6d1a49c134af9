package com.dalvilia.chate.network.bean;

/**
 * 一张优惠券
 */
public class CouponInfos {
    public String name;
    public String price;
    public String endTime;
}
