/*
 * Negative sentinel operation codes for unset, unused, dynamic or CORBA object operations, plus an
 * offset.
 */
package weblogic.rmi.internal;

public interface OperationConstants {
    int UNINITIALIZED = -1;
    int NOT_USED = -2;
    int DYNAMIC_REQUEST = -3;
    int CORBA_OBJECT_IS_A = -4;
    int CORBA_OBJECT_NOT_EXIST = -5;
    int CORBA_OBJECT_GET_INTERFACE = -6;
    int FUTURE_OFFSET = -100;
}
