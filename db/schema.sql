-- The table that com.evterel.framework.DB_Read_OTP reads: one row an SMS.
CREATE TABLE IF NOT EXISTS sms_messages (
    id SERIAL PRIMARY KEY,
    sender_name TEXT NOT NULL,
    mobile_number TEXT NOT NULL,
    message TEXT NOT NULL
);
