/*
 * Pairs an integer code with a corner choice, set through a nested builder that writes into one
 * instance made in its constructor and returns it from build.
 */
package com.qiyukf.unicorn.notify.message;

import androidx.annotation.u5cbdu7255u7ed9u678du9164;

import java.io.Serializable;

public class FloatConfig implements Serializable {

	@u5cbdu7255u7ed9u678du9164
	private int code;
	private BaseTask corner;

	public BaseTask getCorner() {
		return corner;
	}

	@u5cbdu7255u7ed9u678du9164
	public int getCode() {
		return code;
	}

	private FloatConfig() {
	}

	public static class Builder {

		private FloatConfig SCOPE_ALL;

		public Builder() {
			SCOPE_ALL = new FloatConfig();
		}

		public Builder setCode(@u5cbdu7255u7ed9u678du9164 int code) {
			SCOPE_ALL.code = code;
			return this;
		}

		public Builder setCorner(BaseTask corner) {
			SCOPE_ALL.corner = corner;
			return this;
		}

		/**
		 * Hands back the same instance every time; a corner that was never set stays null.
		 */
		public FloatConfig build() {
			return SCOPE_ALL;
		}
	}

	public enum BaseTask {
		/**
		 * 左上角
		 */
		TOP_LEFT,
		/**
		 * 右上角
		 */
		TOP_RIGHT
	}
}
