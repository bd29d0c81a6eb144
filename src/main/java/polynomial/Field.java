package polynomial;

import java.math.BigInteger;

/**
 * A finite field described by its characteristic and its degree over the prime field.
 */
public interface Field {
    /**
     * Get the degree of the field extension.
     * That is, the minimum d such that this field can be represented as a (Z/pZ)[X]/f where deg(f)=d.
     */
    int extensionDegree();

    /**
     * Get the characteristic of this field.
     */
    BigInteger characteristic();
}
