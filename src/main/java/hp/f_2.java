/*
 * Wraps a curve field element so that its value can be read as a number.
 */
package hp;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECFieldElement;

/**
 * A coordinate of a curve point; hands on to Bouncy Castle's ECFieldElement.
 */
public class f_2 {
    public final ECFieldElement element;

    public f_2(ECFieldElement element) {
        this.element = element;
    }

    /**
     * Gives the element's value as a non-negative BigInteger, ready to compare or reduce.
     */
    public BigInteger t() {
        return element.toBigInteger();
    }
}
