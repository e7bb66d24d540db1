/*
 * Holds a channel string and a boolean starter flag.
 */
package com.fenmevia.wecutfive.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 渠道包信息
 */
public class PackerInfo {

	private String channel;

	/**
	 * Gson reads and writes this field under the is_starter key instead of the Java field name
	 * isStarter.
	 */
	@SerializedName("is_starter")
	private boolean isStarter;

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public boolean isStarter() {
		return isStarter;
	}

	public void setStarter(boolean is_starter) {
		this.isStarter = is_starter;
	}

}
