package com.qiyukf.unicorn.entry;

import com.qiyukf.unicorn.chattheme.Shop;

import java.util.List;

/**
 * The entries of the input bar that the server's entrance settings name: a custom link, rating,
 * ending the session, a new work sheet (its template), the work sheets (their ids), an opened link.
 */
public final class ActionItems {

    public static class NameHolder implements Shop {
        private final String name;

        public NameHolder(String name) {
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getLogo() {
            return null;
        }

        @Override
        public boolean isValid() {
            return name != null;
        }
    }

    public static class UrlEntry extends NameHolder {
        public final String url;

        public UrlEntry(String name, String url) {
            super(name);
            this.url = url;
        }
    }

    public static class NamedItem extends NameHolder {
        public NamedItem(String name) {
            super(name);
        }
    }

    public static class IdentifiedItem extends NameHolder {
        public final long templateId;

        public IdentifiedItem(String name, long templateId) {
            super(name);
            this.templateId = templateId;
        }
    }

    public static class ChannelInfo extends NameHolder {
        public final List<Long> ids;
        public final boolean urge;

        public ChannelInfo(String name, List<Long> ids, boolean urge) {
            super(name);
            this.ids = ids;
            this.urge = urge;
        }
    }

    public static class NamedLink extends UrlEntry {
        public NamedLink(String url, String name) {
            super(name, url);
        }
    }
}
