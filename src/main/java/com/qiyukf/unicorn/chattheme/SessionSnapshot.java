package com.qiyukf.unicorn.chattheme;

import java.io.Serializable;

/**
 * One answer of the robot: the question it answers and the answer text.
 */
public final class SessionSnapshot implements Serializable {
    public long id;
    public String question;
    public String answer;
    public long templateId;
    public int answerFlag;
}
