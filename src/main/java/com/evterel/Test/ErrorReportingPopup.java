package com.evterel.Test;

import com.evterel.framework.Framework;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Standalone Swing dialog for picking an error type; OK prints the choice and optional text to
 * stdout and closes the window.
 */
public class ErrorReportingPopup {
    public static void main(String[] args) {
        JFrame frame = new JFrame("Error Reporting");
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

        JLabel lblErrorType = new JLabel("Error Type:");
        String[] errorTypes = {"Select Error Option","Locator Not Found", "Script Issue", "Network Issue", "Device Hang", "Device Disconnected", "Application Issue", "Look & Feel Change", "Need to Check", "Scheduled downtime", "Others"};
        JComboBox<String> errorTypeComboBox = new JComboBox<>(errorTypes);
        errorTypeComboBox.setSelectedIndex(0); // Select the first option by default

        JLabel lblInputText = new JLabel("Additional details (optional):");

        JTextArea messageArea = new JTextArea("Instance Name : " +Framework.functiontorun + "\n" + "Select DropDown Value for Error PageName : pageName");
        messageArea.setWrapStyleWord(true);
        messageArea.setLineWrap(true);
        messageArea.setRows(3); // Keep the message's height when its lines wrap
        messageArea.setEditable(false);
        JScrollPane messageScrollPane = new JScrollPane(messageArea);
        JLabel selectLabel = new JLabel("Select an option:");
        selectLabel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10)); // Add padding

        JTextField inputText = new JTextField();
        inputText.setVisible(false); // Hide initially

        JButton okButton = new JButton("OK");
        okButton.setEnabled(false); // Disable initially

        // Any listed type unlocks OK; only "Others" shows the text field. The placeholder keeps OK
        // disabled.
        errorTypeComboBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // getSelectedItem is non-null here because the combo box is built from a fixed
                // non-empty array and is not editable.
                String selectedError = (String) errorTypeComboBox.getSelectedItem();
                // Compares against the literal array entry, so renaming "Others" in errorTypes
                // must be matched here.
                if (selectedError.equals("Others")) {
                    inputText.setVisible(true);
                    okButton.setEnabled(true); // Enable "OK" for "Others"
                } else {
                    inputText.setVisible(false);
                    okButton.setEnabled(errorTypeComboBox.getSelectedIndex() > 0); // Enable "OK" for any listed type
                }
                // The text field is its own validate root, so lay the frame out again to size it.
                frame.validate();
            }
        });

        okButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                String selectedError = (String) errorTypeComboBox.getSelectedItem();
                // Read even when the field is hidden; it is empty unless text was typed while
                // "Others" was chosen.
                String inputTextValue = inputText.getText();

                System.out.println("Selected error type: " + selectedError);
                System.out.println("Input text (if provided): " + inputTextValue);

                // DISPOSE_ON_CLOSE and dispose release only this window, so a calling program
                // keeps running.
                frame.dispose();
            }
        });

        JPanel contentPanel = new JPanel();
        contentPanel.setLayout(new BorderLayout());
        contentPanel.add(lblErrorType, BorderLayout.WEST);
        contentPanel.add(errorTypeComboBox, BorderLayout.CENTER);
        // The message sits above the label and the combo box.
        contentPanel.add(messageScrollPane, BorderLayout.NORTH);

        JPanel inputPanel = new JPanel();
        inputPanel.setLayout(new BorderLayout());
        inputPanel.add(lblInputText, BorderLayout.WEST);
        inputPanel.add(inputText, BorderLayout.CENTER);

        JPanel buttonPanel = new JPanel();
        buttonPanel.add(okButton);

        frame.getContentPane().add(contentPanel, BorderLayout.NORTH);
        frame.getContentPane().add(inputPanel, BorderLayout.CENTER);
        frame.getContentPane().add(buttonPanel, BorderLayout.SOUTH);

        // Packing after all panels are added sizes the frame to fit them; centering runs
        // afterwards so it uses the packed size.
        frame.pack();
        frame.setLocationRelativeTo(null); // Center the window
        frame.setVisible(true);
    }
}
