/*
 * Mutable bean pairing a group name with its permission strings, with no copying on set or get.
 */
package com.qiyukf.unicorn.chattheme;

import java.util.List;

/**
 * 权限组设置
 */
public final class PermissionGroup {

    /**
     * 权限名称
     */
    private String name;


    /**
     * Null until setPermissions is called.
     */
    private List<String> permissions;


    public PermissionGroup() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }
}
