package weblogic.transaction.internal;

import javax.transaction.xa.XAException;

import weblogic.management.ManagementException;

/**
 * Run-time counts of one transaction resource.
 */
class TransactionResourceRuntimeImpl {

  private final String name;
  private long committed;
  private long failed;

  TransactionResourceRuntimeImpl(String name) throws ManagementException {
    this.name = name;
  }

  synchronized void tallyCompletion(ServerResourceInfo sri, XAException outcome) {
    if (outcome == null) committed++; else failed++;
  }

  synchronized long getTransactionCommittedTotalCount() {
    return committed;
  }

  synchronized long getTransactionFailedTotalCount() {
    return failed;
  }

  void unregister() throws ManagementException {
  }

  public String toString() {
    return "TransactionResourceRuntime[" + name + "]";
  }
}
