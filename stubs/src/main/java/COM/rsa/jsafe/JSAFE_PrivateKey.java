// Stand-in: the outside crypto toolkit's private key. Wraps a JDK java.security.PrivateKey.
package COM.rsa.jsafe;

import java.math.BigInteger;
import java.security.PrivateKey;
import java.security.interfaces.RSAPrivateCrtKey;

public class JSAFE_PrivateKey {
    private final PrivateKey key;

    JSAFE_PrivateKey(PrivateKey key) {
        this.key = key;
    }

    /**
     * "RSAPrivateKeyCRT": modulus, public exponent, private exponent, prime p, prime q,
     * exponent mod p-1, exponent mod q-1, CRT coefficient, each unsigned big-endian.
     */
    public byte[][] getKeyData(String format) throws JSAFE_UnimplementedException {
        if (!"RSAPrivateKeyCRT".equals(format) || !(key instanceof RSAPrivateCrtKey)) {
            throw new JSAFE_UnimplementedException("Key data format " + format + " is not implemented");
        }
        RSAPrivateCrtKey k = (RSAPrivateCrtKey) key;
        BigInteger[] parts = { k.getModulus(), k.getPublicExponent(), k.getPrivateExponent(),
                k.getPrimeP(), k.getPrimeQ(), k.getPrimeExponentP(), k.getPrimeExponentQ(),
                k.getCrtCoefficient() };
        byte[][] data = new byte[parts.length][];
        for (int i = 0; i < parts.length; i++) {
            byte[] b = parts[i].toByteArray();
            if (b.length > 1 && b[0] == 0) {
                byte[] t = new byte[b.length - 1];
                System.arraycopy(b, 1, t, 0, t.length);
                b = t;
            }
            data[i] = b;
        }
        return data;
    }
}
