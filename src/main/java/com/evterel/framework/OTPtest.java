/*
 * Fetches a stored message for a fixed sender and mobile number, then prints the text between its
 * first " is" and the following period.
 */
package com.evterel.framework;

public class OTPtest {

	public static void main(String[] args) throws Exception {
		String senderName="LICIND";
		String mobilenumber ="9000000000" ;
		String otp = "";
		// The message must contain " is", otherwise indexing the split result throws
		// ArrayIndexOutOfBoundsException.
		String message = DB_Read_OTP.getMessageFromDb(senderName,mobilenumber);
		//access OTP from the message
		
		otp = message.split(" is")[1].split("\\.")[0].trim();
		System.out.println("OTP IS========"+otp);
		
	}

}
