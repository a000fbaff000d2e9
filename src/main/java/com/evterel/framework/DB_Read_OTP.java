package com.evterel.framework;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Reads stored SMS messages from the PostgreSQL table sms_messages (db/schema.sql). The connection
 * comes from system properties db.url, db.user and db.password.
 */
public class DB_Read_OTP {

	/** Returns the text of the newest message that senderName sent to mobilenumber, or throws when there is none. */
	public static String getMessageFromDb(String senderName, String mobilenumber) throws Exception {
		// Each property falls back to a local default when unset, so a call works with no -D
		// flags.
		String url = System.getProperty("db.url", "jdbc:postgresql://localhost:5432/test");
		try (Connection con = DriverManager.getConnection(url, System.getProperty("db.user", "postgres"),
				System.getProperty("db.password", ""));
				PreparedStatement ps = con.prepareStatement("SELECT message FROM sms_messages"
						+ " WHERE sender_name = ? AND mobile_number = ? ORDER BY id DESC LIMIT 1")) {
			ps.setString(1, senderName);
			ps.setString(2, mobilenumber);
			try (ResultSet rs = ps.executeQuery()) {
				// An empty result throws rather than returning null, and the message names both
				// sender and number.
				if (!rs.next()) {
					throw new Exception("No message from " + senderName + " to " + mobilenumber);
				}
				return rs.getString(1);
			}
		}
	}

}
