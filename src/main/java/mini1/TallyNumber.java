package mini1;

/**
 * A number written in tally groups. Within a group '*' counts 5, '|' counts 1 and '0' counts 0,
 * in any order. Groups are separated by spaces and act as decimal digits, most significant first,
 * and a group's count may exceed 9. An invalid number has int value -1 and string value "".
 */
public class TallyNumber {

	/**
	 * The number as written, or "" when it is invalid.
	 */
	private String stringValue;

	/**
	 * The number's value, or -1 when it is invalid.
	 */
	private int intValue;

	/**
	 * Constructs a number from its written form, kept exactly as given. A string that is empty or
	 * holds any character other than '*', '|', '0' and space gives an invalid number.
	 */
	public TallyNumber(String givenString) {
		// The text is kept exactly as given, so a later combine works on these groups and not on
		// normalized ones.
		setString(givenString);
	}

	/**
	 * Constructs a number in normalized form: one group a decimal digit. A negative value gives an
	 * invalid number.
	 */
	public TallyNumber(int givenValue) {
		setInt(givenValue);
	}

	public int getIntValue() {
		return intValue;
	}

	public String getStringValue() {
		return stringValue;
	}

	/**
	 * Rewrites this number with one group a decimal digit, as the int constructor writes it.
	 */
	public void normalize() {
		setInt(intValue);
	}

	/**
	 * Makes this number the sum of itself and other, in normalized form. Other is unchanged; an
	 * invalid operand makes this number invalid.
	 */
	public void add(TallyNumber other) {
		// Both operands are checked before adding, so a -1 is never summed into a count.
		setInt(intValue < 0 || other.intValue < 0 ? -1 : intValue + other.intValue);
	}

	/**
	 * Appends each group of other to this number's group in the same place, counted from the
	 * right. The longer number's extra leading groups are copied unchanged, and nothing is
	 * normalized. Other is unchanged; an invalid operand makes this number invalid.
	 */
	public void combine(TallyNumber other) {
		if (intValue < 0 || other.intValue < 0) {
			setString("");
			return;
		}
		// A limit of -1 keeps trailing empty groups. So "| " stays two groups, matching
		// setString's reading of it as 10.
		String[] mine = stringValue.split(" ", -1);
		String[] theirs = other.stringValue.split(" ", -1);
		int groups = Math.max(mine.length, theirs.length);
		String result = "";
		// Places are counted from the right. For example, "* |" with "||" gives "* |||", which is
		// 53, the same as 51 + 2. Groups may exceed 9, so the value always equals the sum.
		for (int place = groups; place >= 1; place--) {
			if (place < groups) {
				result += " ";
			}
			if (place <= mine.length) {
				result += mine[mine.length - place];
			}
			if (place <= theirs.length) {
				result += theirs[theirs.length - place];
			}
		}
		setString(result);
	}

	/**
	 * Takes s as the written form, reading its value group by group: each space shifts the sum so
	 * far up one decimal place.
	 */
	private void setString(String s) {
		int value = 0;
		for (char c : s.toCharArray()) {
			if (c == '*') {
				value += 5;
			} else if (c == '|') {
				value += 1;
			} else if (c == ' ') {
				// Each space shifts, even in a run or at the start. For example, "** |" is 10 * 10
				// + 1 = 101, and "|  |" is 101 too.
				value *= 10;
			} else if (c != '0') {
				// An emptied s is what the check below treats as invalid. An empty input reaches
				// that check the same way.
				s = "";
				break;
			}
		}
		if (s.isEmpty()) {
			stringValue = "";
			intValue = -1;
		} else {
			stringValue = s;
			intValue = value;
		}
	}

	/**
	 * Takes value as the number, written with one group a decimal digit: as many '*' as fit, then
	 * '|', and "0" for a zero digit.
	 */
	private void setInt(int value) {
		if (value < 0) {
			setString("");
			return;
		}
		String result = "";
		for (char digit : Integer.toString(value).toCharArray()) {
			// The value is non-negative here, so every character is a digit from 0 to 9.
			int count = digit - '0';
			if (!result.isEmpty()) {
				result += " ";
			}
			// For example, 205 is written "|| 0 *".
			result += count == 0 ? "0" : "*".repeat(count / 5) + "|".repeat(count % 5);
		}
		stringValue = result;
		intValue = value;
	}
}
