/*
 * Runs SpecChecker.main in its grade and default modes, and testAndZip with a missing source,
 * checking the printed report, the results window's text and the zip. closeResultWindow polls for
 * the showing dialog, reads its text and disposes it so the blocked call returns.
 */
package mini1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Test;

import speccheck.SpecCheck;

/**
 * Both modes of SpecChecker.main, as a user starts them from the project's root.
 */
public class SpecCheckerMainTest {

	@Test
	public void gradeModePrintsEveryCheckAndTheFullTotal() {
		PrintStream original = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Captures output with autoflush; the finally block restores the real stream even if main
		// throws.
		System.setOut(new PrintStream(out, true));
		try {
			SpecChecker.main(new String[] {"grade"});
		} finally {
			System.setOut(original);
		}
		String report = out.toString().trim();
		// The trimmed report is grade's line per check plus the total line.
		assertEquals(report, 35, report.split("\n").length);
		assertTrue(report, report.endsWith("Total: 40/40"));
	}

	@Test
	public void testAndZipModeShowsTheReportAndZipsTheSource() throws Exception {
		File zip = new File("SUBMIT_THIS_mini1.zip");
		try {
			// With no arguments the test expects the test-and-zip mode, whose dialog
			// closeResultWindow reads and closes.
			SpecChecker.main(new String[0]);
			String shown = closeResultWindow();
			assertTrue(shown, shown.contains("Total: 40/40"));
			assertTrue(shown, shown.contains(zip.getAbsolutePath()));
			try (ZipFile read = new ZipFile(zip)) {
				ZipEntry entry = read.getEntry("mini1/TallyNumber.java");
				assertNotNull(entry);
				assertArrayEquals(Files.readAllBytes(Paths.get("src/main/java/mini1/TallyNumber.java")),
						read.getInputStream(entry).readAllBytes());
			}
		} finally {
			// Deleting in finally keeps a failed run from leaving the zip in the project root.
			zip.delete();
		}
	}

	@Test
	public void testAndZipNamesAMissingFileAndWritesNoZip() throws Exception {
		File zip = new File("MISSING_SOURCE_TEST.zip");
		// invokeLater runs the modal dialog on the event thread, leaving this thread free to find
		// and close it.
		SwingUtilities.invokeLater(() -> SpecCheck.testAndZip(SpecChecker.class, "MISSING_SOURCE_TEST", "mini1",
				"no/such/TallyNumber.java"));
		String shown = closeResultWindow();
		assertTrue(shown, shown.contains("Missing file no/such/TallyNumber.java"));
		// writeZip reads every file before opening the zip, so a missing one leaves no zip file.
		assertFalse(zip.exists());
	}

	/**
	 * Waits for the results window, returns the text it shows and closes it.
	 */
	private static String closeResultWindow() throws Exception {
		// 600 tries of 100 ms give the window about a minute to appear.
		for (int tries = 0; tries < 600; tries++) {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					StringBuilder shown = new StringBuilder();
					collectText(window, shown);
					SwingUtilities.invokeAndWait(window::dispose);
					return shown.toString();
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no results window was shown");
	}

	private static void collectText(Container container, StringBuilder shown) {
		for (Component child : container.getComponents()) {
			// A JTextArea is a Container too, so it is matched before the recursive case;
			// JOptionPane shows the outcome string in a JLabel.
			if (child instanceof JTextArea) {
				shown.append(((JTextArea) child).getText()).append("\n");
			} else if (child instanceof JLabel) {
				shown.append(((JLabel) child).getText()).append("\n");
			} else if (child instanceof Container) {
				collectText((Container) child, shown);
			}
		}
	}
}
