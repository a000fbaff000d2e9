/*
 * Runs the error-reporting popup on the Swing event thread after setting Framework.functiontorun,
 * so its message text is expected to start with that name, then finds its widgets by walking the
 * component tree of the newest frame. It checks that the OK button is disabled at the first combo
 * entry and enabled for real choices, that the text field shows only for "Others", and that
 * clicking OK closes the frame and prints the chosen type and text, which the test captures by
 * swapping System.out.
 */
package com.evterel.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evterel.framework.Framework;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ErrorReportingPopupTest {

    /**
     * Collects every component of the given type beneath parent, depth first; adding a match
     * before recursing puts a container ahead of its children, so get(0) picks the first match in
     * that order.
     */
    private static <T> List<T> find(Container parent, Class<T> type, List<T> found) {
        for (Component c : parent.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                find((Container) c, type, found);
            }
        }
        return found;
    }

    @Test
    public void othersShowsDetailsFieldAndOkPrintsThem() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true));
        try {
            // invokeAndWait blocks until the lambda ends on the event thread; an assertion error
            // thrown inside comes back wrapped in an InvocationTargetException, which still fails
            // the test.
            SwingUtilities.invokeAndWait(() -> {
                Framework.functiontorun = "loginTest";
                ErrorReportingPopup.main(new String[0]);
                Frame[] frames = Frame.getFrames();
                // Takes the last frame in the list, expecting it to be the one main just opened.
                Frame frame = frames[frames.length - 1];
                JTextArea message = find(frame, JTextArea.class, new ArrayList<>()).get(0);
                assertTrue(message.getText().startsWith("Instance Name : loginTest"));
                assertFalse(message.getVisibleRect().isEmpty());
                JComboBox<?> combo = find(frame, JComboBox.class, new ArrayList<>()).get(0);
                JTextField field = find(frame, JTextField.class, new ArrayList<>()).get(0);
                JButton ok = find(frame, JButton.class, new ArrayList<>()).stream()
                        .filter(b -> "OK".equals(b.getText())).findFirst().get();

                combo.setSelectedItem("Network Issue");
                assertTrue(ok.isEnabled());
                assertFalse(field.isShowing());

                // With index 0 selected the OK button must be disabled.
                combo.setSelectedIndex(0);
                assertFalse(ok.isEnabled());

                combo.setSelectedItem("Others");
                assertTrue(ok.isEnabled());
                assertTrue(field.isShowing() && field.getWidth() > 0);

                field.setText("app crashed");
                ok.doClick();
                // A frame that is no longer displayable has been disposed.
                assertFalse(frame.isDisplayable());
            });
        } finally {
            // Restores the real System.out even when an assertion inside failed.
            System.setOut(out);
        }
        // Strips carriage returns so Windows line endings still match.
        assertEquals("Selected error type: Others\nInput text (if provided): app crashed\n",
                captured.toString().replace("\r", ""));
    }
}
