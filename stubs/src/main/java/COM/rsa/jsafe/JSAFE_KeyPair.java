// Stand-in: the outside crypto toolkit's key pair generator. Hands on to the JDK's
// java.security.KeyPairGenerator.
package COM.rsa.jsafe;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.RSAKeyGenParameterSpec;

public class JSAFE_KeyPair {
    private final KeyPairGenerator generator;
    private KeyPair pair;

    private JSAFE_KeyPair(KeyPairGenerator generator) {
        this.generator = generator;
    }

    /** The device ("Java", "Native", ...) is not used: the JDK does the work. */
    public static JSAFE_KeyPair getInstance(String algorithm, String device) throws JSAFE_UnimplementedException {
        try {
            return new JSAFE_KeyPair(KeyPairGenerator.getInstance(algorithm));
        } catch (NoSuchAlgorithmException e) {
            throw new JSAFE_UnimplementedException(algorithm + " is not implemented");
        }
    }

    /** For RSA the parameters are {modulus bits, public exponent}. */
    public void generateInit(Object params, int[] algParams, SecureRandom random)
            throws JSAFE_InvalidParameterException, JSAFE_InvalidUseException {
        if (algParams == null || algParams.length < 2) {
            throw new JSAFE_InvalidParameterException("Expected modulus length and public exponent");
        }
        try {
            generator.initialize(new RSAKeyGenParameterSpec(algParams[0], BigInteger.valueOf(algParams[1])), random);
        } catch (java.security.InvalidAlgorithmParameterException e) {
            throw new JSAFE_InvalidParameterException(e.getMessage());
        }
        pair = null;
    }

    public void generate() throws JSAFE_InvalidUseException {
        try {
            pair = generator.generateKeyPair();
        } catch (IllegalStateException e) {
            throw new JSAFE_InvalidUseException("generateInit was not called");
        }
    }

    public JSAFE_PrivateKey getPrivateKey() throws JSAFE_InvalidUseException {
        if (pair == null) {
            throw new JSAFE_InvalidUseException("No key pair generated");
        }
        return new JSAFE_PrivateKey(pair.getPrivate());
    }
}
