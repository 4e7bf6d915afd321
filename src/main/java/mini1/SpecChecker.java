/*
 * Checks a TallyNumber class against a fixed specification using JUnit tests. The behavioral tests
 * build TallyNumber values from strings or ints, optionally call add, combine or normalize, and
 * compare getIntValue and getStringValue with hand-computed results. testMini1TallyNumber uses
 * reflection to check the class, its constructors and its methods for the required signatures and
 * modifiers. The expected values encode a tally notation: '0', '|' and '*' are worth 0, 1 and 5,
 * the characters within a group add up, and space-separated groups are decimal digits, most
 * significant first. Each test builds its own objects, and no state is shared between tests.
 */
package mini1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Test;

import speccheck.SpecCheck;
import speccheck.SpecCheckTest;

public class SpecChecker {
	
	/**
	 * Runs the checker either as a plain grading run or through the Swing submission tool.
	 */
	public static void main(String[] args) {
		// Any command-line argument, whatever its value, selects the text-only grading path that
		// prints the result string. With no arguments the Swing path runs instead.
		boolean testOnly = args.length > 0;
		if(testOnly){
			String result = SpecCheck.grade(SpecChecker.class);
			System.out.println(result);
		} else {
			// invokeLater queues testAndZip on the Swing event dispatch thread instead of running
			// it on the main thread.
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					// The zip name, the package and the source path all depend on the class living
					// at src/main/java/mini1/TallyNumber.java.
					SpecCheck.testAndZip(SpecChecker.class, "SUBMIT_THIS_mini1", "mini1", "src/main/java/mini1/TallyNumber.java");
				}
			});
		}
	 }
	
	public void initializationError() {
		System.out.println("foo");
	}
	
	@SpecCheckTest(order=11,nPoints=1)
	@Test
	public void evaluateGroupTest1() {
	    // A single group adds its symbols: 5 + 5 + 1 + 1 + 1 + 1 = 14.
	    String test = "**||||";
	    String msg = "TallyNumber(\"" + test + "\")"+"  should have int value 14.";
	    TallyNumber tn = new TallyNumber(test);
	    // exp is declared long so this call uses the assertEquals(String, long, long) overload.
	    // The int from getIntValue widens to match.
	    long exp = 14;
	    assertEquals(msg, exp, tn.getIntValue());
	}
	
	@SpecCheckTest(order=12,nPoints=1)
	@Test
	public void evaluateGroupTest2() {
		// A lone '0' is a valid group worth 0. Contrast the empty-string test below, which must
		// yield -1.
		String test = "0";
		String msg = "TallyNumber(\"" + test +"\")"+ "  should have int value 0.";
	    TallyNumber tn = new TallyNumber(test);
	    long exp = 0;
	    assertEquals(msg, exp, tn.getIntValue());
	}
	
	@SpecCheckTest(order=13,nPoints=1)
	@Test
	public void evaluateGroupTest3() {
	    // Zeros inside a group add nothing. Here nine '*' give 45 and eleven '|' give 11, so 45 +
	    // 11 = 56, all in one group because the string has no spaces.
	    String test = "||0*****|*|||||00***|||";
	    String msg = "TallyNumber(\"" + test + "\")"+"  should have int value 56.";
	    TallyNumber tn = new TallyNumber(test);
	    long exp = 56;
	    assertEquals(msg, exp, tn.getIntValue());
	}
	
	@SpecCheckTest(order=14,nPoints=1)
	@Test
	public void evaluateGroupTestInvalid() {
	    // One character outside '0', '|', '*' and space invalidates the whole input. The value
	    // becomes -1 and the string becomes empty, rather than the bad character being skipped.
	    String test = "**x||||";
	    String msg = "TallyNumber(\"" + test + "\")"+"  should have int value -1.";
	    String msg2 = "TallyNumber(\"" + test + "\")"+"  should have empty string as its representation.";
	    TallyNumber tn = new TallyNumber(test);
	    long exp = -1;
	    assertEquals(msg, exp, tn.getIntValue());
	    assertEquals(msg2, "", tn.getStringValue());
	}
	
	@SpecCheckTest(order=15,nPoints=1)
	@Test
	public void evaluateGroupTestInvalid2() {
	    // An empty input is invalid in the same way as a bad character: the value is -1 and the
	    // representation is empty.
	    String test = "";
	    String msg = "TallyNumber constructed with empty string should have int value -1.";
	    String msg2 = "TallyNumber constructed with empty string should have empty string as its representation.";
	    TallyNumber tn = new TallyNumber(test);
	    long exp = -1;
	    assertEquals(msg, exp, tn.getIntValue());
	    assertEquals(msg2, "", tn.getStringValue());
	}
	
	@SpecCheckTest(order=16,nPoints=1)
	@Test
	public void evaluateMultipleGroupTest1(){
		// Groups act as decimal digits, but a group may exceed 9. '**' is 10 and '||' is 2, so 10
		// * 10 + 2 = 102.
		String test = "** ||";
		String msg = "TallyNumber(\"" + test + "\")"+"  should have int value 102.";
		TallyNumber tn =new TallyNumber(test);
		long exp = 102;
		assertEquals(msg, exp, tn.getIntValue());
	}
	
	@SpecCheckTest(order=17,nPoints=1)
	@Test
	public void evaluateMultipleGroupTest2(){
		// Each group is worth 15, 15 and 16, weighted by place: 15 * 100 + 15 * 10 + 16 = 1666.
		// Over-large groups spill into higher places through the arithmetic.
		String test = "*** *** ***|";
		String msg = "TallyNumber(\"" + test + "\")"+"  should have int value 1666.";
		TallyNumber tn =new TallyNumber(test);
		long exp = 1666;
		assertEquals(msg, exp, tn.getIntValue());
	}
	
	@SpecCheckTest(order=18,nPoints=1)
	@Test
	public void evaluateMultipleGroupTest3(){
		// The groups are 5, 0, 6, 0, 7, 1 and 3, and a '0' group holds its decimal place. Read in
		// order they give 5060713.
		String test = "* 0 *| 0 *|| | |||";
		String msg = "TallyNumber(\"" + test + "\")"+"  should have int value 5060713.";
		TallyNumber tn =new TallyNumber(test);
		long exp = 5060713;
		assertEquals(msg, exp, tn.getIntValue());
	}
	
	@SpecCheckTest(order=19,nPoints=2)
	@Test
	public void evaluateMultipleGroupTest4(){
		// The nine groups read 2, 0, 3, 4, 5, 9, 8, 7, 6. The expected value therefore still fits
		// in an int.
		String test = "|| 0 ||| |||| * *|||| *||| *|| *|";
		String msg = "TallyNumber(\"" + test + "\")"+"  should have int value 203459876.";
		TallyNumber tn =new TallyNumber(test);
		long exp = 203459876;
		assertEquals(msg, exp, tn.getIntValue());
	}
	
	@SpecCheckTest(order=20,nPoints=1)
	@Test
	public void evaluateMultipleGroupTestInvalid(){
		// An invalid character in the first group invalidates every group, not just the one that
		// contains it.
		String test = "x** *** ***|";
		String msg = "TallyNumber(\"" + test + "\")"+"  should have int value -1.";
		String msg2 = "TallyNumber(\"" + test + "\")"+"  should have empty string as its representation.";
		TallyNumber tn =new TallyNumber(test);
		long exp = -1;
		assertEquals(msg, exp, tn.getIntValue());
		assertEquals(msg2, "", tn.getStringValue());
	}
	
	
	@SpecCheckTest(order=21,nPoints=1)
	@Test
	public void createGroupTest1(){
		// From an int, each decimal digit becomes one group: a '*' when the digit is 5 or more,
		// then '|' for the rest. So 7 = 5 + 2 gives '*||', and 9 gives '*||||' as the add tests
		// expect.
		int val = 7;
		String result = "*||";
		String msg = "TallyNumber(" + val + ")"+"  should have string value \"" + result + "\".";
		TallyNumber tn = new TallyNumber(val);
		assertEquals(msg, result, tn.getStringValue());
	}
	
	@SpecCheckTest(order=22,nPoints=1)
	@Test
	public void createGroupTest2(){
		// Zero is written as the single group '0', never as an empty string.
		int val = 0;
		String result = "0";
		String msg = "TallyNumber(" + val + ")"+"  should have string value \"" + result + "\".";
		TallyNumber tn = new TallyNumber(val);
		assertEquals(msg, result, tn.getStringValue());
	}
	
	@SpecCheckTest(order=23,nPoints=1)
	@Test
	public void createGroupTest3(){
		// 64 splits into the digits 6 and 4, giving '*|' and '||||' joined by one space.
		int val = 64;
		String result =  "*| ||||";
		String msg = "TallyNumber(" + val + ")"+"  should have string value \"" + result + "\".";
		TallyNumber tn = new TallyNumber(val);
		assertEquals(msg, result, tn.getStringValue());
	}
	
	@SpecCheckTest(order=24,nPoints=1)
	@Test
	public void createGroupTest4(){
		// A zero digit in the middle is written as the group '0', so 708 becomes '*||', '0',
		// '*|||'.
		int val = 708;
		String result = "*|| 0 *|||";
		String msg = "TallyNumber(" + val + ")"+"  should have string value \"" + result + "\".";
		TallyNumber tn = new TallyNumber(val);
		assertEquals(msg, result, tn.getStringValue());
	}
	
	@SpecCheckTest(order=25,nPoints=2)
	@Test
	public void createGroupTest5(){
		// This pairs with evaluateMultipleGroupTest4: the same value and string are expected in
		// both directions, so parsing and writing must agree on them.
		int val = 203459876;
		String result = "|| 0 ||| |||| * *|||| *||| *|| *|";
		String msg = "TallyNumber(" + val + ")"+"  should have string value \"" + result + "\".";
		TallyNumber tn = new TallyNumber(val);
		assertEquals(msg, result, tn.getStringValue());
	}

	@SpecCheckTest(order=26,nPoints=1)
	@Test
	public void createGroupTestInvalid(){
		// A negative int is treated as invalid and gets the same -1 and empty-string state as
		// invalid text.
		int val = -99;
		TallyNumber tn= new TallyNumber(val);
		String msg = "TallyNumber(" + val + ")"+"  should have int value -1.";
		String msg2 = "TallyNumber(" + val + ")"+"  should have empty string as its representation.";
		assertEquals(msg, -1 , tn.getIntValue());
		assertEquals(msg2, "" , tn.getStringValue());
	}
	
	@SpecCheckTest(order=27,nPoints=1)
	@Test
	public void normalizeTest1(){
		// Normalizing carries groups above 9 into the group to the left without changing the
		// value. From the right, 16 gives 6 carry 1, then 15 + 1 gives 6 carry 1, then 15 + 1
		// gives 6 carry 1. The final carry becomes a new leading group '|', so the result is 1, 6,
		// 6, 6.
		String test = "*** *** ***|";
		String result = "| *| *| *|";
		String msg = "TallyNumber(\"" + test + "\")"+"  should have value \"" + result + "\" after normalizing.";
		TallyNumber tn = new TallyNumber(test);
		tn.normalize();
		assertEquals(msg, result, tn.getStringValue());	
	}
	
	@SpecCheckTest(order=28,nPoints=1)
	@Test
	public void normalizeTest2(){
		// The groups are worth 4, 21, 4 and 13, a total of 6153. From the right, 13 gives 3 carry
		// 1, 4 + 1 gives 5, 21 gives 1 carry 2, and 4 + 2 gives 6. Zeros vanish because each digit
		// is rewritten in the '*' then '|' form.
		String test = "|||| **00|** |||| |*|*|";
		String result = "*| | * |||";
		String msg = "TallyNumber(\"" + test + "\")"+"  should have value \"" + result + "\" after normalizing.";
		TallyNumber tn = new TallyNumber(test);
		tn.normalize();
		assertEquals(msg, result, tn.getStringValue());
	}
	
	@SpecCheckTest(order=29,nPoints=1)
	@Test
	public void addTest1(){
		// add changes the receiver's value to the sum and returns nothing, so the result is read
		// back from tn.
		int val1 = 6;
		int val2 = 9;
		String msg = "For t1 = TallyNumber(" + val1 + "), t2 = TallyNumber("+ val2 +"), after t1.add(t2), t1 should have int value 15.";
		TallyNumber tn = new TallyNumber(val1);
		TallyNumber tn2 = new TallyNumber(val2);
		tn.add(tn2);
		assertEquals(msg, 15, tn.getIntValue());
	}
	
	@SpecCheckTest(order=30,nPoints=1)
	@Test
	public void addTestStringResult1(){
		// The sum is stored in normalized form: 15 appears as the digits 1 and 5, not as one group
		// worth 15.
		int val1 = 6;
		int val2 = 9;
		String result = "| *";
		String msg = "For t1 = TallyNumber(" + val1 + "), t2 = TallyNumber("+ val2 +"), after t1.add(t2), t1 should have string value \"" + result + "\".";
		TallyNumber tn = new TallyNumber(val1);
		TallyNumber tn2 = new TallyNumber(val2);
		tn.add(tn2);
		assertEquals(msg, result, tn.getStringValue());
	}
	
	@SpecCheckTest(order=31,nPoints=1)
	@Test
	public void addTestStringResult1a(){
		// The argument to add must keep both its value and its string. Only the receiver changes.
		int val1 = 6;
		int val2 = 9;
		String msg = "For t1 = TallyNumber(" + val1 + "), t2 = TallyNumber("+ val2 +"), after t1.add(t2), t2 should be unchanged.";
		TallyNumber tn = new TallyNumber(val1);
		TallyNumber tn2 = new TallyNumber(val2);
		tn.add(tn2);
		assertEquals(msg, 9, tn2.getIntValue());
		assertEquals(msg, "*||||", tn2.getStringValue());
	}
	
	@SpecCheckTest(order=32,nPoints=1)
	@Test
	public void addTest2(){
		// 42 + 137 = 179 is checked as a plain int value.
		int val1 = 42;
		int val2 = 137;
		String msg = "For t1 = TallyNumber(" + val1 + "), t2 = TallyNumber("+ val2 +"), after t1.add(t2), t1 should have int value 179.";
		TallyNumber tn = new TallyNumber(val1);
		TallyNumber tn2 = new TallyNumber(val2);
		tn.add(tn2);
		assertEquals(msg, 179, tn.getIntValue());
	}
	
	@SpecCheckTest(order=33,nPoints=1)
	@Test
	public void addTestStringResult2(){
		int val1 = 42;
		int val2 = 137;
		// 179 written digit by digit gives 1, 7 and 9, which are '|', '*||' and '*||||'.
		String result = "| *|| *||||";
		String msg = "For t1 = TallyNumber(" + val1 + "), t2 = TallyNumber("+ val2 +"), after t1.add(t2), t1 should have string value \"" + result + "\".";
		TallyNumber tn = new TallyNumber(val1);
		TallyNumber tn2 = new TallyNumber(val2);
		tn.add(tn2);
		assertEquals(msg, result, tn.getStringValue());
	}
	
	@SpecCheckTest(order=34,nPoints=1)
	@Test
	public void combineTest1(){
		// combine neither carries nor renormalizes. It appends each argument group onto the
		// matching receiver group, so two single groups join into one: '||' then '*|*'.
		String s1 = "||";
		String s2 = "*|*";
		String result = "||*|*";
		String msg = "For t1 = TallyNumber(\"" + s1 + "\"), t2 = TallyNumber(\"" + s2 + "\"), after t1.combine(t2), t1 should have string value \"" + result + "\".";
		TallyNumber t1 = new TallyNumber(s1);
		TallyNumber t2 = new TallyNumber(s2);
		t1.combine(t2);
		assertEquals(msg, result, t1.getStringValue());
	}
	
	@SpecCheckTest(order=35,nPoints=1)
	@Test
	public void combineTest1a(){
		String s1 = "||";
		String s2 = "*|*";
		// Joining symbols inside a group adds their worth, so 2 + 11 = 13, the same as the sum in
		// this case.
		String msg = "For t1 = TallyNumber(\"" + s1 + "\"), t2 = TallyNumber(\"" + s2 + "\"), after t1.combine(t2), t1 should have int value 13.";
		TallyNumber t1 = new TallyNumber(s1);
		TallyNumber t2 = new TallyNumber(s2);
		t1.combine(t2);
		assertEquals(msg, 13, t1.getIntValue());
	}
	
	@SpecCheckTest(order=36,nPoints=1)
	@Test
	public void combineTest1b(){
		// combine must leave the argument's string and value untouched. 11 is '*|*' read as 5 + 1
		// + 5.
		String s1 = "||";
		String s2 = "*|*";
		String msg = "For t1 = TallyNumber(\"" + s1 + "\"), t2 = TallyNumber(\"" + s2 + "\"), after t1.combine(t2), t2 should be unchanged.";
		TallyNumber t1 = new TallyNumber(s1);
		TallyNumber t2 = new TallyNumber(s2);
		t1.combine(t2);
		assertEquals(msg, s2,t2.getStringValue());
		assertEquals(msg, 11, t2.getIntValue());
	}
	
	@SpecCheckTest(order=37,nPoints=1)
	@Test
	public void combineTest2(){
		// Groups are paired from the right: '***' with '||||' and '||' with '*'. The receiver's
		// symbols come first in each pair, giving '***||||' and '||*'.
		String s1 = "*** ||";
		String s2 = "|||| *";
		String result = "***|||| ||*";
		String msg = "For t1 = TallyNumber(\"" + s1 + "\"), t2 = TallyNumber(\"" + s2 + "\"), after t1.combine(t2), t1 should have string value \"" + result + "\".";
		TallyNumber t1 = new TallyNumber(s1);
		TallyNumber t2 = new TallyNumber(s2);
		t1.combine(t2);
		assertEquals(msg, result, t1.getStringValue());
	}
	
	@SpecCheckTest(order=38,nPoints=1)
	@Test
	public void combineTest2a(){
		String s1 = "*** ||";
		String s2 = "|||| *";
		// The combined groups are worth 15 + 4 = 19 and 2 + 5 = 7, so 19 * 10 + 7 = 197. A group
		// of 19 is kept unnormalized.
		String msg = "For t1 = TallyNumber(\"" + s1 + "\"), t2 = TallyNumber(\"" + s2 + "\"), after t1.combine(t2), t1 should have int value 197.";
		TallyNumber t1 = new TallyNumber(s1);
		TallyNumber t2 = new TallyNumber(s2);
		t1.combine(t2);
		assertEquals(msg, 197, t1.getIntValue());
	}
	
	@SpecCheckTest(order=39,nPoints=1)
	@Test
	public void combineTest3(){
		// The argument has two more groups than the receiver. Its leading '|' and '**' are kept as
		// they are, and then '|' + '0' and '*' + '||' are joined.
		String s1 = "| *";
		String s2 = "| ** 0 ||";
		String result = "| ** |0 *||";
		String msg = "For t1 = TallyNumber(\"" + s1 + "\"), t2 = TallyNumber(\"" + s2 + "\"), after t1.combine(t2), t1 should have string value \"" + result + "\".";
		TallyNumber t1 = new TallyNumber(s1);
		TallyNumber t2 = new TallyNumber(s2);
		t1.combine(t2);
		assertEquals(msg, result, t1.getStringValue());
	}
	
	@SpecCheckTest(order=40,nPoints=2)
	@Test
	public void combineTest4(){
		// Here the receiver is longer, so its first two groups stay unchanged. The zeros in the
		// joined groups are kept as written rather than trimmed, as in '000' + '0*' giving
		// '0000*'.
		String s1 = "** 0**0 ||* 000 *|*|";
		String s2 = "|0|0 0* |0";
		String result = "** 0**0 ||*|0|0 0000* *|*||0";
		String msg = "For t1 = TallyNumber(\"" + s1 + "\"), t2 = TallyNumber(\"" + s2 + "\"), after t1.combine(t2), t1 should have string value \"" + result + "\".";
		TallyNumber t1 = new TallyNumber(s1);
		TallyNumber t2 = new TallyNumber(s2);
		t1.combine(t2);
		assertEquals(msg, result, t1.getStringValue());
	}
	
	@SpecCheckTest(order=41,nPoints=2)
	@Test
	public void combineTest5(){
		// Values built from ints combine the same way. Only the last three groups change: '*|||' +
		// '*||', '*||' + '0', and '*|' + '*|||'.
		int val1 = 203459876;
		int val2 = 708;
		String result = "|| 0 ||| |||| * *|||| *|||*|| *||0 *|*|||";
		String msg = "For t1 = TallyNumber(" + val1 + "), t2 = TallyNumber(" + val2 + "), after t1.combine(t2), t1 should have string value \"" + result + "\".";
		TallyNumber t1 = new TallyNumber(val1);
		TallyNumber t2 = new TallyNumber(val2);
		t1.combine(t2);
		assertEquals(msg, result, t1.getStringValue());
	}
	
	@SpecCheckTest(order=42,nPoints=2)
	@Test
	public void combineTest6(){
		// These are the same two values in the other order. The result takes the longer argument's
		// leading groups, and each pair now starts with the receiver's symbols, so combine is not
		// symmetric.
		int val1 = 708;
		int val2 = 203459876;
		String result = "|| 0 ||| |||| * *|||| *||*||| 0*|| *|||*|";
		String msg = "For t1 = TallyNumber(" + val1 + "), t2 = TallyNumber(" + val2 + "), after t1.combine(t2), t1 should have string value \"" + result + "\".";
		TallyNumber t1 = new TallyNumber(val1);
		TallyNumber t2 = new TallyNumber(val2);
		t1.combine(t2);
		assertEquals(msg, result, t1.getStringValue());
	}
	

	/*
	 * Boilerplate code for getting modifier differences
	 * between actual and expected
	 */
	
	public static String getModifierDiff(int expected, int actual) {
		// Builds one sentence per modifier whose presence differs between the expected and actual
		// bit masks. If actual has the modifier it says "should not be", otherwise "should be".
		// For example, expected PUBLIC and actual PUBLIC | STATIC gives "It should not be static.
		// ". The abstract bit is not compared, so an ABSTRACT in expected adds no text.
		String msg = "";
		if(Modifier.isStatic(expected) != Modifier.isStatic(actual))
			msg += "It should " + (Modifier.isStatic(actual) ? "not " : "") + "be static. ";
		if(Modifier.isPublic(expected) != Modifier.isPublic(actual))
			msg += "It should " + (Modifier.isPublic(actual) ? "not " : "") + "be public. ";
		if(Modifier.isProtected(expected) != Modifier.isProtected(actual))
			msg += "It should " + (Modifier.isProtected(actual) ? "not " : "") + "be protected. ";
		if(Modifier.isPrivate(expected) != Modifier.isPrivate(actual))
			msg += "It should " + (Modifier.isPrivate(actual) ? "not " : "") + "be private. ";
		if(Modifier.isFinal(expected) != Modifier.isFinal(actual))
			msg += "It should " + (Modifier.isFinal(actual) ? "not " : "") + "be final. ";
		if(Modifier.isInterface(expected) != Modifier.isInterface(actual))
			msg += "It should " + (Modifier.isInterface(actual) ? "not " : "") + "be interface. ";
		return msg;
	}
	
	private static String getTypesList(Class<?>[] types) {
    	// Produces a comma-separated list of canonical type names, each followed by ".class". An
    	// empty array gives an empty string. For example, {String, int} gives
    	// "java.lang.String.class, int.class".
    	String list = "";
		if (types.length > 0) {
		    list += types[0].getCanonicalName() + ".class";
		    for (int i=1; i<types.length; i++) {
		    	list += ", " + types[i].getCanonicalName() + ".class";
		    }
		}
    	return list;
	}
	
	@SpecCheckTest(order=0,nPoints=1,msg="MISSING CLASS")
	@Test
	public void testForClasses() throws Exception {
		// Only checks that the class loads by name. A failure here carries its own message and
		// point value, separate from the signature checks below.
		try {
			Class.forName("mini1.TallyNumber");
		} catch (ClassNotFoundException e) {
			fail("A class by the name of mini1.TallyNumber could not be found. Check case, spelling, and that you created your class in the right package.");
		}
	}
	
	@SpecCheckTest(order=10, nPoints=2,msg="Class does not conform to specification")
	@Test
	public void testMini1TallyNumber() throws Exception {
		try {
			Class<?> cls = Class.forName("mini1.TallyNumber");
			// The class must be public alone, neither final nor abstract.
			assertTrue("The modifiers for class mini1.TallyNumber are not correct. " + SpecChecker.getModifierDiff(Modifier.PUBLIC, cls.getModifiers()), Modifier.PUBLIC == cls.getModifiers());
		} catch (ClassNotFoundException e) {
			fail("A class by the name of mini1.TallyNumber could not be found. Check case, spelling, and that you created your class in the right package.");
		}
		
		// check all declared fields
        LinkedList<Field> actual = new LinkedList<Field>();
		// Collects every declared field, including private and static ones, so that each one can
		// be checked for its access modifier.
		for (Field fld : Class.forName("mini1.TallyNumber").getDeclaredFields()) {
			actual.add(fld);
		}
		for (Field a : actual) {
			// Static fields may be private or protected. Instance fields must be private, and
			// protected is not enough for them.
			if (Modifier.isStatic(a.getModifiers())) {
				assertTrue(String.format("Field mini1.TallyNumber.%1$s is not in the specification. Any static fields you add should be private.", a.getName()),
						Modifier.isPrivate(a.getModifiers()) || Modifier.isProtected(a.getModifiers()));
			} else {
				assertTrue("Instance variables must be private. mini1.TallyNumber." + a.getName() + " is not. ",
					Modifier.isPrivate(a.getModifiers()));
			}
		}
		
		// check the constructor based on its parameter types
		{
			List<Class<?>> exceptions = null;
			List<Class<?>> outlawedExceptions = null;
			Constructor<?> ctor = null;
			try {
				// If the lookup fails, fail throws an AssertionError, so ctor is never null when
				// the modifier check below runs.
				ctor = Class.forName("mini1.TallyNumber").getDeclaredConstructor(new Class[]{String.class});
			} catch (NoSuchMethodException e) {
				fail("You need a constructor in class mini1.TallyNumber taking 1 argument, having type java.lang.String.");
			}
			// The modifier mask must equal PUBLIC exactly, so adding any other modifier to the
			// constructor also fails.
			assertTrue("The modifiers for constructor mini1.TallyNumber(java.lang.String) are not correct. " + SpecChecker.getModifierDiff(Modifier.PUBLIC, ctor.getModifiers()), Modifier.PUBLIC == ctor.getModifiers());
			
			exceptions = Arrays.asList(ctor.getExceptionTypes());
			// check if any exceptions are not allowed
			outlawedExceptions = Arrays.asList(new Class<?>[]{});
			for (Class<?> e : exceptions) {
				assertFalse("The specification requires constructor mini1.TallyNumber(java.lang.String) to handle and not throw " + e.getName() + ".", outlawedExceptions.contains(e));
			}
		}
		
		// check the constructor based on its parameter types
		{
			List<Class<?>> exceptions = null;
			List<Class<?>> outlawedExceptions = null;
			Constructor<?> ctor = null;
			try {
				ctor = Class.forName("mini1.TallyNumber").getDeclaredConstructor(new Class[]{int.class});
			} catch (NoSuchMethodException e) {
				fail("You need a constructor in class mini1.TallyNumber taking 1 argument, having type int.");
			}
			assertTrue("The modifiers for constructor mini1.TallyNumber(int) are not correct. " + SpecChecker.getModifierDiff(Modifier.PUBLIC, ctor.getModifiers()), Modifier.PUBLIC == ctor.getModifiers());
			
			exceptions = Arrays.asList(ctor.getExceptionTypes());
			// check if any exceptions are not allowed
			outlawedExceptions = Arrays.asList(new Class<?>[]{});
			for (Class<?> e : exceptions) {
				assertFalse("The specification requires constructor mini1.TallyNumber(int) to handle and not throw " + e.getName() + ".", outlawedExceptions.contains(e));
			}
		}		
        // Starts from all declared constructors and removes the two specified ones. Whatever
        // remains is treated as extra.
        LinkedList<Constructor<?>> ctors = new LinkedList<Constructor<?>>();
        for (Constructor<?> act: Class.forName("mini1.TallyNumber").getDeclaredConstructors()) {
        	ctors.add(act);
        }
        try {
        	// Removal matches by Constructor equality. A missing constructor is ignored here
        	// because the blocks above have already failed for it.
        	ctors.remove(Class.forName("mini1.TallyNumber").getDeclaredConstructor(new Class[]{String.class}));
        } catch (NoSuchMethodException e) {}
        try {
        	ctors.remove(Class.forName("mini1.TallyNumber").getDeclaredConstructor(new Class[]{int.class}));
        } catch (NoSuchMethodException e) {}
        for (Constructor<?> a : ctors) {
        	// An extra constructor fails only if it is public and takes parameters. A public
        	// no-argument constructor, or any private, protected or package-private one, passes.
        	if (Modifier.isPublic(a.getModifiers()) && a.getParameterTypes().length != 0) {
        		fail(String.format("Constructor %1$s(%2$s) is not in the specification. Any constructors you add should be private (or possibly protected).", a.getName(), getTypesList(a.getParameterTypes()).replaceAll("\\.class\\b", "")));
        	}
        }
		
		// check the add method based on its parameter types
		{
			List<Class<?>> exceptions = null;
			List<Class<?>> outlawedExceptions = null;
			Method m = null;
			
			try {
				// The parameter type is given as the TallyNumber class literal, so the lookup
				// matches only a parameter of exactly that class.
				m = Class.forName("mini1.TallyNumber").getDeclaredMethod("add", new Class[]{TallyNumber.class});
			} catch (NoSuchMethodException e) {
				fail("You need a add method in class mini1.TallyNumber taking 1 argument, having type mini1.TallyNumber.");
			}
			// Void.TYPE is the primitive void class, so any non-void return type fails.
			assertEquals("Your method add(mini1.TallyNumber) in class mini1.TallyNumber has the wrong return type.", Void.TYPE, m.getReturnType());
			// Either plain public or public abstract is accepted.
			assertTrue("The modifiers for method add(mini1.TallyNumber) in class mini1.TallyNumber are not correct. " + SpecChecker.getModifierDiff(Modifier.PUBLIC | Modifier.ABSTRACT, m.getModifiers()), (Modifier.PUBLIC | Modifier.ABSTRACT) == m.getModifiers() || Modifier.PUBLIC == m.getModifiers());
			
			exceptions = Arrays.asList(m.getExceptionTypes());
			// check if any exceptions are not allowed
			outlawedExceptions = Arrays.asList(new Class<?>[]{});
			for (Class<?> e : exceptions) {
				assertFalse("The specification requires method add(mini1.TallyNumber) in class mini1.TallyNumber to handle and not throw " + e.getName() + ".", outlawedExceptions.contains(e));
			}
		}
		// check the combine method based on its parameter types
		{
			List<Class<?>> exceptions = null;
			List<Class<?>> outlawedExceptions = null;
			Method m = null;
			
			try {
				m = Class.forName("mini1.TallyNumber").getDeclaredMethod("combine", new Class[]{TallyNumber.class});
			} catch (NoSuchMethodException e) {
				fail("You need a combine method in class mini1.TallyNumber taking 1 argument, having type mini1.TallyNumber.");
			}
			assertEquals("Your method combine(mini1.TallyNumber) in class mini1.TallyNumber has the wrong return type.", Void.TYPE, m.getReturnType());
			// As with add, the modifiers must be exactly PUBLIC or exactly PUBLIC | ABSTRACT.
			// Static or final added to either form fails.
			assertTrue("The modifiers for method combine(mini1.TallyNumber) in class mini1.TallyNumber are not correct. " + SpecChecker.getModifierDiff(Modifier.PUBLIC | Modifier.ABSTRACT, m.getModifiers()), (Modifier.PUBLIC | Modifier.ABSTRACT) == m.getModifiers() || Modifier.PUBLIC == m.getModifiers());
			
			exceptions = Arrays.asList(m.getExceptionTypes());
			// check if any exceptions are not allowed
			outlawedExceptions = Arrays.asList(new Class<?>[]{});
			for (Class<?> e : exceptions) {
				assertFalse("The specification requires method combine(mini1.TallyNumber) in class mini1.TallyNumber to handle and not throw " + e.getName() + ".", outlawedExceptions.contains(e));
			}
		}
		// check the normalize method based on its parameter types
		{
			List<Class<?>> exceptions = null;
			List<Class<?>> outlawedExceptions = null;
			Method m = null;
			
			try {
				// Called with no parameter types, the lookup finds only the zero-argument overload
				// of normalize.
				m = Class.forName("mini1.TallyNumber").getDeclaredMethod("normalize");
			} catch (NoSuchMethodException e) {
				fail("You need a normalize method in class mini1.TallyNumber taking 0 arguments.");
			}
			assertEquals("Your method normalize() in class mini1.TallyNumber has the wrong return type.", Void.TYPE, m.getReturnType());
			assertTrue("The modifiers for method normalize() in class mini1.TallyNumber are not correct. " + SpecChecker.getModifierDiff(Modifier.PUBLIC | Modifier.ABSTRACT, m.getModifiers()), (Modifier.PUBLIC | Modifier.ABSTRACT) == m.getModifiers() || Modifier.PUBLIC == m.getModifiers());
			
			exceptions = Arrays.asList(m.getExceptionTypes());
			// check if any exceptions are not allowed
			outlawedExceptions = Arrays.asList(new Class<?>[]{});
			for (Class<?> e : exceptions) {
				assertFalse("The specification requires method normalize() in class mini1.TallyNumber to handle and not throw " + e.getName() + ".", outlawedExceptions.contains(e));
			}
		}
		// check the getStringValue method based on its parameter types
		{
			List<Class<?>> exceptions = null;
			List<Class<?>> outlawedExceptions = null;
			Method m = null;
			
			try {
				m = Class.forName("mini1.TallyNumber").getDeclaredMethod("getStringValue");
			} catch (NoSuchMethodException e) {
				fail("You need a getStringValue method in class mini1.TallyNumber taking 0 arguments.");
			}
			// The return type must be exactly String. A subtype or Object does not match.
			assertEquals("Your method getStringValue() in class mini1.TallyNumber has the wrong return type.", String.class, m.getReturnType());
			assertTrue("The modifiers for method getStringValue() in class mini1.TallyNumber are not correct. " + SpecChecker.getModifierDiff(Modifier.PUBLIC | Modifier.ABSTRACT, m.getModifiers()), (Modifier.PUBLIC | Modifier.ABSTRACT) == m.getModifiers() || Modifier.PUBLIC == m.getModifiers());
			
			exceptions = Arrays.asList(m.getExceptionTypes());
			// check if any exceptions are not allowed
			outlawedExceptions = Arrays.asList(new Class<?>[]{});
			for (Class<?> e : exceptions) {
				assertFalse("The specification requires method getStringValue() in class mini1.TallyNumber to handle and not throw " + e.getName() + ".", outlawedExceptions.contains(e));
			}
		}
		// check the getIntValue method based on its parameter types
		{
			List<Class<?>> exceptions = null;
			List<Class<?>> outlawedExceptions = null;
			Method m = null;
			
			try {
				m = Class.forName("mini1.TallyNumber").getDeclaredMethod("getIntValue");
			} catch (NoSuchMethodException e) {
				fail("You need a getIntValue method in class mini1.TallyNumber taking 0 arguments.");
			}
			// Integer.TYPE is the primitive int, so returning the Integer wrapper or long fails.
			assertEquals("Your method getIntValue() in class mini1.TallyNumber has the wrong return type.", Integer.TYPE, m.getReturnType());
			assertTrue("The modifiers for method getIntValue() in class mini1.TallyNumber are not correct. " + SpecChecker.getModifierDiff(Modifier.PUBLIC | Modifier.ABSTRACT, m.getModifiers()), (Modifier.PUBLIC | Modifier.ABSTRACT) == m.getModifiers() || Modifier.PUBLIC == m.getModifiers());
			
			exceptions = Arrays.asList(m.getExceptionTypes());
			// check if any exceptions are not allowed
			outlawedExceptions = Arrays.asList(new Class<?>[]{});
			for (Class<?> e : exceptions) {
				assertFalse("The specification requires method getIntValue() in class mini1.TallyNumber to handle and not throw " + e.getName() + ".", outlawedExceptions.contains(e));
			}
		}
    	// look for methods that aren't in the spec
    	LinkedList<Method> methods = new LinkedList<Method>();
    	// Collects every declared method, so that those left after removing the five specified
    	// ones can be flagged as extra.
    	for (Method mthd : Class.forName("mini1.TallyNumber").getDeclaredMethods()) {
    		methods.add(mthd);
    	}
        {
        	Method m = null;
        	try {
        		m = Class.forName("mini1.TallyNumber").getDeclaredMethod("add", new Class[]{TallyNumber.class});
            	// Removal matches by Method equality, so overloads with other parameter types stay
            	// in the list and are checked below.
            	methods.remove(m);
        	} catch (NoSuchMethodException e) {
        	}
        }
        {
        	Method m = null;
        	try {
        		// A missing method is silently skipped here because its own signature block above
        		// has already failed.
        		m = Class.forName("mini1.TallyNumber").getDeclaredMethod("combine", new Class[]{TallyNumber.class});
            	methods.remove(m);
        	} catch (NoSuchMethodException e) {
        	}
        }
        {
        	Method m = null;
        	try {
        		m = Class.forName("mini1.TallyNumber").getDeclaredMethod("normalize");
            	methods.remove(m);
        	} catch (NoSuchMethodException e) {
        	}
        }
        {
        	Method m = null;
        	try {
        		m = Class.forName("mini1.TallyNumber").getDeclaredMethod("getStringValue");
            	methods.remove(m);
        	} catch (NoSuchMethodException e) {
        	}
        }
        {
        	Method m = null;
        	try {
        		m = Class.forName("mini1.TallyNumber").getDeclaredMethod("getIntValue");
            	methods.remove(m);
        	} catch (NoSuchMethodException e) {
        	}
        }
    	for (Method a : methods) {
    		// Bridge and synthetic methods, private and protected methods, and any method named
    		// main are exempt. A leftover method that is public or package-private fails the test.
    		if (!a.isBridge() && !a.isSynthetic() && !Modifier.isPrivate(a.getModifiers()) && !Modifier.isProtected(a.getModifiers()) && !a.getName().equals("main")) {
    			// The regex strips each ".class" suffix from the list, so the message shows plain
    			// type names such as "java.lang.String, int".
    			fail(String.format("Method mini1.TallyNumber.%1$s(%2$s) is not in the specification. Any methods you add should be private (or possibly protected).", a.getName(), getTypesList(a.getParameterTypes()).replaceAll("\\.class\\b", "")));
    		}
    	}
    	
	}
}
