/*
 * Checks that appendAll adds its four arguments after the builder's existing content, writing null
 * as the text null.
 */
package app.dispatch2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringAppenderTest {

    @Test
    public void appendsFourStringsInOrder() {
        StringBuilder sb = new StringBuilder("<");
        StringAppender.appendAll(sb, "a", "b", null, "d");
        assertEquals("<abnulld", sb.toString());
    }
}
