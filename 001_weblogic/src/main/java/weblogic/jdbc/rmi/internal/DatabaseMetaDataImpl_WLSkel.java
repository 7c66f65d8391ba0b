/*
 * Dispatches remote calls on a metadata object by turning a numeric method id into one call on the
 * server-side implementation. invoke takes the target from the ServerReference and reads any
 * arguments from the inbound request in the exact order the case expects. It then calls the
 * matching method, passes both request and response to BasicServerAdapter.associateTxContext,
 * writes the single result into the outbound response and returns that response. Ids 0 to 88
 * return a boolean, 89 to 106 a String, 107 to 129 an int, 130 a Connection and 131 to 148 a
 * ResultSet; any other id is rejected. The Class objects that object reads and writes need are
 * resolved once through classForName and kept in shared static fields.
 */
package weblogic.jdbc.rmi.internal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import weblogic.rmi.internal.BasicServerAdapter;
import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Every field of this final Skeleton subclass is static, so each call to invoke works only on its
 * parameters, its locals and the shared Class caches declared near the end of the class.
 */
public final class DatabaseMetaDataImpl_WLSkel extends Skeleton {
  private final static boolean verbose_methods = false;
  
  /**
   * The dispatch template version. get_weblogic_template_version returns the same value 4 as a
   * separate literal, so changing one without the other makes the two disagree.
   */
  static final int WEBLOGIC_TEMPLATE_VERSION = 4;
  /**
   * Overrides the Skeleton hook by returning the literal 4 rather than reading
   * WEBLOGIC_TEMPLATE_VERSION, so the constant and this method must be kept equal by hand.
   */
  protected final int get_weblogic_template_version() {
	return 4;
  }

  /**
   * Runs one remote call. method picks the case, ref supplies the target object, in carries the
   * arguments and out receives the result; the same out is returned once the result is written.
   * Each case fetches its streams, reads its arguments, calls the target, calls associateTxContext
   * and writes the result, in that order. An exception thrown by the target therefore skips both
   * the association and the write and leaves invoke unwrapped, since nothing here catches it.
   */
  public OutboundResponse invoke(ServerReference ref, int method, InboundRequest in, OutboundResponse out) throws Throwable {
    DataInput dataInput; // read from input
    DataOutput dataOutput; // write to output
    // Both output locals are filled from out.getMsgOutput(). The assignment to a DataOutput local
    // compiles only because MsgOutput is a DataOutput, so primitive results go through dataOutput
    // and object results through msgOutput on the same stream.
    MsgOutput msgOutput; // write objects to output
    // As with output, in.getMsgInput() can be stored in the DataInput local, so int-only cases
    // read through dataInput while cases with object arguments read both objects and primitives
    // through msgInput.
    MsgInput msgInput; // read objects from input
    // The switch value is the id sent with the request. Ids are dense from 0 to 148, every case
    // ends in break and none falls through, so the id alone decides which target method runs.
    // Within each result group the ids follow the method names in character-code order, with
    // uppercase sorting first; getURL is 105 and getUserName 106.
    switch(method) {
      // Id 0 takes no arguments, so the request body is never read. The reply is one boolean,
      // which DataOutput.writeBoolean encodes as a single byte, 1 for true and 0 for false.
      case 0: {
        // allProceduresAreCallable()
        dataOutput = out.getMsgOutput();
        // The target is whatever object ref holds, cast to the DatabaseMetaData type of this
        // package. If it is some other type, the cast throws ClassCastException, which no catch in
        // this case handles.
        boolean allProceduresAreCallable= ((DatabaseMetaData)ref.getImplementation()).allProceduresAreCallable();
        // Runs only after the target has returned normally and before anything is written, so a
        // target that throws leaves out untouched by this case.
        BasicServerAdapter.associateTxContext(in, out);
        try {
          // The result is stored in a local before the association step, so the write only
          // serialises a value that has already been computed.
          dataOutput.writeBoolean(allProceduresAreCallable);
        } catch (IOException e) {
          // An IOException while writing is wrapped as MarshalException with the original
          // exception kept as its cause, so the caller sees a marshalling failure rather than a
          // bare stream error.
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // Same shape as id 0: no arguments and a one-byte boolean reply.
      case 1: {
        // allTablesAreSelectable()
        dataOutput = out.getMsgOutput();
        // The implementation is fetched from ref again on every call; this class keeps no copy of
        // it and no earlier result.
        boolean allTablesAreSelectable= ((DatabaseMetaData)ref.getImplementation()).allTablesAreSelectable();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(allTablesAreSelectable);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // Another argument-free boolean query. Nothing is read from in, and in is passed only to
      // associateTxContext.
      case 2: {
        // dataDefinitionCausesTransactionCommit()
        dataOutput = out.getMsgOutput();
        boolean dataDefinitionCausesTransactionCommit= ((DatabaseMetaData)ref.getImplementation()).dataDefinitionCausesTransactionCommit();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(dataDefinitionCausesTransactionCommit);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; the reply is the single boolean returned by the target.
      case 3: {
        // dataDefinitionIgnoredInTransactions()
        dataOutput = out.getMsgOutput();
        boolean dataDefinitionIgnoredInTransactions= ((DatabaseMetaData)ref.getImplementation()).dataDefinitionIgnoredInTransactions();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(dataDefinitionIgnoredInTransactions);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // First boolean case that takes an argument. One int is read before the call, so the caller
      // must have written exactly that int, and a stream that ends early fails the read.
      case 4: {
        // deletesAreDetected(int)
        dataOutput = out.getMsgOutput();
        // The input stream is fetched only in cases that take arguments; argument-free cases touch
        // in only when they pass it to associateTxContext.
        dataInput = in.getMsgInput();
        int type;
        try {
          // readInt consumes four bytes and joins them high byte first. For example, the bytes 00
          // 00 00 03 give type = 3.
          type = dataInput.readInt();
        } catch (java.io.IOException e) {
          // A failed argument read is reported as UnmarshalException with the IOException as its
          // cause, and the target method is not reached.
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        // The int goes to the target as received; this case checks no range, so any validation of
        // type is up to the target.
        boolean deletesAreDetected= ((DatabaseMetaData)ref.getImplementation()).deletesAreDetected(type);
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(deletesAreDetected);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // Takes no argument even though its neighbours 4 and 6 do; reading an int here would consume
      // bytes the request does not carry for this id.
      case 5: {
        // doesMaxRowSizeIncludeBlobs()
        dataOutput = out.getMsgOutput();
        // The reply holds only this boolean, so a change to the target's return type would require
        // changing both this local and the writeBoolean call below.
        boolean doesMaxRowSizeIncludeBlobs= ((DatabaseMetaData)ref.getImplementation()).doesMaxRowSizeIncludeBlobs();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(doesMaxRowSizeIncludeBlobs);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // Mirrors id 4: one int named type is read first, then a boolean is returned.
      case 6: {
        // insertsAreDetected(int)
        dataOutput = out.getMsgOutput();
        dataInput = in.getMsgInput();
        int type;
        try {
          // As in id 4, exactly four bytes are consumed; any extra bytes in the request are left
          // unread by this case.
          type = dataInput.readInt();
        } catch (java.io.IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        boolean insertsAreDetected= ((DatabaseMetaData)ref.getImplementation()).insertsAreDetected(type);
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(insertsAreDetected);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 7: {
        // isCatalogAtStart()
        dataOutput = out.getMsgOutput();
        boolean isCatalogAtStart= ((DatabaseMetaData)ref.getImplementation()).isCatalogAtStart();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(isCatalogAtStart);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; the boolean written below is the whole reply payload.
      case 8: {
        // isReadOnly()
        dataOutput = out.getMsgOutput();
        boolean isReadOnly= ((DatabaseMetaData)ref.getImplementation()).isReadOnly();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(isReadOnly);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // Argument-free boolean query with the same fetch, call, associate and write order as id 0.
      case 9: {
        // nullPlusNonNullIsNull()
        dataOutput = out.getMsgOutput();
        boolean nullPlusNonNullIsNull= ((DatabaseMetaData)ref.getImplementation()).nullPlusNonNullIsNull();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(nullPlusNonNullIsNull);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // Ids 10 to 13 are four argument-free boolean queries with identical structure; they differ
      // only in the target method.
      case 10: {
        // nullsAreSortedAtEnd()
        dataOutput = out.getMsgOutput();
        boolean nullsAreSortedAtEnd= ((DatabaseMetaData)ref.getImplementation()).nullsAreSortedAtEnd();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(nullsAreSortedAtEnd);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 11: {
        // nullsAreSortedAtStart()
        dataOutput = out.getMsgOutput();
        boolean nullsAreSortedAtStart= ((DatabaseMetaData)ref.getImplementation()).nullsAreSortedAtStart();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(nullsAreSortedAtStart);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 12: {
        // nullsAreSortedHigh()
        dataOutput = out.getMsgOutput();
        boolean nullsAreSortedHigh= ((DatabaseMetaData)ref.getImplementation()).nullsAreSortedHigh();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(nullsAreSortedHigh);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // Last of the argument-free run before ids 14 to 19, which each read an int.
      case 13: {
        // nullsAreSortedLow()
        dataOutput = out.getMsgOutput();
        boolean nullsAreSortedLow= ((DatabaseMetaData)ref.getImplementation()).nullsAreSortedLow();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(nullsAreSortedLow);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // Ids 14 to 19 each read a single int named type before the call; only the target method
      // differs.
      case 14: {
        // othersDeletesAreVisible(int)
        dataOutput = out.getMsgOutput();
        dataInput = in.getMsgInput();
        int type;
        try {
          // A stream that ends before four bytes are available makes readInt throw an IOException,
          // which the catch below converts to UnmarshalException.
          type = dataInput.readInt();
        } catch (java.io.IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        boolean othersDeletesAreVisible= ((DatabaseMetaData)ref.getImplementation()).othersDeletesAreVisible(type);
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(othersDeletesAreVisible);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // One int argument, boolean reply; same layout as id 14.
      case 15: {
        // othersInsertsAreVisible(int)
        dataOutput = out.getMsgOutput();
        dataInput = in.getMsgInput();
        int type;
        try {
          type = dataInput.readInt();
        } catch (java.io.IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        boolean othersInsertsAreVisible= ((DatabaseMetaData)ref.getImplementation()).othersInsertsAreVisible(type);
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(othersInsertsAreVisible);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // One int argument, boolean reply; same layout as id 14.
      case 16: {
        // othersUpdatesAreVisible(int)
        dataOutput = out.getMsgOutput();
        dataInput = in.getMsgInput();
        int type;
        try {
          type = dataInput.readInt();
        } catch (java.io.IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        boolean othersUpdatesAreVisible= ((DatabaseMetaData)ref.getImplementation()).othersUpdatesAreVisible(type);
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(othersUpdatesAreVisible);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // One int argument, boolean reply; same layout as id 14.
      case 17: {
        // ownDeletesAreVisible(int)
        dataOutput = out.getMsgOutput();
        dataInput = in.getMsgInput();
        int type;
        try {
          type = dataInput.readInt();
        } catch (java.io.IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        boolean ownDeletesAreVisible= ((DatabaseMetaData)ref.getImplementation()).ownDeletesAreVisible(type);
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(ownDeletesAreVisible);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // One int argument, boolean reply; same layout as id 14.
      case 18: {
        // ownInsertsAreVisible(int)
        dataOutput = out.getMsgOutput();
        dataInput = in.getMsgInput();
        int type;
        try {
          type = dataInput.readInt();
        } catch (java.io.IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        boolean ownInsertsAreVisible= ((DatabaseMetaData)ref.getImplementation()).ownInsertsAreVisible(type);
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(ownInsertsAreVisible);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // Last of the six one-int boolean queries in this run; id 20 returns to the argument-free
      // form.
      case 19: {
        // ownUpdatesAreVisible(int)
        dataOutput = out.getMsgOutput();
        dataInput = in.getMsgInput();
        int type;
        try {
          type = dataInput.readInt();
        } catch (java.io.IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        boolean ownUpdatesAreVisible= ((DatabaseMetaData)ref.getImplementation()).ownUpdatesAreVisible(type);
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(ownUpdatesAreVisible);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // Ids 20 to 25 are argument-free boolean queries; nothing is read from in.
      case 20: {
        // storesLowerCaseIdentifiers()
        dataOutput = out.getMsgOutput();
        boolean storesLowerCaseIdentifiers= ((DatabaseMetaData)ref.getImplementation()).storesLowerCaseIdentifiers();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(storesLowerCaseIdentifiers);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 21: {
        // storesLowerCaseQuotedIdentifiers()
        dataOutput = out.getMsgOutput();
        boolean storesLowerCaseQuotedIdentifiers= ((DatabaseMetaData)ref.getImplementation()).storesLowerCaseQuotedIdentifiers();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(storesLowerCaseQuotedIdentifiers);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 22: {
        // storesMixedCaseIdentifiers()
        dataOutput = out.getMsgOutput();
        boolean storesMixedCaseIdentifiers= ((DatabaseMetaData)ref.getImplementation()).storesMixedCaseIdentifiers();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(storesMixedCaseIdentifiers);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 23: {
        // storesMixedCaseQuotedIdentifiers()
        dataOutput = out.getMsgOutput();
        boolean storesMixedCaseQuotedIdentifiers= ((DatabaseMetaData)ref.getImplementation()).storesMixedCaseQuotedIdentifiers();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(storesMixedCaseQuotedIdentifiers);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 24: {
        // storesUpperCaseIdentifiers()
        dataOutput = out.getMsgOutput();
        boolean storesUpperCaseIdentifiers= ((DatabaseMetaData)ref.getImplementation()).storesUpperCaseIdentifiers();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(storesUpperCaseIdentifiers);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 25: {
        // storesUpperCaseQuotedIdentifiers()
        dataOutput = out.getMsgOutput();
        boolean storesUpperCaseQuotedIdentifiers= ((DatabaseMetaData)ref.getImplementation()).storesUpperCaseQuotedIdentifiers();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(storesUpperCaseQuotedIdentifiers);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // Ids 26 to 28 take no arguments; each is its own id, so they are told apart on the wire
      // only by the number.
      case 26: {
        // supportsANSI92EntryLevelSQL()
        dataOutput = out.getMsgOutput();
        boolean supportsANSI92EntryLevelSQL= ((DatabaseMetaData)ref.getImplementation()).supportsANSI92EntryLevelSQL();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsANSI92EntryLevelSQL);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 27: {
        // supportsANSI92FullSQL()
        dataOutput = out.getMsgOutput();
        boolean supportsANSI92FullSQL= ((DatabaseMetaData)ref.getImplementation()).supportsANSI92FullSQL();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsANSI92FullSQL);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 28: {
        // supportsANSI92IntermediateSQL()
        dataOutput = out.getMsgOutput();
        boolean supportsANSI92IntermediateSQL= ((DatabaseMetaData)ref.getImplementation()).supportsANSI92IntermediateSQL();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsANSI92IntermediateSQL);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 29: {
        // supportsAlterTableWithAddColumn()
        dataOutput = out.getMsgOutput();
        boolean supportsAlterTableWithAddColumn= ((DatabaseMetaData)ref.getImplementation()).supportsAlterTableWithAddColumn();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsAlterTableWithAddColumn);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 30: {
        // supportsAlterTableWithDropColumn()
        dataOutput = out.getMsgOutput();
        boolean supportsAlterTableWithDropColumn= ((DatabaseMetaData)ref.getImplementation()).supportsAlterTableWithDropColumn();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsAlterTableWithDropColumn);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 31: {
        // supportsBatchUpdates()
        dataOutput = out.getMsgOutput();
        boolean supportsBatchUpdates= ((DatabaseMetaData)ref.getImplementation()).supportsBatchUpdates();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsBatchUpdates);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // Ids 32 to 36 are argument-free boolean queries of identical structure.
      case 32: {
        // supportsCatalogsInDataManipulation()
        dataOutput = out.getMsgOutput();
        boolean supportsCatalogsInDataManipulation= ((DatabaseMetaData)ref.getImplementation()).supportsCatalogsInDataManipulation();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsCatalogsInDataManipulation);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 33: {
        // supportsCatalogsInIndexDefinitions()
        dataOutput = out.getMsgOutput();
        boolean supportsCatalogsInIndexDefinitions= ((DatabaseMetaData)ref.getImplementation()).supportsCatalogsInIndexDefinitions();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsCatalogsInIndexDefinitions);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 34: {
        // supportsCatalogsInPrivilegeDefinitions()
        dataOutput = out.getMsgOutput();
        boolean supportsCatalogsInPrivilegeDefinitions= ((DatabaseMetaData)ref.getImplementation()).supportsCatalogsInPrivilegeDefinitions();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsCatalogsInPrivilegeDefinitions);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 35: {
        // supportsCatalogsInProcedureCalls()
        dataOutput = out.getMsgOutput();
        boolean supportsCatalogsInProcedureCalls= ((DatabaseMetaData)ref.getImplementation()).supportsCatalogsInProcedureCalls();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsCatalogsInProcedureCalls);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 36: {
        // supportsCatalogsInTableDefinitions()
        dataOutput = out.getMsgOutput();
        boolean supportsCatalogsInTableDefinitions= ((DatabaseMetaData)ref.getImplementation()).supportsCatalogsInTableDefinitions();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsCatalogsInTableDefinitions);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 37: {
        // supportsColumnAliasing()
        dataOutput = out.getMsgOutput();
        boolean supportsColumnAliasing= ((DatabaseMetaData)ref.getImplementation()).supportsColumnAliasing();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsColumnAliasing);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // Two int arguments are read in declared order, fromType then toType. A caller that writes 4
      // then 12 gets supportsConvert(4, 12); writing them the other way round swaps the arguments
      // with no error raised.
      case 38: {
        // supportsConvert(int, int)
        dataOutput = out.getMsgOutput();
        dataInput = in.getMsgInput();
        int fromType;
        int toType;
        try {
          fromType = dataInput.readInt();
          // If the stream ends after the first int, this second read fails and the whole call
          // becomes UnmarshalException, even though fromType was already read.
          toType = dataInput.readInt();
        } catch (java.io.IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        // This is the two-argument overload; the argument-free supportsConvert is reached only
        // through id 39.
        boolean supportsConvert= ((DatabaseMetaData)ref.getImplementation()).supportsConvert(fromType, toType);
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsConvert);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // The argument-free supportsConvert overload has its own id, 39, separate from the two-int
      // form at 38; the two overloads are told apart only by the id.
      case 39: {
        // supportsConvert()
        dataOutput = out.getMsgOutput();
        boolean supportsConvert= ((DatabaseMetaData)ref.getImplementation()).supportsConvert();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsConvert);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 40: {
        // supportsCoreSQLGrammar()
        dataOutput = out.getMsgOutput();
        boolean supportsCoreSQLGrammar= ((DatabaseMetaData)ref.getImplementation()).supportsCoreSQLGrammar();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsCoreSQLGrammar);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 41: {
        // supportsCorrelatedSubqueries()
        dataOutput = out.getMsgOutput();
        boolean supportsCorrelatedSubqueries= ((DatabaseMetaData)ref.getImplementation()).supportsCorrelatedSubqueries();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsCorrelatedSubqueries);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 42: {
        // supportsDataDefinitionAndDataManipulationTransactions()
        dataOutput = out.getMsgOutput();
        boolean supportsDataDefinitionAndDataManipulationTransactions= ((DatabaseMetaData)ref.getImplementation()).supportsDataDefinitionAndDataManipulationTransactions();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsDataDefinitionAndDataManipulationTransactions);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 43: {
        // supportsDataManipulationTransactionsOnly()
        dataOutput = out.getMsgOutput();
        boolean supportsDataManipulationTransactionsOnly= ((DatabaseMetaData)ref.getImplementation()).supportsDataManipulationTransactionsOnly();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsDataManipulationTransactionsOnly);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 44: {
        // supportsDifferentTableCorrelationNames()
        dataOutput = out.getMsgOutput();
        boolean supportsDifferentTableCorrelationNames= ((DatabaseMetaData)ref.getImplementation()).supportsDifferentTableCorrelationNames();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsDifferentTableCorrelationNames);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 45: {
        // supportsExpressionsInOrderBy()
        dataOutput = out.getMsgOutput();
        boolean supportsExpressionsInOrderBy= ((DatabaseMetaData)ref.getImplementation()).supportsExpressionsInOrderBy();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsExpressionsInOrderBy);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 46: {
        // supportsExtendedSQLGrammar()
        dataOutput = out.getMsgOutput();
        boolean supportsExtendedSQLGrammar= ((DatabaseMetaData)ref.getImplementation()).supportsExtendedSQLGrammar();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsExtendedSQLGrammar);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 47: {
        // supportsFullOuterJoins()
        dataOutput = out.getMsgOutput();
        boolean supportsFullOuterJoins= ((DatabaseMetaData)ref.getImplementation()).supportsFullOuterJoins();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsFullOuterJoins);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // Ids 48 to 50 are three argument-free boolean queries.
      case 48: {
        // supportsGroupBy()
        dataOutput = out.getMsgOutput();
        boolean supportsGroupBy= ((DatabaseMetaData)ref.getImplementation()).supportsGroupBy();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsGroupBy);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 49: {
        // supportsGroupByBeyondSelect()
        dataOutput = out.getMsgOutput();
        boolean supportsGroupByBeyondSelect= ((DatabaseMetaData)ref.getImplementation()).supportsGroupByBeyondSelect();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsGroupByBeyondSelect);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 50: {
        // supportsGroupByUnrelated()
        dataOutput = out.getMsgOutput();
        boolean supportsGroupByUnrelated= ((DatabaseMetaData)ref.getImplementation()).supportsGroupByUnrelated();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsGroupByUnrelated);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 51: {
        // supportsIntegrityEnhancementFacility()
        dataOutput = out.getMsgOutput();
        boolean supportsIntegrityEnhancementFacility= ((DatabaseMetaData)ref.getImplementation()).supportsIntegrityEnhancementFacility();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsIntegrityEnhancementFacility);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 52: {
        // supportsLikeEscapeClause()
        dataOutput = out.getMsgOutput();
        boolean supportsLikeEscapeClause= ((DatabaseMetaData)ref.getImplementation()).supportsLikeEscapeClause();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsLikeEscapeClause);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 53: {
        // supportsLimitedOuterJoins()
        dataOutput = out.getMsgOutput();
        boolean supportsLimitedOuterJoins= ((DatabaseMetaData)ref.getImplementation()).supportsLimitedOuterJoins();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsLimitedOuterJoins);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 54: {
        // supportsMinimumSQLGrammar()
        dataOutput = out.getMsgOutput();
        boolean supportsMinimumSQLGrammar= ((DatabaseMetaData)ref.getImplementation()).supportsMinimumSQLGrammar();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsMinimumSQLGrammar);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 55: {
        // supportsMixedCaseIdentifiers()
        dataOutput = out.getMsgOutput();
        boolean supportsMixedCaseIdentifiers= ((DatabaseMetaData)ref.getImplementation()).supportsMixedCaseIdentifiers();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsMixedCaseIdentifiers);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 56: {
        // supportsMixedCaseQuotedIdentifiers()
        dataOutput = out.getMsgOutput();
        boolean supportsMixedCaseQuotedIdentifiers= ((DatabaseMetaData)ref.getImplementation()).supportsMixedCaseQuotedIdentifiers();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsMixedCaseQuotedIdentifiers);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 57: {
        // supportsMultipleResultSets()
        dataOutput = out.getMsgOutput();
        boolean supportsMultipleResultSets= ((DatabaseMetaData)ref.getImplementation()).supportsMultipleResultSets();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsMultipleResultSets);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 58: {
        // supportsMultipleTransactions()
        dataOutput = out.getMsgOutput();
        boolean supportsMultipleTransactions= ((DatabaseMetaData)ref.getImplementation()).supportsMultipleTransactions();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsMultipleTransactions);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 59: {
        // supportsNonNullableColumns()
        dataOutput = out.getMsgOutput();
        boolean supportsNonNullableColumns= ((DatabaseMetaData)ref.getImplementation()).supportsNonNullableColumns();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsNonNullableColumns);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // Ids 60 to 63 are four argument-free boolean queries.
      case 60: {
        // supportsOpenCursorsAcrossCommit()
        dataOutput = out.getMsgOutput();
        boolean supportsOpenCursorsAcrossCommit= ((DatabaseMetaData)ref.getImplementation()).supportsOpenCursorsAcrossCommit();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsOpenCursorsAcrossCommit);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 61: {
        // supportsOpenCursorsAcrossRollback()
        dataOutput = out.getMsgOutput();
        boolean supportsOpenCursorsAcrossRollback= ((DatabaseMetaData)ref.getImplementation()).supportsOpenCursorsAcrossRollback();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsOpenCursorsAcrossRollback);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 62: {
        // supportsOpenStatementsAcrossCommit()
        dataOutput = out.getMsgOutput();
        boolean supportsOpenStatementsAcrossCommit= ((DatabaseMetaData)ref.getImplementation()).supportsOpenStatementsAcrossCommit();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsOpenStatementsAcrossCommit);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 63: {
        // supportsOpenStatementsAcrossRollback()
        dataOutput = out.getMsgOutput();
        boolean supportsOpenStatementsAcrossRollback= ((DatabaseMetaData)ref.getImplementation()).supportsOpenStatementsAcrossRollback();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsOpenStatementsAcrossRollback);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 64: {
        // supportsOrderByUnrelated()
        dataOutput = out.getMsgOutput();
        boolean supportsOrderByUnrelated= ((DatabaseMetaData)ref.getImplementation()).supportsOrderByUnrelated();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsOrderByUnrelated);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 65: {
        // supportsOuterJoins()
        dataOutput = out.getMsgOutput();
        boolean supportsOuterJoins= ((DatabaseMetaData)ref.getImplementation()).supportsOuterJoins();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsOuterJoins);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 66: {
        // supportsPositionedDelete()
        dataOutput = out.getMsgOutput();
        boolean supportsPositionedDelete= ((DatabaseMetaData)ref.getImplementation()).supportsPositionedDelete();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsPositionedDelete);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 67: {
        // supportsPositionedUpdate()
        dataOutput = out.getMsgOutput();
        boolean supportsPositionedUpdate= ((DatabaseMetaData)ref.getImplementation()).supportsPositionedUpdate();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsPositionedUpdate);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // Reads two ints, type then concurrency, and follows the same order rule as id 38. For
      // example, the ints 1003 and 1007 sent in that order arrive as type = 1003 and concurrency =
      // 1007.
      case 68: {
        // supportsResultSetConcurrency(int, int)
        dataOutput = out.getMsgOutput();
        dataInput = in.getMsgInput();
        int type;
        int concurrency;
        try {
          type = dataInput.readInt();
          // Runs only if the first read succeeded; a failure at either read gives the same
          // UnmarshalException.
          concurrency = dataInput.readInt();
        } catch (java.io.IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        boolean supportsResultSetConcurrency= ((DatabaseMetaData)ref.getImplementation()).supportsResultSetConcurrency(type, concurrency);
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsResultSetConcurrency);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // One int argument, then a boolean reply.
      case 69: {
        // supportsResultSetType(int)
        dataOutput = out.getMsgOutput();
        dataInput = in.getMsgInput();
        int type;
        try {
          type = dataInput.readInt();
        } catch (java.io.IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        boolean supportsResultSetType= ((DatabaseMetaData)ref.getImplementation()).supportsResultSetType(type);
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsResultSetType);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // Ids 70 to 74 are argument-free boolean queries.
      case 70: {
        // supportsSchemasInDataManipulation()
        dataOutput = out.getMsgOutput();
        boolean supportsSchemasInDataManipulation= ((DatabaseMetaData)ref.getImplementation()).supportsSchemasInDataManipulation();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsSchemasInDataManipulation);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 71: {
        // supportsSchemasInIndexDefinitions()
        dataOutput = out.getMsgOutput();
        boolean supportsSchemasInIndexDefinitions= ((DatabaseMetaData)ref.getImplementation()).supportsSchemasInIndexDefinitions();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsSchemasInIndexDefinitions);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 72: {
        // supportsSchemasInPrivilegeDefinitions()
        dataOutput = out.getMsgOutput();
        boolean supportsSchemasInPrivilegeDefinitions= ((DatabaseMetaData)ref.getImplementation()).supportsSchemasInPrivilegeDefinitions();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsSchemasInPrivilegeDefinitions);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 73: {
        // supportsSchemasInProcedureCalls()
        dataOutput = out.getMsgOutput();
        boolean supportsSchemasInProcedureCalls= ((DatabaseMetaData)ref.getImplementation()).supportsSchemasInProcedureCalls();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsSchemasInProcedureCalls);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 74: {
        // supportsSchemasInTableDefinitions()
        dataOutput = out.getMsgOutput();
        boolean supportsSchemasInTableDefinitions= ((DatabaseMetaData)ref.getImplementation()).supportsSchemasInTableDefinitions();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsSchemasInTableDefinitions);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 75: {
        // supportsSelectForUpdate()
        dataOutput = out.getMsgOutput();
        boolean supportsSelectForUpdate= ((DatabaseMetaData)ref.getImplementation()).supportsSelectForUpdate();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsSelectForUpdate);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 76: {
        // supportsStoredProcedures()
        dataOutput = out.getMsgOutput();
        boolean supportsStoredProcedures= ((DatabaseMetaData)ref.getImplementation()).supportsStoredProcedures();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsStoredProcedures);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // Ids 77 to 80 are four argument-free boolean queries.
      case 77: {
        // supportsSubqueriesInComparisons()
        dataOutput = out.getMsgOutput();
        boolean supportsSubqueriesInComparisons= ((DatabaseMetaData)ref.getImplementation()).supportsSubqueriesInComparisons();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsSubqueriesInComparisons);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 78: {
        // supportsSubqueriesInExists()
        dataOutput = out.getMsgOutput();
        boolean supportsSubqueriesInExists= ((DatabaseMetaData)ref.getImplementation()).supportsSubqueriesInExists();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsSubqueriesInExists);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 79: {
        // supportsSubqueriesInIns()
        dataOutput = out.getMsgOutput();
        boolean supportsSubqueriesInIns= ((DatabaseMetaData)ref.getImplementation()).supportsSubqueriesInIns();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsSubqueriesInIns);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 80: {
        // supportsSubqueriesInQuantifieds()
        dataOutput = out.getMsgOutput();
        boolean supportsSubqueriesInQuantifieds= ((DatabaseMetaData)ref.getImplementation()).supportsSubqueriesInQuantifieds();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsSubqueriesInQuantifieds);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 81: {
        // supportsTableCorrelationNames()
        dataOutput = out.getMsgOutput();
        boolean supportsTableCorrelationNames= ((DatabaseMetaData)ref.getImplementation()).supportsTableCorrelationNames();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsTableCorrelationNames);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // One int argument, named level here, read with the same four-byte readInt as the other
      // one-int cases.
      case 82: {
        // supportsTransactionIsolationLevel(int)
        dataOutput = out.getMsgOutput();
        dataInput = in.getMsgInput();
        int level;
        try {
          level = dataInput.readInt();
        } catch (java.io.IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        // level goes to the target as read; for example, the bytes 00 00 00 08 arrive as level =
        // 8.
        boolean supportsTransactionIsolationLevel= ((DatabaseMetaData)ref.getImplementation()).supportsTransactionIsolationLevel(level);
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsTransactionIsolationLevel);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 83: {
        // supportsTransactions()
        dataOutput = out.getMsgOutput();
        boolean supportsTransactions= ((DatabaseMetaData)ref.getImplementation()).supportsTransactions();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsTransactions);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 84: {
        // supportsUnion()
        dataOutput = out.getMsgOutput();
        boolean supportsUnion= ((DatabaseMetaData)ref.getImplementation()).supportsUnion();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsUnion);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 85: {
        // supportsUnionAll()
        dataOutput = out.getMsgOutput();
        boolean supportsUnionAll= ((DatabaseMetaData)ref.getImplementation()).supportsUnionAll();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(supportsUnionAll);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // The last one-int boolean query; like id 4, it reads type before the call.
      case 86: {
        // updatesAreDetected(int)
        dataOutput = out.getMsgOutput();
        dataInput = in.getMsgInput();
        int type;
        try {
          type = dataInput.readInt();
        } catch (java.io.IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        boolean updatesAreDetected= ((DatabaseMetaData)ref.getImplementation()).updatesAreDetected(type);
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(updatesAreDetected);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; one boolean reply.
      case 87: {
        // usesLocalFilePerTable()
        dataOutput = out.getMsgOutput();
        boolean usesLocalFilePerTable= ((DatabaseMetaData)ref.getImplementation()).usesLocalFilePerTable();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(usesLocalFilePerTable);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // Last boolean id; from 89 onward results are Strings written as objects.
      case 88: {
        // usesLocalFiles()
        dataOutput = out.getMsgOutput();
        boolean usesLocalFiles= ((DatabaseMetaData)ref.getImplementation()).usesLocalFiles();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeBoolean(usesLocalFiles);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // First String result. The reply goes through msgOutput.writeObject with the String class
      // passed as the declared type, instead of a primitive write.
      case 89: {
        // getCatalogSeparator()
        msgOutput = out.getMsgOutput();
        // The value is computed before associateTxContext, as in every case.
        String catalogSeparator= ((DatabaseMetaData)ref.getImplementation()).getCatalogSeparator();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          // The Class argument comes from stringClass when it is set; otherwise classForName
          // resolves it and stores it. The first call that reaches this expression does the
          // lookup, and later String reads and writes reuse the stored Class.
          msgOutput.writeObject(catalogSeparator, (stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
        } catch (IOException e) {
          // Only IOException is caught around the write; the lookup in the conditional throws
          // NoClassDefFoundError, which passes through unwrapped.
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; String reply through the shared stringClass.
      case 90: {
        // getCatalogTerm()
        msgOutput = out.getMsgOutput();
        String catalogTerm= ((DatabaseMetaData)ref.getImplementation()).getCatalogTerm();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          msgOutput.writeObject(catalogTerm, (stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; String reply.
      case 91: {
        // getDatabaseProductName()
        msgOutput = out.getMsgOutput();
        String databaseProductName= ((DatabaseMetaData)ref.getImplementation()).getDatabaseProductName();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          msgOutput.writeObject(databaseProductName, (stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; String reply.
      case 92: {
        // getDatabaseProductVersion()
        msgOutput = out.getMsgOutput();
        String databaseProductVersion= ((DatabaseMetaData)ref.getImplementation()).getDatabaseProductVersion();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          msgOutput.writeObject(databaseProductVersion, (stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; String reply.
      case 93: {
        // getDriverName()
        msgOutput = out.getMsgOutput();
        String driverName= ((DatabaseMetaData)ref.getImplementation()).getDriverName();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          msgOutput.writeObject(driverName, (stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; String reply.
      case 94: {
        // getDriverVersion()
        msgOutput = out.getMsgOutput();
        String driverVersion= ((DatabaseMetaData)ref.getImplementation()).getDriverVersion();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          msgOutput.writeObject(driverVersion, (stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; String reply.
      case 95: {
        // getExtraNameCharacters()
        msgOutput = out.getMsgOutput();
        String extraNameCharacters= ((DatabaseMetaData)ref.getImplementation()).getExtraNameCharacters();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          msgOutput.writeObject(extraNameCharacters, (stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; String reply.
      case 96: {
        // getIdentifierQuoteString()
        msgOutput = out.getMsgOutput();
        String identifierQuoteString= ((DatabaseMetaData)ref.getImplementation()).getIdentifierQuoteString();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          msgOutput.writeObject(identifierQuoteString, (stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // Ids 97 and 102 to 104 all return Strings through the same writeObject pattern; only the
      // target method differs.
      case 97: {
        // getNumericFunctions()
        msgOutput = out.getMsgOutput();
        String numericFunctions= ((DatabaseMetaData)ref.getImplementation()).getNumericFunctions();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          msgOutput.writeObject(numericFunctions, (stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; String reply.
      case 98: {
        // getProcedureTerm()
        msgOutput = out.getMsgOutput();
        String procedureTerm= ((DatabaseMetaData)ref.getImplementation()).getProcedureTerm();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          msgOutput.writeObject(procedureTerm, (stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; String reply.
      case 99: {
        // getSQLKeywords()
        msgOutput = out.getMsgOutput();
        String sQLKeywords= ((DatabaseMetaData)ref.getImplementation()).getSQLKeywords();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          msgOutput.writeObject(sQLKeywords, (stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; String reply.
      case 100: {
        // getSchemaTerm()
        msgOutput = out.getMsgOutput();
        String schemaTerm= ((DatabaseMetaData)ref.getImplementation()).getSchemaTerm();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          msgOutput.writeObject(schemaTerm, (stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; String reply.
      case 101: {
        // getSearchStringEscape()
        msgOutput = out.getMsgOutput();
        String searchStringEscape= ((DatabaseMetaData)ref.getImplementation()).getSearchStringEscape();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          msgOutput.writeObject(searchStringEscape, (stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; String reply.
      case 102: {
        // getStringFunctions()
        msgOutput = out.getMsgOutput();
        String stringFunctions= ((DatabaseMetaData)ref.getImplementation()).getStringFunctions();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          msgOutput.writeObject(stringFunctions, (stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; String reply.
      case 103: {
        // getSystemFunctions()
        msgOutput = out.getMsgOutput();
        String systemFunctions= ((DatabaseMetaData)ref.getImplementation()).getSystemFunctions();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          msgOutput.writeObject(systemFunctions, (stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; String reply.
      case 104: {
        // getTimeDateFunctions()
        msgOutput = out.getMsgOutput();
        String timeDateFunctions= ((DatabaseMetaData)ref.getImplementation()).getTimeDateFunctions();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          msgOutput.writeObject(timeDateFunctions, (stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; String reply.
      case 105: {
        // getURL()
        msgOutput = out.getMsgOutput();
        String uRL= ((DatabaseMetaData)ref.getImplementation()).getURL();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          msgOutput.writeObject(uRL, (stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // Last String id; ids 107 to 129 return ints.
      case 106: {
        // getUserName()
        msgOutput = out.getMsgOutput();
        String userName= ((DatabaseMetaData)ref.getImplementation()).getUserName();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          msgOutput.writeObject(userName, (stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // First int result. writeInt sends four bytes, high byte first, so a value of 258 goes out
      // as 00 00 01 02.
      case 107: {
        // getDefaultTransactionIsolation()
        dataOutput = out.getMsgOutput();
        int defaultTransactionIsolation= ((DatabaseMetaData)ref.getImplementation()).getDefaultTransactionIsolation();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          // Uses the primitive writeInt on dataOutput, so no Class lookup happens for int results.
          dataOutput.writeInt(defaultTransactionIsolation);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; int reply.
      case 108: {
        // getDriverMajorVersion()
        dataOutput = out.getMsgOutput();
        int driverMajorVersion= ((DatabaseMetaData)ref.getImplementation()).getDriverMajorVersion();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeInt(driverMajorVersion);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; int reply.
      case 109: {
        // getDriverMinorVersion()
        dataOutput = out.getMsgOutput();
        int driverMinorVersion= ((DatabaseMetaData)ref.getImplementation()).getDriverMinorVersion();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeInt(driverMinorVersion);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; int reply.
      case 110: {
        // getMaxBinaryLiteralLength()
        dataOutput = out.getMsgOutput();
        int maxBinaryLiteralLength= ((DatabaseMetaData)ref.getImplementation()).getMaxBinaryLiteralLength();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeInt(maxBinaryLiteralLength);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; int reply.
      case 111: {
        // getMaxCatalogNameLength()
        dataOutput = out.getMsgOutput();
        int maxCatalogNameLength= ((DatabaseMetaData)ref.getImplementation()).getMaxCatalogNameLength();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeInt(maxCatalogNameLength);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; int reply.
      case 112: {
        // getMaxCharLiteralLength()
        dataOutput = out.getMsgOutput();
        int maxCharLiteralLength= ((DatabaseMetaData)ref.getImplementation()).getMaxCharLiteralLength();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeInt(maxCharLiteralLength);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; int reply.
      case 113: {
        // getMaxColumnNameLength()
        dataOutput = out.getMsgOutput();
        int maxColumnNameLength= ((DatabaseMetaData)ref.getImplementation()).getMaxColumnNameLength();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeInt(maxColumnNameLength);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // Ids 114 to 118 are argument-free int queries of identical structure.
      case 114: {
        // getMaxColumnsInGroupBy()
        dataOutput = out.getMsgOutput();
        int maxColumnsInGroupBy= ((DatabaseMetaData)ref.getImplementation()).getMaxColumnsInGroupBy();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeInt(maxColumnsInGroupBy);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; int reply.
      case 115: {
        // getMaxColumnsInIndex()
        dataOutput = out.getMsgOutput();
        int maxColumnsInIndex= ((DatabaseMetaData)ref.getImplementation()).getMaxColumnsInIndex();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeInt(maxColumnsInIndex);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; int reply.
      case 116: {
        // getMaxColumnsInOrderBy()
        dataOutput = out.getMsgOutput();
        int maxColumnsInOrderBy= ((DatabaseMetaData)ref.getImplementation()).getMaxColumnsInOrderBy();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeInt(maxColumnsInOrderBy);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; int reply.
      case 117: {
        // getMaxColumnsInSelect()
        dataOutput = out.getMsgOutput();
        int maxColumnsInSelect= ((DatabaseMetaData)ref.getImplementation()).getMaxColumnsInSelect();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeInt(maxColumnsInSelect);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; int reply.
      case 118: {
        // getMaxColumnsInTable()
        dataOutput = out.getMsgOutput();
        int maxColumnsInTable= ((DatabaseMetaData)ref.getImplementation()).getMaxColumnsInTable();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeInt(maxColumnsInTable);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; int reply.
      case 119: {
        // getMaxConnections()
        dataOutput = out.getMsgOutput();
        int maxConnections= ((DatabaseMetaData)ref.getImplementation()).getMaxConnections();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeInt(maxConnections);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; int reply.
      case 120: {
        // getMaxCursorNameLength()
        dataOutput = out.getMsgOutput();
        int maxCursorNameLength= ((DatabaseMetaData)ref.getImplementation()).getMaxCursorNameLength();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeInt(maxCursorNameLength);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; int reply.
      case 121: {
        // getMaxIndexLength()
        dataOutput = out.getMsgOutput();
        int maxIndexLength= ((DatabaseMetaData)ref.getImplementation()).getMaxIndexLength();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeInt(maxIndexLength);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; int reply.
      case 122: {
        // getMaxProcedureNameLength()
        dataOutput = out.getMsgOutput();
        int maxProcedureNameLength= ((DatabaseMetaData)ref.getImplementation()).getMaxProcedureNameLength();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeInt(maxProcedureNameLength);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; int reply.
      case 123: {
        // getMaxRowSize()
        dataOutput = out.getMsgOutput();
        int maxRowSize= ((DatabaseMetaData)ref.getImplementation()).getMaxRowSize();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeInt(maxRowSize);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; int reply.
      case 124: {
        // getMaxSchemaNameLength()
        dataOutput = out.getMsgOutput();
        int maxSchemaNameLength= ((DatabaseMetaData)ref.getImplementation()).getMaxSchemaNameLength();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeInt(maxSchemaNameLength);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; int reply.
      case 125: {
        // getMaxStatementLength()
        dataOutput = out.getMsgOutput();
        int maxStatementLength= ((DatabaseMetaData)ref.getImplementation()).getMaxStatementLength();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeInt(maxStatementLength);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; int reply.
      case 126: {
        // getMaxStatements()
        dataOutput = out.getMsgOutput();
        int maxStatements= ((DatabaseMetaData)ref.getImplementation()).getMaxStatements();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeInt(maxStatements);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; int reply.
      case 127: {
        // getMaxTableNameLength()
        dataOutput = out.getMsgOutput();
        int maxTableNameLength= ((DatabaseMetaData)ref.getImplementation()).getMaxTableNameLength();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeInt(maxTableNameLength);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; int reply.
      case 128: {
        // getMaxTablesInSelect()
        dataOutput = out.getMsgOutput();
        int maxTablesInSelect= ((DatabaseMetaData)ref.getImplementation()).getMaxTablesInSelect();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeInt(maxTablesInSelect);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // Last int id; it is followed by the single Connection case.
      case 129: {
        // getMaxUserNameLength()
        dataOutput = out.getMsgOutput();
        int maxUserNameLength= ((DatabaseMetaData)ref.getImplementation()).getMaxUserNameLength();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          dataOutput.writeInt(maxUserNameLength);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // The only case that returns a Connection. Its Class comes from a separate cache,
      // connectionClass, filled in the same lazy way as stringClass.
      case 130: {
        // getConnection()
        msgOutput = out.getMsgOutput();
        java.sql.Connection connection= ((DatabaseMetaData)ref.getImplementation()).getConnection();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          // How the Connection is turned into bytes is decided by msgOutput.writeObject; this case
          // supplies only the object and its declared type.
          msgOutput.writeObject(connection, (connectionClass!=null)?
            connectionClass: (connectionClass=classForName("java.sql.Connection")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // First case that mixes object and primitive arguments. Three Strings are read as objects,
      // then an int and a boolean from the same msgInput, in exactly that order.
      case 131: {
        // getBestRowIdentifier(String, String, String, int, boolean)
        msgOutput = out.getMsgOutput();
        // Stored in the MsgInput local rather than dataInput because object reads need readObject.
        msgInput = in.getMsgInput();
        String catalog; String schema; String table;
        int scope;
        boolean nullable;
        try {
          // readObject returns an Object that is cast to String. A value of another type raises
          // ClassCastException, which neither catch below handles, so it leaves invoke as it is.
          catalog= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
          schema= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
          table= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
          // The primitive reads continue on the same stream right after the third String, so the
          // caller must write scope and nullable after the three Strings.
          scope = msgInput.readInt();
          // readBoolean reads one byte and yields true for any nonzero value; for example, the
          // byte 02 gives nullable = true.
          nullable = msgInput.readBoolean();
        } catch (java.io.IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        } catch (ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        // All five values are passed by position; scope and nullable come last because they were
        // read last.
        java.sql.ResultSet bestRowIdentifier= ((DatabaseMetaData)ref.getImplementation()).getBestRowIdentifier(catalog, schema, table, scope, nullable);
        BasicServerAdapter.associateTxContext(in, out);
        try {
          // Every ResultSet reply, ids 131 to 148, uses resultSetClass as the declared type.
          msgOutput.writeObject(bestRowIdentifier, (resultSetClass!=null)?
            resultSetClass: (resultSetClass=classForName("java.sql.ResultSet")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments, so only the ResultSet class lookup is needed.
      case 132: {
        // getCatalogs()
        msgOutput = out.getMsgOutput();
        java.sql.ResultSet catalogs= ((DatabaseMetaData)ref.getImplementation()).getCatalogs();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          msgOutput.writeObject(catalogs, (resultSetClass!=null)?
            resultSetClass: (resultSetClass=classForName("java.sql.ResultSet")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // Reads four Strings in the order catalog, schema, table, columnNamePattern; the call
      // receives them in that same order.
      case 133: {
        // getColumnPrivileges(String, String, String, String)
        msgOutput = out.getMsgOutput();
        msgInput = in.getMsgInput();
        String catalog; String schema; String table; String columnNamePattern;
        try {
          catalog= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
          schema= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
          table= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
          // The fourth String read; if the request carries only three, this read fails and the
          // call becomes UnmarshalException.
          columnNamePattern= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
        } catch (java.io.IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        } catch (ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        java.sql.ResultSet columnPrivileges= ((DatabaseMetaData)ref.getImplementation()).getColumnPrivileges(catalog, schema, table, columnNamePattern);
        BasicServerAdapter.associateTxContext(in, out);
        try {
          msgOutput.writeObject(columnPrivileges, (resultSetClass!=null)?
            resultSetClass: (resultSetClass=classForName("java.sql.ResultSet")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // Reads four Strings. Apart from the target method and the local names, it has the same
      // layout as id 133.
      case 134: {
        // getColumns(String, String, String, String)
        msgOutput = out.getMsgOutput();
        msgInput = in.getMsgInput();
        String catalog; String schemaPattern; String tableNamePattern; String columnNamePattern;
        try {
          catalog= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
          schemaPattern= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
          tableNamePattern= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
          columnNamePattern= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
        } catch (java.io.IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        } catch (ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        java.sql.ResultSet columns= ((DatabaseMetaData)ref.getImplementation()).getColumns(catalog, schemaPattern, tableNamePattern, columnNamePattern);
        BasicServerAdapter.associateTxContext(in, out);
        try {
          msgOutput.writeObject(columns, (resultSetClass!=null)?
            resultSetClass: (resultSetClass=classForName("java.sql.ResultSet")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // Reads six Strings: the parent catalog, schema and table, then the foreign catalog, schema
      // and table. For example, strings sent as A, B, C, D, E, F become parentCatalog = A through
      // foreignTable = F.
      case 135: {
        // getCrossReference(String, String, String, String, String, String)
        msgOutput = out.getMsgOutput();
        msgInput = in.getMsgInput();
        String parentCatalog; String parentSchema; String parentTable; String foreignCatalog; String foreignSchema; String foreignTable;
        try {
          parentCatalog= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
          parentSchema= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
          parentTable= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
          foreignCatalog= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
          foreignSchema= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
          foreignTable= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
        } catch (java.io.IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        } catch (ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        // The argument order matches the read order exactly; reordering either side alone silently
        // mixes up parent and foreign values.
        java.sql.ResultSet crossReference= ((DatabaseMetaData)ref.getImplementation()).getCrossReference(parentCatalog, parentSchema, parentTable, foreignCatalog, foreignSchema, foreignTable);
        BasicServerAdapter.associateTxContext(in, out);
        try {
          msgOutput.writeObject(crossReference, (resultSetClass!=null)?
            resultSetClass: (resultSetClass=classForName("java.sql.ResultSet")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // Reads three Strings, catalog, schema and table, then returns a ResultSet.
      case 136: {
        // getExportedKeys(String, String, String)
        msgOutput = out.getMsgOutput();
        msgInput = in.getMsgInput();
        String catalog; String schema; String table;
        try {
          catalog= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
          schema= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
          table= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
        } catch (java.io.IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        } catch (ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        java.sql.ResultSet exportedKeys= ((DatabaseMetaData)ref.getImplementation()).getExportedKeys(catalog, schema, table);
        BasicServerAdapter.associateTxContext(in, out);
        try {
          msgOutput.writeObject(exportedKeys, (resultSetClass!=null)?
            resultSetClass: (resultSetClass=classForName("java.sql.ResultSet")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // Same three-String layout as id 136; only the target method differs.
      case 137: {
        // getImportedKeys(String, String, String)
        msgOutput = out.getMsgOutput();
        msgInput = in.getMsgInput();
        String catalog; String schema; String table;
        try {
          catalog= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
          schema= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
          table= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
        } catch (java.io.IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        } catch (ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        java.sql.ResultSet importedKeys= ((DatabaseMetaData)ref.getImplementation()).getImportedKeys(catalog, schema, table);
        BasicServerAdapter.associateTxContext(in, out);
        try {
          msgOutput.writeObject(importedKeys, (resultSetClass!=null)?
            resultSetClass: (resultSetClass=classForName("java.sql.ResultSet")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // Reads three Strings, then two booleans, unique and approximate. For example, trailing
      // bytes 01 00 give unique = true and approximate = false.
      case 138: {
        // getIndexInfo(String, String, String, boolean, boolean)
        msgOutput = out.getMsgOutput();
        msgInput = in.getMsgInput();
        String catalog; String schema; String table;
        boolean unique;
        boolean approximate;
        try {
          catalog= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
          schema= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
          table= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
          unique = msgInput.readBoolean();
          // Read last, so approximate is the final byte this case takes from the request.
          approximate = msgInput.readBoolean();
        } catch (java.io.IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        } catch (ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        java.sql.ResultSet indexInfo= ((DatabaseMetaData)ref.getImplementation()).getIndexInfo(catalog, schema, table, unique, approximate);
        BasicServerAdapter.associateTxContext(in, out);
        try {
          msgOutput.writeObject(indexInfo, (resultSetClass!=null)?
            resultSetClass: (resultSetClass=classForName("java.sql.ResultSet")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // Three Strings, ResultSet reply.
      case 139: {
        // getPrimaryKeys(String, String, String)
        msgOutput = out.getMsgOutput();
        msgInput = in.getMsgInput();
        String catalog; String schema; String table;
        try {
          catalog= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
          schema= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
          table= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
        } catch (java.io.IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        } catch (ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        java.sql.ResultSet primaryKeys= ((DatabaseMetaData)ref.getImplementation()).getPrimaryKeys(catalog, schema, table);
        BasicServerAdapter.associateTxContext(in, out);
        try {
          msgOutput.writeObject(primaryKeys, (resultSetClass!=null)?
            resultSetClass: (resultSetClass=classForName("java.sql.ResultSet")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // Four Strings, ResultSet reply; the read order is catalog, schemaPattern,
      // procedureNamePattern, columnNamePattern.
      case 140: {
        // getProcedureColumns(String, String, String, String)
        msgOutput = out.getMsgOutput();
        msgInput = in.getMsgInput();
        String catalog; String schemaPattern; String procedureNamePattern; String columnNamePattern;
        try {
          catalog= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
          schemaPattern= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
          procedureNamePattern= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
          columnNamePattern= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
        } catch (java.io.IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        } catch (ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        java.sql.ResultSet procedureColumns= ((DatabaseMetaData)ref.getImplementation()).getProcedureColumns(catalog, schemaPattern, procedureNamePattern, columnNamePattern);
        BasicServerAdapter.associateTxContext(in, out);
        try {
          msgOutput.writeObject(procedureColumns, (resultSetClass!=null)?
            resultSetClass: (resultSetClass=classForName("java.sql.ResultSet")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // Three Strings, ResultSet reply.
      case 141: {
        // getProcedures(String, String, String)
        msgOutput = out.getMsgOutput();
        msgInput = in.getMsgInput();
        String catalog; String schemaPattern; String procedureNamePattern;
        try {
          catalog= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
          schemaPattern= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
          procedureNamePattern= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
        } catch (java.io.IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        } catch (ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        java.sql.ResultSet procedures= ((DatabaseMetaData)ref.getImplementation()).getProcedures(catalog, schemaPattern, procedureNamePattern);
        BasicServerAdapter.associateTxContext(in, out);
        try {
          msgOutput.writeObject(procedures, (resultSetClass!=null)?
            resultSetClass: (resultSetClass=classForName("java.sql.ResultSet")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; ResultSet reply.
      case 142: {
        // getSchemas()
        msgOutput = out.getMsgOutput();
        java.sql.ResultSet schemas= ((DatabaseMetaData)ref.getImplementation()).getSchemas();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          msgOutput.writeObject(schemas, (resultSetClass!=null)?
            resultSetClass: (resultSetClass=classForName("java.sql.ResultSet")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // Three Strings, ResultSet reply.
      case 143: {
        // getTablePrivileges(String, String, String)
        msgOutput = out.getMsgOutput();
        msgInput = in.getMsgInput();
        String catalog; String schemaPattern; String tableNamePattern;
        try {
          catalog= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
          schemaPattern= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
          tableNamePattern= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
        } catch (java.io.IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        } catch (ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        java.sql.ResultSet tablePrivileges= ((DatabaseMetaData)ref.getImplementation()).getTablePrivileges(catalog, schemaPattern, tableNamePattern);
        BasicServerAdapter.associateTxContext(in, out);
        try {
          msgOutput.writeObject(tablePrivileges, (resultSetClass!=null)?
            resultSetClass: (resultSetClass=classForName("java.sql.ResultSet")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; ResultSet reply.
      case 144: {
        // getTableTypes()
        msgOutput = out.getMsgOutput();
        java.sql.ResultSet tableTypes= ((DatabaseMetaData)ref.getImplementation()).getTableTypes();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          msgOutput.writeObject(tableTypes, (resultSetClass!=null)?
            resultSetClass: (resultSetClass=classForName("java.sql.ResultSet")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // Reads three Strings and then a String array. The array has its own cache,
      // stringArrayClass, resolved from the name Class.forName uses for String[].
      case 145: {
        // getTables(String, String, String, String[])
        msgOutput = out.getMsgOutput();
        msgInput = in.getMsgInput();
        String catalog; String schemaPattern; String tableNamePattern; String[] types;
        try {
          catalog= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
          schemaPattern= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
          tableNamePattern= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
          // The cast to String[] fails with an unhandled ClassCastException if the decoded object
          // is not a String array.
          types= (String[]) msgInput.readObject((stringArrayClass!=null)?
            stringArrayClass: (stringArrayClass=classForName("[Ljava.lang.String;")));
        } catch (java.io.IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        } catch (ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        java.sql.ResultSet tables= ((DatabaseMetaData)ref.getImplementation()).getTables(catalog, schemaPattern, tableNamePattern, types);
        BasicServerAdapter.associateTxContext(in, out);
        try {
          msgOutput.writeObject(tables, (resultSetClass!=null)?
            resultSetClass: (resultSetClass=classForName("java.sql.ResultSet")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // No arguments; ResultSet reply.
      case 146: {
        // getTypeInfo()
        msgOutput = out.getMsgOutput();
        java.sql.ResultSet typeInfo= ((DatabaseMetaData)ref.getImplementation()).getTypeInfo();
        BasicServerAdapter.associateTxContext(in, out);
        try {
          msgOutput.writeObject(typeInfo, (resultSetClass!=null)?
            resultSetClass: (resultSetClass=classForName("java.sql.ResultSet")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // Reads three Strings and then an int array, whose Class is cached in intArrayClass and
      // resolved from "[I", the name Class.forName uses for int[].
      case 147: {
        // getUDTs(String, String, String, int[])
        msgOutput = out.getMsgOutput();
        msgInput = in.getMsgInput();
        String catalog; String schemaPattern; String typeNamePattern; int[] types;
        try {
          catalog= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
          schemaPattern= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
          typeNamePattern= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
          // The int array arrives as one object, not as separate readInt calls, so its length is
          // whatever the decoded array holds.
          types= (int[]) msgInput.readObject((intArrayClass!=null)?
            intArrayClass: (intArrayClass=classForName("[I")));
        } catch (java.io.IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        } catch (ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        java.sql.ResultSet uDTs= ((DatabaseMetaData)ref.getImplementation()).getUDTs(catalog, schemaPattern, typeNamePattern, types);
        BasicServerAdapter.associateTxContext(in, out);
        try {
          msgOutput.writeObject(uDTs, (resultSetClass!=null)?
            resultSetClass: (resultSetClass=classForName("java.sql.ResultSet")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // Last valid id. It reads three Strings and returns a ResultSet, like ids 136 and 139.
      case 148: {
        // getVersionColumns(String, String, String)
        msgOutput = out.getMsgOutput();
        msgInput = in.getMsgInput();
        String catalog; String schema; String table;
        try {
          catalog= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
          schema= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
          table= (String) msgInput.readObject((stringClass!=null)?
            stringClass: (stringClass=classForName("java.lang.String")));
        } catch (java.io.IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        } catch (ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        java.sql.ResultSet versionColumns= ((DatabaseMetaData)ref.getImplementation()).getVersionColumns(catalog, schema, table);
        BasicServerAdapter.associateTxContext(in, out);
        try {
          msgOutput.writeObject(versionColumns, (resultSetClass!=null)?
            resultSetClass: (resultSetClass=classForName("java.sql.ResultSet")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }
      // Any id below 0 or above 148 lands here. Nothing is read or written, and the exception,
      // weblogic.rmi.UnmarshalException rather than the imported java.rmi one, carries
      // methodInfo(method) in its message.
      default:
        throw new weblogic.rmi.UnmarshalException("Method identifier [" + methodInfo(method) + "] out of range");
    }
    // Reached only after a case has written its result; out is the same object that was passed in,
    // now holding the reply.
    return out;
  }
 /**
  * Caches for the declared types passed to readObject and writeObject. Each starts null and is set
  * the first time one of the conditional expressions in invoke needs it, and is reused afterwards.
  */
 static Class stringClass, connectionClass, resultSetClass, stringArrayClass, intArrayClass;

  // resolves a class by name; a missing class is reported as a linkage error
  static Class classForName(String s) {
    // Class.forName(String) resolves through the class loader of this class. A
    // ClassNotFoundException is rethrown as NoClassDefFoundError carrying only its message, not
    // the exception as a cause, so callers need not handle a checked exception.
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
