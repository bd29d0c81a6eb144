/*
 * A field given by one prime: its extension degree is always 1, its characteristic is the stored
 * value, and equality and hashing depend on that value alone.
 */
package polynomial;

import java.math.BigInteger;

public class PrimeField implements Field {

    public final BigInteger prime;

    public PrimeField(BigInteger value){
        prime = value;
    }

    @Override
    public int extensionDegree() {
        return 1;
    }

    @Override
    public BigInteger characteristic() {
        return prime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PrimeField)) return false;
        PrimeField that = (PrimeField) o;
        return prime.equals(that.prime);
    }

    @Override
    public int hashCode(){
        return prime.hashCode();
    }
}
