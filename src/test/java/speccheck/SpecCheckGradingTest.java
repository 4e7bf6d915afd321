package speccheck;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SpecCheckGradingTest {

	/**
	 * A checker with a passing check, a failing one with a msg and one that throws, declared out
	 * of their order.
	 */
	public static class SampleChecker {
		/**
		 * The checks are declared out of order, so the expected report proves grade sorts by
		 * order.
		 */
		@SpecCheckTest(order = 3, nPoints = 4)
		@Test
		public void throwing() {
			throw new IllegalStateException("broken state");
		}

		@SpecCheckTest(order = 1, nPoints = 2)
		@Test
		public void passing() {
		}

		@SpecCheckTest(order = 2, nPoints = 3, msg = "WRONG VALUE")
		@Test
		public void failing() {
			assertEquals("count", 1, 2);
		}
	}

	@Test
	public void gradeRunsChecksInOrderAndReportsFailuresWithThePartialTotal() {
		// The failing check gets the msg before the assertion's message. The throwing one keeps
		// its class name. Failed points still count toward the 9 possible.
		assertEquals("2/2 passing\n"
				+ "0/3 failing: WRONG VALUE: count expected:<1> but was:<2>\n"
				+ "0/4 throwing: java.lang.IllegalStateException: broken state\n"
				+ "Total: 2/9", SpecCheck.grade(SampleChecker.class));
	}
}
