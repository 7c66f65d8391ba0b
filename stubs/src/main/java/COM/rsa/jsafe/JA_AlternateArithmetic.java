// Stand-in: the outside crypto toolkit's hook for a plug-in integer arithmetic class.
package COM.rsa.jsafe;

public interface JA_AlternateArithmetic {
    void setArithmetic(Class arithmetic) throws Exception;
}
