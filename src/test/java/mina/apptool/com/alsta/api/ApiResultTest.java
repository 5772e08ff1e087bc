/*
 * Checks that setCodeText decides the status by itself: after setBody has set it to 1, only "1"
 * and "true" leave it at 1.
 */
package mina.apptool.com.alsta.api;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ApiResultTest {
    private static int statusFor(String codeText) {
        ApiResult result = new ApiResult();
        // setBody sets status 1 first, so each 0 result shows setCodeText overwrote it.
        result.setBody("{}");
        result.setCodeText(codeText);
        return result.getStatus();
    }

    @Test
    public void onlyOneOrTrueIsSuccess() {
        assertEquals(1, statusFor("1"));
        assertEquals(1, statusFor("true"));
        assertEquals(0, statusFor("0"));
        assertEquals(0, statusFor("false"));
        assertEquals(0, statusFor("null"));
    }
}
