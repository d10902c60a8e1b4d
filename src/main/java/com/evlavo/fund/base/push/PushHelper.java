/*
 * Static entry points for showing or classifying pushes. Each call builds a fresh PushDispatch
 * from the context and an optional type, then hands the input to one of its dispatch methods. No
 * state is kept between calls.
 */
package com.evlavo.fund.base.push;

import android.content.Context;
import android.os.Bundle;

/**
 * 推送的解析和分发
 *
 */
public class PushHelper {

	/**
	 * Url的方式，通过push协议解析
	 * @param url push的url
	 */
	public static void show(Context context, String url) {
		// Uses a null type, an empty message and extra info enabled, so only the url drives what
		// is shown.
		showWithType(context, null, url, "", true);
	}

	/**
	 * 通过设置Messge的方式展示
	 * @param msg 消息内容
	 */
	public static void show(Context context, String url, String msg, boolean extraInfo) {
		showWithType(context, null, url, msg, extraInfo);
	}
	/**
	 * 按指定类型展示推送
	 */
	public static void showWithType(Context context, String type, String url, String msg, boolean extraInfo) {
		// The type is passed to the PushDispatch constructor, so it applies to this one dispatch
		// only.
		new PushDispatch(context, type).dispatchUrl(url, msg, extraInfo);
	}

	/**
	 * 解析URL，然后分发类型
	 * @param bundle 消息数据
	 * @return 分发的类型
	 */
	public static PushParser.PushType parseBundle(Context context, Bundle bundle) {
		return new PushDispatch(context, null).dispatchBundle(bundle);
	}

	/**
	 * The argument order here is msg and then url, the reverse of the show overloads, and callers
	 * must not swap them.
	 */
	public static void showDirect(Context context, String msg, String url, boolean extraInfo) {
		new PushDispatch(context, null).dispatchPush(msg, url, extraInfo);
	}

}
