/*
 * String encryption helpers using DES in CBC mode with PKCS5 padding; the key and IV are prepared
 * once in the static block. getEncString encodes text as UTF-8, encrypts it and returns Base64.
 * getDecString reverses this, and returns its input unchanged when decoding fails or
 * PoolSdkHelper.isDebug is set.
 */
package com.sybevio.app.sdk.framework;

import android.util.Base64;

import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class PoolEncryptionTools {

	 private static byte[] DESkey;
	 private static byte[] DESIV = {};
	 private static AlgorithmParameterSpec iv = null;
	 private static Key mKey;
	 
	 /**
	  * If key setup throws, the error is only printed and mKey stays null, so later cipher calls
	  * fail inside their own catch blocks.
	  */
	 static
	 {
		try {
			
			//create key
			DESkey = "".getBytes("UTF-8");
			DESKeySpec keySpec = new DESKeySpec(DESkey);
			iv = new IvParameterSpec(DESIV);
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES"); 
			mKey = keyFactory.generateSecret(keySpec);
		
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	 }
	 
	 //生成密文
	 public static String getEncString(String strMing)
	 {
		// Any failure leaves this empty string as the result.
		String strMi = "";
		byte[] byteMi = null;
		byte[] byteMing = null;
		
		try {			
			byteMing = strMing.getBytes("UTF8");
			byteMi = getEncCode(byteMing);
			// Base64.DEFAULT adds line breaks, so the result can end with '\n'.
			strMi = new String(Base64.encode(byteMi,Base64.DEFAULT));
		} catch (Exception e) {
		}
		return strMi;
	 }
	 
	 //解析密文
	 public static String getDecString(String strMi)
	 {
		// In debug mode, values are treated as plaintext and never decrypted.
		if(PoolSdkHelper.isDebug)return strMi;
		String strMing = "";
		byte[] byteMing = null;
		byte[] byteMi = null;
		
		try {
			byteMi = Base64.decode(strMi.getBytes(),Base64.DEFAULT);
			byteMing = getDesCode(byteMi);
			strMing = new String(byteMing,"UTF8");
		} catch (Exception e) {
			// Falling back to the input lets plaintext values pass through undecoded.
			strMing = strMi;
		}
		return strMing;
	 }
	 
	 
	 private static byte[] getEncCode(byte[] byteS) 
	 {
		byte[] byteFina = null;
		Cipher cipher;
		try {			
			cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, mKey,iv);
			byteFina = cipher.doFinal(byteS);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return byteFina;
	 }
	 
	 /**
	  * Returns null on any failure. The caller's String constructor then throws, which triggers
	  * the fallback.
	  */
	 private static byte[] getDesCode(byte[] byteD) 
	 {
		byte[] byteFina = null;
		Cipher cipher;
		try {			
			cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, mKey, iv);
			byteFina = cipher.doFinal(byteD);
		} 
		catch (Exception e) 
		{
			
		}
		return byteFina;
	 }
}
