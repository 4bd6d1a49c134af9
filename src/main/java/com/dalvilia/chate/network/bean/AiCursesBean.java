package com.dalvilia.chate.network.bean;

import java.util.List;

/**
 * A group of prompt words (asset "ai_curses.data").
 */
public class AiCursesBean {
    private String name;
    private List<ListDTOX> list;

    public String getName() {
        return name;
    }

    public List<ListDTOX> getList() {
        return list;
    }

    public static class ListDTOX {
        private String name;

        public String getName() {
            return name;
        }
    }
}
