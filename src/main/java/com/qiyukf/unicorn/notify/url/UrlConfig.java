/*
 * Serializable holder of two public URL strings, defaultUrl and daUrl, which toString prints
 * together.
 */
package com.qiyukf.unicorn.notify.url;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class UrlConfig implements Serializable {

	public String defaultUrl;
	public String daUrl;

	@NonNull
	@Override
	public String toString() {
		return "defaultUrl:" + defaultUrl + ", daUrl" + daUrl;
	}
}
