package com.sdk.poibase;

/**
 * 获取用户信息的回调接口
 */
public interface UserInfoCallback {

	/**
	 * SDK调用获取Token的接口
	 * @return 返回 用户唯一标识 token
	 */
	String getToken();

	/**
	 * SDK调用获取用户ID的接口
	 * @return 返回 用户ID
	 */
	String getUserId();
	/**
	 * 返回调用方ID
	 */
	String getCallerId();


}
