package speccheck;

import java.awt.Dimension;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Runs the graded checks of a checker class, the methods marked with SpecCheckTest, and reports
 * the points they earn; testAndZip also packs the checked source into a submission zip.
 */
public class SpecCheck {

	/**
	 * Runs each check of checker in ascending order, each as a JUnit 4 test of its own, and
	 * returns the report: a line a check with the points it earned and, where it failed, its
	 * failure message, then a line with the total.
	 */
	public static String grade(Class<?> checker) {
		List<Method> checks = new ArrayList<Method>();
		// Only public methods are found, including inherited ones.
		for (Method m : checker.getMethods()) {
			if (m.isAnnotationPresent(SpecCheckTest.class)) {
				checks.add(m);
			}
		}
		// getMethods gives no set order, so only the order values fix the report's order.
		checks.sort(Comparator.comparingInt(m -> m.getAnnotation(SpecCheckTest.class).order()));

		JUnitCore junit = new JUnitCore();
		StringBuilder report = new StringBuilder();
		int earned = 0;
		int possible = 0;
		for (Method m : checks) {
			SpecCheckTest spec = m.getAnnotation(SpecCheckTest.class);
			// Each check runs alone, so one check's failure never costs another its points.
			Result result = junit.run(Request.method(checker, m.getName()));
			// Points are all or nothing.
			int points = result.wasSuccessful() ? spec.nPoints() : 0;
			earned += points;
			possible += spec.nPoints();
			report.append(String.format("%d/%d %s", points, spec.nPoints(), m.getName()));
			for (Failure failure : result.getFailures()) {
				Throwable t = failure.getException();
				report.append(": ");
				if (!spec.msg().isEmpty()) {
					report.append(spec.msg()).append(": ");
				}
				// An AssertionError shows only its message. Any other throwable keeps its class
				// name, as in "java.lang.IllegalStateException: broken state".
				report.append(t instanceof AssertionError ? t.getMessage() : t.toString());
			}
			report.append("\n");
		}
		// The possible total counts every check, failed or not.
		report.append(String.format("Total: %d/%d", earned, possible));
		return report.toString();
	}

	/**
	 * Grades checker, writes zipName.zip in the working directory holding each of files as the
	 * entry packageName/(the file's name), and shows the report with the zip's path in a window.
	 * Where a file can't be read, the window says so and no zip is written.
	 */
	public static void testAndZip(Class<?> checker, String zipName, String packageName, String... files) {
		String report = grade(checker);
		File zip = new File(zipName + ".zip");
		String outcome;
		// The message type stays an error unless writeZip returns.
		int messageType = JOptionPane.ERROR_MESSAGE;
		try {
			writeZip(zip, packageName, files);
			outcome = "Submission zip written to " + zip.getAbsolutePath();
			messageType = JOptionPane.INFORMATION_MESSAGE;
		} catch (NoSuchFileException e) {
			outcome = "Missing file " + e.getFile() + ": no zip was written.";
		} catch (IOException e) {
			// This removes a zip left partly written.
			zip.delete();
			outcome = "No zip was written: " + e;
		}
		JTextArea text = new JTextArea(report);
		text.setEditable(false);
		JScrollPane pane = new JScrollPane(text);
		pane.setPreferredSize(new Dimension(800, 500));
		// The outcome stands below the scrolled report, so that it shows without scrolling.
		JOptionPane.showMessageDialog(null, new Object[] {pane, outcome}, checker.getSimpleName() + " results",
				messageType);
	}

	/**
	 * Reads all of files before it opens the zip, so that a missing one leaves no zip behind.
	 */
	private static void writeZip(File zip, String packageName, String[] files) throws IOException {
		byte[][] contents = new byte[files.length][];
		for (int i = 0; i < files.length; i++) {
			// All sources are held in memory until the zip is written.
			contents[i] = Files.readAllBytes(Paths.get(files[i]));
		}
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			for (int i = 0; i < files.length; i++) {
				// Only the file name is kept. Two files with the same name would be a duplicate
				// entry, which ZipOutputStream rejects with an IOException.
				Path name = Paths.get(files[i]).getFileName();
				out.putNextEntry(new ZipEntry(packageName + "/" + name));
				out.write(contents[i]);
				out.closeEntry();
			}
		}
	}
}
