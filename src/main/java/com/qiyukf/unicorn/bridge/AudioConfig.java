package com.qiyukf.unicorn.bridge;

/**
 * How the host styles the message list (BotProductAdapter.getConfig().uiConfig, null for the
 * built-in look). A zero colour or resource, or a size of 0 or less, keeps the layout's own.
 */
public class AudioConfig extends u5222u7354u7812u4f67u9c11u5a6bu9bf5_2 {
    /** head shape: 0 round, else a rounded square */
    public int intOption08;
    /** hide the staff's head and name */
    public boolean boolOption01;
    /** hide the staff's name */
    public boolean boolOption02;
    /** hide the user's head */
    public boolean boolOption03;
    /** time label size (sp) and colour */
    public float floatOption02;
    public int intOption23;
    /** notification lines: text size and colour */
    public float 秺璉礪波滴袀秸杲蛘蜫濵;
    public int 鄎蒅汄岌鋶;
    /** the service menu: its entries' text colour (0: the built-in colours), a light title bar (1: the light icons) */
    public int intOption03;
    public int intOption22;
}
