/*
 * Hashes strings with MD5 into lowercase hex, and builds the tool1 and tool2 keys by hashing a
 * package name joined with a suffix picked by an on/off state.
 */
package com.zenmerex.androidsuperinfo.security;

import java.security.MessageDigest;

/**
 * MD5工具
 *     Md5加密
 */
public final class Md5Utils {

    /**
     * md5加密
     * @param src 源
     * @return 目标
     */
	public static String md5(String src) {
 
		MessageDigest md5 = null;
		try {
			md5 = MessageDigest.getInstance("MD5");
		} catch (Exception e) {
			e.printStackTrace();
			// If no MD5 implementation is available the result is an empty string.
			return "";
		}
		// Each char is cast to a byte, which keeps only its low eight bits, so ASCII text hashes
		// as its own bytes.
		char[] charArray = src.toCharArray();
		byte[] byteArray = new byte[charArray.length];

		for (int i = 0; i < charArray.length; i++)
			byteArray[i] = (byte) charArray[i];

		byte[] md5Bytes = md5.digest(byteArray);

		StringBuffer hexValue = new StringBuffer();
		for (int i = 0; i < md5Bytes.length; i++) {
			// Masking with 0xff maps signed bytes to 0..255, e.g. -1 becomes 255 and prints ff;
			// values under 16 get a leading zero so each byte gives two digits and the result is
			// 32 characters.
			int val = ((int) md5Bytes[i]) & 0xff;
			if (val < 16)
				hexValue.append("0");
			hexValue.append(Integer.toHexString(val));
		}
		return hexValue.toString();
	}
	
	/**
	 * 除去软件名之外的软件工具1字符
	 * @param state 用户记录的选择状态
	 * @param packName 软件名
	 * @return 字符串
	 */
	public static String md5Tool1Key(boolean state, String packName) {
		if (state)
		{
			// For example, packName p with state true hashes the string ptool1on1.
			return md5(packName + "tool1on1");
		}
		else
		{
			return md5(packName + "tool1off0");
		}
	}
	
	/**
     * 除去软件名之外的软件工具2字符
     * @param state 用户记录的选择状态
     * @param packName 软件名
     * @return 字符串
     */
	public static String md5Tool2Key(boolean state, String packName) {
		if (state)
		{
			return md5(packName + "tool2on1");
		}
		else
		{
			return md5(packName + "tool2off0");
		}
	}
}
