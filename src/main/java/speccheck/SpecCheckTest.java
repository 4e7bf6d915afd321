package speccheck;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a graded check. SpecCheck runs the marked methods in ascending order; a passed check
 * earns nPoints, and a failed one is reported with msg, where given, before its failure message.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SpecCheckTest {
	/**
	 * Checks run in ascending order; equal values give no set order among them.
	 */
	int order();

	/**
	 * Earned whole on a pass, none on a failure.
	 */
	int nPoints();

	String msg() default "";
}
