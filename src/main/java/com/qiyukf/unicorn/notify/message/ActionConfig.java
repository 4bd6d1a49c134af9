/*
 * Holds a name and key, set only through the nested builder, which writes into one private
 * instance created in its constructor.
 */
package com.qiyukf.unicorn.notify.message;

import java.io.Serializable;

public class ActionConfig implements Serializable {

	private String name;
	private String key;

	public String getName() {
		return name;
	}

	public String getKey() {
		return key;
	}

	private ActionConfig() {

	}

	public static class Builder {

		private ActionConfig SCOPE_ALL;

		public Builder() {
			SCOPE_ALL = new ActionConfig();
		}

		public Builder setKey(String key) {
			SCOPE_ALL.key = key;
			return this;
		}

		public Builder setName(String name) {
			SCOPE_ALL.name = name;
			return this;
		}

		/**
		 * Returns that same instance on every call, so later setter calls still change it.
		 */
		public ActionConfig build() {
			return SCOPE_ALL;
		}
	}
}
