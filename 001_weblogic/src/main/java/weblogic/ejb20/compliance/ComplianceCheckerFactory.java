package weblogic.ejb20.compliance;

/**
 * Hands out the compliance checker.
 */
public final class ComplianceCheckerFactory {
  private static final ComplianceChecker checker = new ComplianceChecker();

  private ComplianceCheckerFactory() {
  }

  public static ComplianceChecker getComplianceChecker() {
    return checker;
  }
}
