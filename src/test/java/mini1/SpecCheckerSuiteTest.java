package mini1;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * Runs SpecChecker's checks as Maven's tests of TallyNumber.
 */
@RunWith(Suite.class)
@Suite.SuiteClasses(SpecChecker.class)
public class SpecCheckerSuiteTest {
}
