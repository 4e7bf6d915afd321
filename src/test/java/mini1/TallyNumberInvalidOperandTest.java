/*
 * Checks that add and combine leave an invalid number, -1 and "", when either operand is invalid.
 */
package mini1;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TallyNumberInvalidOperandTest {

	@Test
	public void addAndCombineWithAnInvalidOperandGiveAnInvalidNumber() {
		TallyNumber sum = new TallyNumber(5);
		// 'x' isn't a tally character, so this operand is invalid.
		sum.add(new TallyNumber("x"));
		assertEquals(-1, sum.getIntValue());
		assertEquals("", sum.getStringValue());

		TallyNumber combined = new TallyNumber("x");
		combined.combine(new TallyNumber("||"));
		assertEquals(-1, combined.getIntValue());
		assertEquals("", combined.getStringValue());
	}
}
