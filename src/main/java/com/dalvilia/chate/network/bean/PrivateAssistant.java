package com.dalvilia.chate.network.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An assistant of the catalogue (request 1018): its name keys the chat history, system is the
 * system prompt sent with every question.
 */
public class PrivateAssistant implements Serializable {
    private String name;
    private String subName;
    private String desc;
    private String system;
    private String typeName;
    private List<Questions> questionList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public String getTypeName() {
        return typeName;
    }

    public List<Questions> getQuestionList() {
        return questionList;
    }
}
