/*
 * Mutable data holder exposing an id, name and description through the Shop interface, where
 * getLogo hands back the description.
 */
package com.qiyukf.unicorn.bridge;

import com.qiyukf.unicorn.chattheme.Shop;

public class ChatMessage2 implements Shop {
    private String name;
    private long id;
    public ChatMessage2(long id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }
    public long getId() {
        return this.id;
    }
    @Override
    public String getName() {
        return this.name;
    }
    public void setId(long id) {
        this.id = id;
    }
    @Override
    public String getLogo() {
        return this.description;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    /**
     * Declared after the constructor and setters, yet they assign it; field order does not limit
     * use inside methods.
     */
    private String description;
    @Override
    public boolean isValid() {
        // Returns false for every instance, whatever the fields hold.
        return false;
    }
}
