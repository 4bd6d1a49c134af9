package com.qiyukf.nimlib.sdk.auth;

import java.io.Serializable;

/** An entry of the login's record list: its numbers, name, texts and stamp. */
public interface u8034u9c55 extends Serializable {

    int 堏効偶慍亁隇黑();

    String 硯存赱綱銣辧犨毌祖();

    String 燆麯銓埌碭噟艌刁();

    String 兄銍杨撒滙僠();

    long 篇繅狂缴头跞攌舷艉賋();

    int 谱崷雳沂();
}
