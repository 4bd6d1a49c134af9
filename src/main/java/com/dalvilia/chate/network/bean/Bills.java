package com.dalvilia.chate.network.bean;

import java.util.List;

/**
 * The user's bills (code 1030): each order's name, price, state and time.
 */
public class Bills {
    public String status;
    public List<Bill> data;

    public static class Bill {
        public String name;
        public String price;
        public String state;
        public String time;
    }
}
