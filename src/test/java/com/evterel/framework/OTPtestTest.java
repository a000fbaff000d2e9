/*
 * Writes rows into sms_messages with the same system-property connection settings and defaults
 * that DB_Read_OTP reads, then checks both the OTPtest output and the exception getMessageFromDb
 * throws when nothing matches. Each test first deletes the rows for its own number, so leftovers
 * from earlier runs cannot change the result.
 */
package com.evterel.framework;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import org.junit.Test;

public class OTPtestTest {

	/**
	 * Binds each value as a string to placeholders 1 to n in order and runs one update.
	 */
	private static void store(String sql, String... values) throws Exception {
		try (Connection con = DriverManager.getConnection(System.getProperty("db.url", "jdbc:postgresql://localhost:5432/test"),
				System.getProperty("db.user", "postgres"), System.getProperty("db.password", ""));
				PreparedStatement ps = con.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				ps.setString(i + 1, values[i]);
			}
			ps.executeUpdate();
		}
	}

	private static void message(String sender, String number, String text) throws Exception {
		store("INSERT INTO sms_messages (sender_name, mobile_number, message) VALUES (?, ?, ?)", sender, number, text);
	}

	@Test
	public void mainPrintsOtpOfNewestMessageFromLicind() throws Exception {
		store("DELETE FROM sms_messages WHERE mobile_number = ?", "9000000000");
		message("LICIND", "9000000000", "Your OTP for login is 111111. Do not share it.");
		// Inserted after 111111, this row is expected to get the higher id, so ORDER BY id DESC
		// picks 222222; the 333333 row is newer still but has another sender.
		message("LICIND", "9000000000", "Your OTP for login is 222222. Do not share it.");
		message("OTHERS", "9000000000", "Your OTP for login is 333333. Do not share it.");
		PrintStream out = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setOut(new PrintStream(captured, true));
		try {
			OTPtest.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// Passing the captured text as the message shows the whole output when the check fails.
		assertTrue(captured.toString(), captured.toString().contains("OTP IS========222222"));
	}

	@Test
	public void noMessageThrowsNamingTheNumber() throws Exception {
		store("DELETE FROM sms_messages WHERE mobile_number = ?", "9000000001");
		try {
			DB_Read_OTP.getMessageFromDb("LICIND", "9000000001");
			fail("no exception");
		} catch (Exception e) {
			// Only checks that the number appears somewhere in the message.
			assertTrue(e.getMessage(), e.getMessage().contains("9000000001"));
		}
	}

}
