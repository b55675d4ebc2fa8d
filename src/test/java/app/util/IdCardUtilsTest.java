/*
 * Checks that IdCardUtils.isValid accepts only well-formed 18-character ID numbers.
 */
package app.util;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IdCardUtilsTest {

    /** Rule: 18 characters, a real past birth date and the MOD 11-2 check digit. */
    @Test
    public void checksLengthDateAndCheckDigit() {
        // The weighted sum of the first 17 digits is 167, and 167 mod 11 is 2, which MOD 11-2 maps
        // to X; a lower-case x is accepted too.
        assertTrue(IdCardUtils.isValid("11010519491231002X"));
        assertTrue(IdCardUtils.isValid("11010519491231002x"));
        // The same number ending in 1 fails only the check digit.
        assertFalse(IdCardUtils.isValid("110105194912310021"));
        // The day 30 in month 02 is not a real date.
        assertFalse(IdCardUtils.isValid("110105194902300020"));
        // Birth year 2099 is in the future.
        assertFalse(IdCardUtils.isValid("110105209901010020"));
        assertFalse(IdCardUtils.isValid("11010519491231002"));
        assertFalse(IdCardUtils.isValid("1101051949123100201"));
    }
}
