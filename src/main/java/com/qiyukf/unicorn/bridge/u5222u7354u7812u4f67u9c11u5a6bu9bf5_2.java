package com.qiyukf.unicorn.bridge;

/**
 * How the host styles the message bubbles (part of AudioConfig, the host's list styling). A zero
 * colour or resource, or a size of 0 or less, keeps the layout's own.
 */
public class u5222u7354u7812u4f67u9c11u5a6bu9bf5_2 {
    /** text bubbles: right and left background resources, text colours, link colours, text size */
    public int 僆驥聫;
    public int 笋鴎棓;
    public int 伝毟辨階裋娾恸鷽脼烊若;
    public int 煁篪;
    public int 谱崷雳沂;
    public int 剱仦菸醸搦娖哳敽詆鈄;
    public float 蔓訂耄霥嫺嫙傋罈黖踢;
    /** voice bubbles: the left and right playing animations */
    public int 醻凵渽鏖鞭邋锎;
    public int 鰁街唶惘找蔟姐硋貐偿;
}
