/*
 * Serves remote calls on a statement object held by a server reference: invoke picks a case by the
 * numeric method id, reads that method's arguments from the request's message input in a fixed
 * order, calls the method on the object returned by ref.getImplementation(), and writes any return
 * value to the response's message output. Every case calls BasicServerAdapter.associateTxContext
 * after the target method returns, and in result-returning cases before the result is written. The
 * Class objects that type each readObject and writeObject call are looked up on first use through
 * classForName and cached in static fields shared by all cases. Failed argument reads become
 * java.rmi.UnmarshalException, failed result writes become java.rmi.MarshalException, and an id
 * with no case becomes weblogic.rmi.UnmarshalException.
 */
package weblogic.jdbc.rmi.internal;

public final class PreparedStatementImpl_WLSkel extends weblogic.rmi.internal.Skeleton {
	private static final boolean verbose_methods = false;

	/**
	 * Reports template version 4, the same number held in WEBLOGIC_TEMPLATE_VERSION; the two are
	 * separate literals, so changing one means changing the other to keep them equal.
	 */
	protected final int get_weblogic_template_version() {
		return 4;
	}

	static final int WEBLOGIC_TEMPLATE_VERSION = 4;

	/**
	 * Returns the same outboundresponse it was given in every case, after any result has been
	 * written to it. An exception thrown by the target method is not caught here, so it leaves
	 * invoke before associateTxContext runs and before anything is written.
	 */
	public weblogic.rmi.spi.OutboundResponse invoke(
		weblogic.rmi.internal.ServerReference ref,
		int method_id,
		weblogic.rmi.spi.InboundRequest inboundrequest,
		weblogic.rmi.spi.OutboundResponse outboundresponse
	)
		throws java.lang.Throwable
	{
		// Each case unmarshals the arguments of one remote method, invokes it on the
		// implementation and marshals the result into the response.
		switch (method_id)
		{
		// Id 0 runs execute with one SQL string and returns its boolean; the string must be the
		// only thing the request carries for this id.
		case 0:
		{
			// Held as a plain DataOutput because the only thing written here is a primitive
			// boolean.
			java.io.DataOutput output = outboundresponse.getMsgOutput();
			// Held as MsgInput rather than DataInput because the String argument needs readObject
			// with a target class.
			weblogic.rmi.spi.MsgInput input = inboundrequest.getMsgInput();
			java.lang.String _arg0=null;
			try
			{
				// The conditional fills stringClass on first use and reuses it afterwards; two
				// threads that hit an empty field together may each call classForName, and each
				// stores the Class that Class.forName returns for the same name.
				_arg0 =  (java.lang.String) input.readObject((stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))));
			}
			catch (java.io.IOException e_)
			{
				// A stream failure while reading arguments is reported as an unmarshalling error
				// with the IOException as cause, before the target method is ever called.
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}
			catch (java.lang.ClassNotFoundException e_)
			{
				// Only readObject itself can raise ClassNotFoundException here, since classForName
				// turns its own lookup failure into an Error.
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			// The implementation is cast to Statement for this id; the boolean result arrives
			// boxed in an Object and is unboxed below.
			java.lang.Object resultObj = ((Statement) ref.getImplementation()).execute(_arg0);

			// Runs once the target method has returned and before the result is written, so the
			// response carries the transaction context even though the write below may still fail.
			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			// Casting an Object straight to boolean unboxes it as a Boolean; case 1 gets the same
			// value through booleanValue().
			boolean _ret=(boolean)resultObj;
			try
			{
				output.writeBoolean( _ret );
			}
			catch (java.io.IOException e_)
			{
				// A failed write of the result is reported as a marshalling error; the target
				// method has already run by then.
				throw new java.rmi.MarshalException("error marshalling return", e_);
			}
			return outboundresponse;
		}
		// Id 1 is the no-argument execute on PreparedStatement, so nothing is read from the
		// request before the call.
		case 1:
		{
			java.io.DataOutput output = outboundresponse.getMsgOutput();
			java.lang.Object resultObj = ((PreparedStatement) ref.getImplementation()).execute();

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			boolean _ret= ((Boolean)resultObj).booleanValue();
			try
			{
				output.writeBoolean( _ret );
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.MarshalException("error marshalling return", e_);
			}
			return outboundresponse;
		}
		// Id 2 asks the statement for getMoreResults and sends back its boolean with no arguments
		// read.
		case 2:
		{
			java.io.DataOutput output = outboundresponse.getMsgOutput();
			java.lang.Object resultObj = ((Statement) ref.getImplementation()).getMoreResults();

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			boolean _ret= ((Boolean)resultObj).booleanValue();
			try
			{
				output.writeBoolean( _ret );
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.MarshalException("error marshalling return", e_);
			}
			return outboundresponse;
		}
		// Id 3 runs executeBatch and returns the whole int array as one object.
		case 3:
		{
			// MsgOutput is needed here instead of DataOutput because an array is written with
			// writeObject and a declared class.
			weblogic.rmi.spi.MsgOutput out = outboundresponse.getMsgOutput();
			java.lang.Object resultObj = ((Statement) ref.getImplementation()).executeBatch();

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			int[] _ret=(int[])resultObj;
			try
			{
				// "[I" is the JVM binary name of int[], so intArrayClass ends up as int[].class.
				out.writeObject(_ret, (intArrayClass != null ? intArrayClass : (intArrayClass = classForName("[I"))));
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.MarshalException("error marshalling return", e_);
			}
			return outboundresponse;
		}
		// Id 4 returns the statement's SQLWarning chain as an object typed with
		// java.sql.SQLWarning.
		case 4:
		{
			weblogic.rmi.spi.MsgOutput out = outboundresponse.getMsgOutput();
			java.lang.Object resultObj = ((Statement) ref.getImplementation()).getWarnings();

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			java.sql.SQLWarning _ret=(java.sql.SQLWarning)resultObj;
			try
			{
				out.writeObject(_ret, (sqlWarningClass != null ? sqlWarningClass : (sqlWarningClass = classForName("java.sql.SQLWarning"))));
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.MarshalException("error marshalling return", e_);
			}
			return outboundresponse;
		}
		// Id 5 reads one SQL string, runs executeUpdate on it and returns the int count.
		case 5:
		{
			java.io.DataOutput output = outboundresponse.getMsgOutput();
			weblogic.rmi.spi.MsgInput input = inboundrequest.getMsgInput();
			java.lang.String _arg0=null;
			try
			{
				_arg0 =  (java.lang.String) input.readObject((stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))));
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}
			catch (java.lang.ClassNotFoundException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			java.lang.Object resultObj = ((Statement) ref.getImplementation()).executeUpdate(_arg0);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			// The Object result is unboxed as an Integer by this cast, giving the same value that
			// intValue() gives in the cases below.
			int _ret=(int)resultObj;
			try
			{
				output.writeInt( _ret );
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.MarshalException("error marshalling return", e_);
			}
			return outboundresponse;
		}
		// Id 6 is the no-argument executeUpdate on PreparedStatement, returning its int.
		case 6:
		{
			java.io.DataOutput output = outboundresponse.getMsgOutput();
			java.lang.Object resultObj = ((PreparedStatement) ref.getImplementation()).executeUpdate();

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			int _ret= ((Integer)resultObj).intValue();
			try
			{
				output.writeInt( _ret );
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.MarshalException("error marshalling return", e_);
			}
			return outboundresponse;
		}
		// Id 7 returns getFetchDirection as an int; no arguments are read.
		case 7:
		{
			java.io.DataOutput output = outboundresponse.getMsgOutput();
			java.lang.Object resultObj = ((Statement) ref.getImplementation()).getFetchDirection();

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			int _ret= ((Integer)resultObj).intValue();
			try
			{
				output.writeInt( _ret );
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.MarshalException("error marshalling return", e_);
			}
			return outboundresponse;
		}
		// Id 8 returns getFetchSize as an int.
		case 8:
		{
			java.io.DataOutput output = outboundresponse.getMsgOutput();
			java.lang.Object resultObj = ((Statement) ref.getImplementation()).getFetchSize();

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			int _ret= ((Integer)resultObj).intValue();
			try
			{
				output.writeInt( _ret );
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.MarshalException("error marshalling return", e_);
			}
			return outboundresponse;
		}
		// Id 9 returns getMaxFieldSize as an int.
		case 9:
		{
			java.io.DataOutput output = outboundresponse.getMsgOutput();
			java.lang.Object resultObj = ((Statement) ref.getImplementation()).getMaxFieldSize();

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			int _ret= ((Integer)resultObj).intValue();
			try
			{
				output.writeInt( _ret );
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.MarshalException("error marshalling return", e_);
			}
			return outboundresponse;
		}
		// Id 10 returns getMaxRows as an int.
		case 10:
		{
			java.io.DataOutput output = outboundresponse.getMsgOutput();
			java.lang.Object resultObj = ((Statement) ref.getImplementation()).getMaxRows();

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			int _ret= ((Integer)resultObj).intValue();
			try
			{
				output.writeInt( _ret );
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.MarshalException("error marshalling return", e_);
			}
			return outboundresponse;
		}
		// Id 11 returns getQueryTimeout as an int.
		case 11:
		{
			java.io.DataOutput output = outboundresponse.getMsgOutput();
			java.lang.Object resultObj = ((Statement) ref.getImplementation()).getQueryTimeout();

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			int _ret= ((Integer)resultObj).intValue();
			try
			{
				output.writeInt( _ret );
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.MarshalException("error marshalling return", e_);
			}
			return outboundresponse;
		}
		// Id 12 returns getResultSetConcurrency as an int.
		case 12:
		{
			java.io.DataOutput output = outboundresponse.getMsgOutput();
			java.lang.Object resultObj = ((Statement) ref.getImplementation()).getResultSetConcurrency();

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			int _ret= ((Integer)resultObj).intValue();
			try
			{
				output.writeInt( _ret );
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.MarshalException("error marshalling return", e_);
			}
			return outboundresponse;
		}
		// Id 13 returns getResultSetType as an int.
		case 13:
		{
			java.io.DataOutput output = outboundresponse.getMsgOutput();
			java.lang.Object resultObj = ((Statement) ref.getImplementation()).getResultSetType();

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			int _ret= ((Integer)resultObj).intValue();
			try
			{
				output.writeInt( _ret );
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.MarshalException("error marshalling return", e_);
			}
			return outboundresponse;
		}
		// Id 14 returns getUpdateCount as an int.
		case 14:
		{
			java.io.DataOutput output = outboundresponse.getMsgOutput();
			java.lang.Object resultObj = ((Statement) ref.getImplementation()).getUpdateCount();

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			int _ret= ((Integer)resultObj).intValue();
			try
			{
				output.writeInt( _ret );
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.MarshalException("error marshalling return", e_);
			}
			return outboundresponse;
		}
		// Id 15 writes the object returned by getConnection, typed as java.sql.Connection; how
		// that object is carried over the wire is left to writeObject.
		case 15:
		{
			weblogic.rmi.spi.MsgOutput out = outboundresponse.getMsgOutput();
			java.lang.Object resultObj = ((Statement) ref.getImplementation()).getConnection();

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			java.sql.Connection _ret=(java.sql.Connection)resultObj;
			try
			{
				out.writeObject(_ret, (connectionClass != null ? connectionClass : (connectionClass = classForName("java.sql.Connection"))));
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.MarshalException("error marshalling return", e_);
			}
			return outboundresponse;
		}
		// Id 16 reads an SQL string, runs executeQuery on it and writes the ResultSet as an
		// object.
		case 16:
		{
			weblogic.rmi.spi.MsgOutput out = outboundresponse.getMsgOutput();
			weblogic.rmi.spi.MsgInput input = inboundrequest.getMsgInput();
			java.lang.String _arg0=null;
			try
			{
				_arg0 =  (java.lang.String) input.readObject((stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))));
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}
			catch (java.lang.ClassNotFoundException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			java.lang.Object resultObj = ((Statement) ref.getImplementation()).executeQuery(_arg0);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			java.sql.ResultSet _ret=(java.sql.ResultSet)resultObj;
			try
			{
				out.writeObject(_ret, (resultSetClass != null ? resultSetClass : (resultSetClass = classForName("java.sql.ResultSet"))));
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.MarshalException("error marshalling return", e_);
			}
			return outboundresponse;
		}
		// Id 17 is the no-argument executeQuery on PreparedStatement; it shares the cached
		// resultSetClass with ids 16 and 18.
		case 17:
		{
			weblogic.rmi.spi.MsgOutput out = outboundresponse.getMsgOutput();
			java.lang.Object resultObj = ((PreparedStatement) ref.getImplementation()).executeQuery();

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			java.sql.ResultSet _ret=(java.sql.ResultSet)resultObj;
			try
			{
				out.writeObject(_ret, (resultSetClass != null ? resultSetClass : (resultSetClass = classForName("java.sql.ResultSet"))));
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.MarshalException("error marshalling return", e_);
			}
			return outboundresponse;
		}
		// Id 18 returns the statement's current ResultSet from getResultSet, with no arguments
		// read.
		case 18:
		{
			weblogic.rmi.spi.MsgOutput out = outboundresponse.getMsgOutput();
			java.lang.Object resultObj = ((Statement) ref.getImplementation()).getResultSet();

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			java.sql.ResultSet _ret=(java.sql.ResultSet)resultObj;
			try
			{
				out.writeObject(_ret, (resultSetClass != null ? resultSetClass : (resultSetClass = classForName("java.sql.ResultSet"))));
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.MarshalException("error marshalling return", e_);
			}
			return outboundresponse;
		}
		// Id 19 returns getMetaData from the PreparedStatement as a ResultSetMetaData object.
		case 19:
		{
			weblogic.rmi.spi.MsgOutput out = outboundresponse.getMsgOutput();
			java.lang.Object resultObj = ((PreparedStatement) ref.getImplementation()).getMetaData();

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			java.sql.ResultSetMetaData _ret=(java.sql.ResultSetMetaData)resultObj;
			try
			{
				out.writeObject(_ret, (resultSetMetaDataClass != null ? resultSetMetaDataClass : (resultSetMetaDataClass = classForName("java.sql.ResultSetMetaData"))));
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.MarshalException("error marshalling return", e_);
			}
			return outboundresponse;
		}
		// Id 20 adds one SQL string to the batch; the method returns void, so the response gets
		// the transaction context but no written value.
		case 20:
		{
			weblogic.rmi.spi.MsgInput input = inboundrequest.getMsgInput();
			java.lang.String _arg0=null;
			try
			{
				_arg0 =  (java.lang.String) input.readObject((stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))));
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}
			catch (java.lang.ClassNotFoundException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((Statement) ref.getImplementation()).addBatch(_arg0);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 21 is the no-argument addBatch on PreparedStatement and writes nothing back.
		case 21:
		{
			((PreparedStatement) ref.getImplementation()).addBatch();

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 22 calls cancel; like the other void cases it neither reads input nor writes a
		// result.
		case 22:
		{
			((Statement) ref.getImplementation()).cancel();

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 23 calls clearBatch with no arguments and no result.
		case 23:
		{
			((Statement) ref.getImplementation()).clearBatch();

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 24 calls clearParameters on the PreparedStatement with no arguments and no result.
		case 24:
		{
			((PreparedStatement) ref.getImplementation()).clearParameters();

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 25 calls clearWarnings with no arguments and no result.
		case 25:
		{
			((Statement) ref.getImplementation()).clearWarnings();

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 26 calls close; the response is still returned with the transaction context attached.
		case 26:
		{
			((Statement) ref.getImplementation()).close();

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 27 is setArray: an int parameter index followed by a java.sql.Array object, read in
		// that order.
		case 27:
		{
			weblogic.rmi.spi.MsgInput input = inboundrequest.getMsgInput();
			int _arg0=0;
			java.sql.Array _arg1=null;
			try
			{
				// Arguments are read in the order they appear in the method signature; a sender
				// that wrote them in any other order would shift every later value.
				_arg0 =  input.readInt();
				_arg1 =  (java.sql.Array) input.readObject((sqlArrayClass != null ? sqlArrayClass : (sqlArrayClass = classForName("java.sql.Array"))));
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}
			catch (java.lang.ClassNotFoundException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((PreparedStatement) ref.getImplementation()).setArray(_arg0, _arg1);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 28 is the three-argument setAsciiStream: index, InputStream object, then an int
		// length.
		case 28:
		{
			weblogic.rmi.spi.MsgInput input = inboundrequest.getMsgInput();
			int _arg0=0;
			java.io.InputStream _arg1=null;
			int _arg2=0;
			try
			{
				_arg0 =  input.readInt();
				_arg1 =  (java.io.InputStream) input.readObject((inputStreamClass != null ? inputStreamClass : (inputStreamClass = classForName("java.io.InputStream"))));
				_arg2 =  input.readInt();
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}
			catch (java.lang.ClassNotFoundException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((PreparedStatement) ref.getImplementation()).setAsciiStream(_arg0, _arg1, _arg2);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 29 is a four-argument setAsciiStream overload taking a BlockGetter and two ints after
		// the index; Java picks this overload over id 28 from the argument types.
		case 29:
		{
			weblogic.rmi.spi.MsgInput input = inboundrequest.getMsgInput();
			int _arg0=0;
			weblogic.jdbc.common.internal.BlockGetter _arg1=null;
			int _arg2=0;
			int _arg3=0;
			try
			{
				_arg0 =  input.readInt();
				_arg1 =  (weblogic.jdbc.common.internal.BlockGetter) input.readObject((blockGetterClass != null ? blockGetterClass : (blockGetterClass = classForName("weblogic.jdbc.common.internal.BlockGetter"))));
				_arg2 =  input.readInt();
				_arg3 =  input.readInt();
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}
			catch (java.lang.ClassNotFoundException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((PreparedStatement) ref.getImplementation()).setAsciiStream(_arg0, _arg1, _arg2, _arg3);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 30 is setBigDecimal: index then a BigDecimal object.
		case 30:
		{
			weblogic.rmi.spi.MsgInput input = inboundrequest.getMsgInput();
			int _arg0=0;
			java.math.BigDecimal _arg1=null;
			try
			{
				_arg0 =  input.readInt();
				_arg1 =  (java.math.BigDecimal) input.readObject((bigDecimalClass != null ? bigDecimalClass : (bigDecimalClass = classForName("java.math.BigDecimal"))));
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}
			catch (java.lang.ClassNotFoundException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((PreparedStatement) ref.getImplementation()).setBigDecimal(_arg0, _arg1);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 31 is the three-argument setBinaryStream: index, InputStream, length, read in the
		// same layout as id 28.
		case 31:
		{
			weblogic.rmi.spi.MsgInput input = inboundrequest.getMsgInput();
			int _arg0=0;
			java.io.InputStream _arg1=null;
			int _arg2=0;
			try
			{
				_arg0 =  input.readInt();
				_arg1 =  (java.io.InputStream) input.readObject((inputStreamClass != null ? inputStreamClass : (inputStreamClass = classForName("java.io.InputStream"))));
				_arg2 =  input.readInt();
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}
			catch (java.lang.ClassNotFoundException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((PreparedStatement) ref.getImplementation()).setBinaryStream(_arg0, _arg1, _arg2);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 32 is the BlockGetter overload of setBinaryStream, read in the same four-value layout
		// as id 29.
		case 32:
		{
			weblogic.rmi.spi.MsgInput input = inboundrequest.getMsgInput();
			int _arg0=0;
			weblogic.jdbc.common.internal.BlockGetter _arg1=null;
			int _arg2=0;
			int _arg3=0;
			try
			{
				_arg0 =  input.readInt();
				_arg1 =  (weblogic.jdbc.common.internal.BlockGetter) input.readObject((blockGetterClass != null ? blockGetterClass : (blockGetterClass = classForName("weblogic.jdbc.common.internal.BlockGetter"))));
				_arg2 =  input.readInt();
				_arg3 =  input.readInt();
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}
			catch (java.lang.ClassNotFoundException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((PreparedStatement) ref.getImplementation()).setBinaryStream(_arg0, _arg1, _arg2, _arg3);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 33 is setBlob: index then a java.sql.Blob object.
		case 33:
		{
			weblogic.rmi.spi.MsgInput input = inboundrequest.getMsgInput();
			int _arg0=0;
			java.sql.Blob _arg1=null;
			try
			{
				_arg0 =  input.readInt();
				_arg1 =  (java.sql.Blob) input.readObject((blobClass != null ? blobClass : (blobClass = classForName("java.sql.Blob"))));
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}
			catch (java.lang.ClassNotFoundException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((PreparedStatement) ref.getImplementation()).setBlob(_arg0, _arg1);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 34 is setBoolean; only primitives are read, so DataInput is enough and no
		// ClassNotFoundException catch is needed.
		case 34:
		{
			java.io.DataInput input = inboundrequest.getMsgInput();
			// _arg1 is declared before _arg0, but the reads below still take the int index first
			// and the boolean second, which is the order that counts.
			boolean _arg1=false;
			int _arg0=0;
			try
			{
				_arg0 =  input.readInt();
				_arg1 =  input.readBoolean();
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((PreparedStatement) ref.getImplementation()).setBoolean(_arg0, _arg1);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 35 is setByte: int index then one byte.
		case 35:
		{
			java.io.DataInput input = inboundrequest.getMsgInput();
			int _arg0=0;
			byte _arg1=0;
			try
			{
				_arg0 =  input.readInt();
				_arg1 =  input.readByte();
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((PreparedStatement) ref.getImplementation()).setByte(_arg0, _arg1);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 36 is setBytes: index then a byte array read as an object.
		case 36:
		{
			weblogic.rmi.spi.MsgInput input = inboundrequest.getMsgInput();
			int _arg0=0;
			byte[] _arg1=null;
			try
			{
				_arg0 =  input.readInt();
				// "[B" is the JVM binary name of byte[], so byteArrayClass holds byte[].class.
				_arg1 =  (byte[]) input.readObject((byteArrayClass != null ? byteArrayClass : (byteArrayClass = classForName("[B"))));
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}
			catch (java.lang.ClassNotFoundException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((PreparedStatement) ref.getImplementation()).setBytes(_arg0, _arg1);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 37 is setCharacterStream: index, a Reader object, then an int length.
		case 37:
		{
			weblogic.rmi.spi.MsgInput input = inboundrequest.getMsgInput();
			int _arg0=0;
			java.io.Reader _arg1=null;
			int _arg2=0;
			try
			{
				_arg0 =  input.readInt();
				_arg1 =  (java.io.Reader) input.readObject((readerClass != null ? readerClass : (readerClass = classForName("java.io.Reader"))));
				_arg2 =  input.readInt();
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}
			catch (java.lang.ClassNotFoundException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((PreparedStatement) ref.getImplementation()).setCharacterStream(_arg0, _arg1, _arg2);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 38 is setClob: index then a java.sql.Clob object.
		case 38:
		{
			weblogic.rmi.spi.MsgInput input = inboundrequest.getMsgInput();
			int _arg0=0;
			java.sql.Clob _arg1=null;
			try
			{
				_arg0 =  input.readInt();
				_arg1 =  (java.sql.Clob) input.readObject((clobClass != null ? clobClass : (clobClass = classForName("java.sql.Clob"))));
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}
			catch (java.lang.ClassNotFoundException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((PreparedStatement) ref.getImplementation()).setClob(_arg0, _arg1);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 39 is setCursorName with a single String and no index.
		case 39:
		{
			weblogic.rmi.spi.MsgInput input = inboundrequest.getMsgInput();
			java.lang.String _arg0=null;
			try
			{
				_arg0 =  (java.lang.String) input.readObject((stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))));
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}
			catch (java.lang.ClassNotFoundException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((Statement) ref.getImplementation()).setCursorName(_arg0);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 40 is the two-argument setDate: index then a java.sql.Date.
		case 40:
		{
			weblogic.rmi.spi.MsgInput input = inboundrequest.getMsgInput();
			int _arg0=0;
			java.sql.Date _arg1=null;
			try
			{
				_arg0 =  input.readInt();
				_arg1 =  (java.sql.Date) input.readObject((dateClass != null ? dateClass : (dateClass = classForName("java.sql.Date"))));
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}
			catch (java.lang.ClassNotFoundException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((PreparedStatement) ref.getImplementation()).setDate(_arg0, _arg1);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 41 adds a Calendar after the Date; calendarClass is shared with the setTime and
		// setTimestamp cases 61 and 63.
		case 41:
		{
			weblogic.rmi.spi.MsgInput input = inboundrequest.getMsgInput();
			int _arg0=0;
			java.sql.Date _arg1=null;
			java.util.Calendar _arg2=null;
			try
			{
				_arg0 =  input.readInt();
				_arg1 =  (java.sql.Date) input.readObject((dateClass != null ? dateClass : (dateClass = classForName("java.sql.Date"))));
				_arg2 =  (java.util.Calendar) input.readObject((calendarClass != null ? calendarClass : (calendarClass = classForName("java.util.Calendar"))));
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}
			catch (java.lang.ClassNotFoundException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((PreparedStatement) ref.getImplementation()).setDate(_arg0, _arg1, _arg2);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 42 is setDouble: int index then a double, both primitives read with DataInput.
		case 42:
		{
			java.io.DataInput input = inboundrequest.getMsgInput();
			int _arg0=0;
			double _arg1=0;
			try
			{
				_arg0 =  input.readInt();
				_arg1 =  input.readDouble();
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((PreparedStatement) ref.getImplementation()).setDouble(_arg0, _arg1);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 43 is setEscapeProcessing, whose only argument is one boolean.
		case 43:
		{
			java.io.DataInput input = inboundrequest.getMsgInput();
			boolean _arg0=false;
			try
			{
				_arg0 =  input.readBoolean();
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((Statement) ref.getImplementation()).setEscapeProcessing(_arg0);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 44 is setFetchDirection with one int argument.
		case 44:
		{
			java.io.DataInput input = inboundrequest.getMsgInput();
			int _arg0=0;
			try
			{
				_arg0 =  input.readInt();
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((Statement) ref.getImplementation()).setFetchDirection(_arg0);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 45 is setFetchSize with one int argument.
		case 45:
		{
			java.io.DataInput input = inboundrequest.getMsgInput();
			int _arg0=0;
			try
			{
				_arg0 =  input.readInt();
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((Statement) ref.getImplementation()).setFetchSize(_arg0);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 46 is setFloat: int index then a float.
		case 46:
		{
			java.io.DataInput input = inboundrequest.getMsgInput();
			int _arg0=0;
			float _arg1=0;
			try
			{
				_arg0 =  input.readInt();
				_arg1 =  input.readFloat();
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((PreparedStatement) ref.getImplementation()).setFloat(_arg0, _arg1);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 47 is setInt; both values are ints, so only their order tells the index (first) from
		// the value (second).
		case 47:
		{
			java.io.DataInput input = inboundrequest.getMsgInput();
			int _arg0=0;
			int _arg1=0;
			try
			{
				_arg0 =  input.readInt();
				_arg1 =  input.readInt();
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((PreparedStatement) ref.getImplementation()).setInt(_arg0, _arg1);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 48 is setLong: int index then a long.
		case 48:
		{
			java.io.DataInput input = inboundrequest.getMsgInput();
			int _arg0=0;
			long _arg1=0;
			try
			{
				_arg0 =  input.readInt();
				_arg1 =  input.readLong();
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((PreparedStatement) ref.getImplementation()).setLong(_arg0, _arg1);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 49 is setMaxFieldSize with one int argument.
		case 49:
		{
			java.io.DataInput input = inboundrequest.getMsgInput();
			int _arg0=0;
			try
			{
				_arg0 =  input.readInt();
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((Statement) ref.getImplementation()).setMaxFieldSize(_arg0);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 50 is setMaxRows with one int argument.
		case 50:
		{
			java.io.DataInput input = inboundrequest.getMsgInput();
			int _arg0=0;
			try
			{
				_arg0 =  input.readInt();
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((Statement) ref.getImplementation()).setMaxRows(_arg0);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 51 is the two-int setNull: parameter index first, then the SQL type code.
		case 51:
		{
			java.io.DataInput input = inboundrequest.getMsgInput();
			int _arg0=0;
			int _arg1=0;
			try
			{
				_arg0 =  input.readInt();
				_arg1 =  input.readInt();
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((PreparedStatement) ref.getImplementation()).setNull(_arg0, _arg1);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 52 is the three-argument setNull: index, type code, then a String.
		case 52:
		{
			weblogic.rmi.spi.MsgInput input = inboundrequest.getMsgInput();
			int _arg0=0;
			int _arg1=0;
			java.lang.String _arg2=null;
			try
			{
				_arg0 =  input.readInt();
				_arg1 =  input.readInt();
				_arg2 =  (java.lang.String) input.readObject((stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))));
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}
			catch (java.lang.ClassNotFoundException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((PreparedStatement) ref.getImplementation()).setNull(_arg0, _arg1, _arg2);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 53 is the two-argument setObject; the value is read with Object as its class, so no
		// cast follows the read.
		case 53:
		{
			weblogic.rmi.spi.MsgInput input = inboundrequest.getMsgInput();
			int _arg0=0;
			java.lang.Object _arg1=null;
			try
			{
				_arg0 =  input.readInt();
				_arg1 =  input.readObject((objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object"))));
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}
			catch (java.lang.ClassNotFoundException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((PreparedStatement) ref.getImplementation()).setObject(_arg0, _arg1);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 54 is setObject with a trailing int, read after the object.
		case 54:
		{
			weblogic.rmi.spi.MsgInput input = inboundrequest.getMsgInput();
			int _arg0=0;
			java.lang.Object _arg1=null;
			int _arg2=0;
			try
			{
				_arg0 =  input.readInt();
				_arg1 =  input.readObject((objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object"))));
				_arg2 =  input.readInt();
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}
			catch (java.lang.ClassNotFoundException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((PreparedStatement) ref.getImplementation()).setObject(_arg0, _arg1, _arg2);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 55 is setObject with two trailing ints; ids 53, 54 and 55 differ only in how many
		// ints follow the object.
		case 55:
		{
			weblogic.rmi.spi.MsgInput input = inboundrequest.getMsgInput();
			int _arg0=0;
			java.lang.Object _arg1=null;
			int _arg2=0;
			int _arg3=0;
			try
			{
				_arg0 =  input.readInt();
				_arg1 =  input.readObject((objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object"))));
				_arg2 =  input.readInt();
				_arg3 =  input.readInt();
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}
			catch (java.lang.ClassNotFoundException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((PreparedStatement) ref.getImplementation()).setObject(_arg0, _arg1, _arg2, _arg3);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 56 is setQueryTimeout with one int argument.
		case 56:
		{
			java.io.DataInput input = inboundrequest.getMsgInput();
			int _arg0=0;
			try
			{
				_arg0 =  input.readInt();
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((Statement) ref.getImplementation()).setQueryTimeout(_arg0);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 57 is setRef; the parameter named ref is the server reference, while the argument
		// read here is a java.sql.Ref typed by refClass.
		case 57:
		{
			weblogic.rmi.spi.MsgInput input = inboundrequest.getMsgInput();
			int _arg0=0;
			java.sql.Ref _arg1=null;
			try
			{
				_arg0 =  input.readInt();
				_arg1 =  (java.sql.Ref) input.readObject((refClass != null ? refClass : (refClass = classForName("java.sql.Ref"))));
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}
			catch (java.lang.ClassNotFoundException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((PreparedStatement) ref.getImplementation()).setRef(_arg0, _arg1);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 58 is setShort: int index then a short.
		case 58:
		{
			java.io.DataInput input = inboundrequest.getMsgInput();
			int _arg0=0;
			short _arg1=0;
			try
			{
				_arg0 =  input.readInt();
				_arg1 =  input.readShort();
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((PreparedStatement) ref.getImplementation()).setShort(_arg0, _arg1);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 59 is setString: int index then a String object.
		case 59:
		{
			weblogic.rmi.spi.MsgInput input = inboundrequest.getMsgInput();
			int _arg0=0;
			java.lang.String _arg1=null;
			try
			{
				_arg0 =  input.readInt();
				_arg1 =  (java.lang.String) input.readObject((stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))));
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}
			catch (java.lang.ClassNotFoundException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((PreparedStatement) ref.getImplementation()).setString(_arg0, _arg1);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 60 is the two-argument setTime: index then a java.sql.Time.
		case 60:
		{
			weblogic.rmi.spi.MsgInput input = inboundrequest.getMsgInput();
			int _arg0=0;
			java.sql.Time _arg1=null;
			try
			{
				_arg0 =  input.readInt();
				_arg1 =  (java.sql.Time) input.readObject((timeClass != null ? timeClass : (timeClass = classForName("java.sql.Time"))));
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}
			catch (java.lang.ClassNotFoundException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((PreparedStatement) ref.getImplementation()).setTime(_arg0, _arg1);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 61 is setTime with a Calendar read after the Time.
		case 61:
		{
			weblogic.rmi.spi.MsgInput input = inboundrequest.getMsgInput();
			int _arg0=0;
			java.sql.Time _arg1=null;
			java.util.Calendar _arg2=null;
			try
			{
				_arg0 =  input.readInt();
				_arg1 =  (java.sql.Time) input.readObject((timeClass != null ? timeClass : (timeClass = classForName("java.sql.Time"))));
				_arg2 =  (java.util.Calendar) input.readObject((calendarClass != null ? calendarClass : (calendarClass = classForName("java.util.Calendar"))));
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}
			catch (java.lang.ClassNotFoundException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((PreparedStatement) ref.getImplementation()).setTime(_arg0, _arg1, _arg2);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 62 is the two-argument setTimestamp: index then a java.sql.Timestamp.
		case 62:
		{
			weblogic.rmi.spi.MsgInput input = inboundrequest.getMsgInput();
			int _arg0=0;
			java.sql.Timestamp _arg1=null;
			try
			{
				_arg0 =  input.readInt();
				_arg1 =  (java.sql.Timestamp) input.readObject((timestampClass != null ? timestampClass : (timestampClass = classForName("java.sql.Timestamp"))));
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}
			catch (java.lang.ClassNotFoundException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((PreparedStatement) ref.getImplementation()).setTimestamp(_arg0, _arg1);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 63 is setTimestamp with a Calendar read after the Timestamp.
		case 63:
		{
			weblogic.rmi.spi.MsgInput input = inboundrequest.getMsgInput();
			int _arg0=0;
			java.sql.Timestamp _arg1=null;
			java.util.Calendar _arg2=null;
			try
			{
				_arg0 =  input.readInt();
				_arg1 =  (java.sql.Timestamp) input.readObject((timestampClass != null ? timestampClass : (timestampClass = classForName("java.sql.Timestamp"))));
				_arg2 =  (java.util.Calendar) input.readObject((calendarClass != null ? calendarClass : (calendarClass = classForName("java.util.Calendar"))));
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}
			catch (java.lang.ClassNotFoundException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((PreparedStatement) ref.getImplementation()).setTimestamp(_arg0, _arg1, _arg2);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 64 is the three-argument setUnicodeStream: index, InputStream, int length.
		case 64:
		{
			weblogic.rmi.spi.MsgInput input = inboundrequest.getMsgInput();
			int _arg0=0;
			java.io.InputStream _arg1=null;
			int _arg2=0;
			try
			{
				_arg0 =  input.readInt();
				_arg1 =  (java.io.InputStream) input.readObject((inputStreamClass != null ? inputStreamClass : (inputStreamClass = classForName("java.io.InputStream"))));
				_arg2 =  input.readInt();
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}
			catch (java.lang.ClassNotFoundException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((PreparedStatement) ref.getImplementation()).setUnicodeStream(_arg0, _arg1, _arg2);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Id 65 is the BlockGetter overload of setUnicodeStream, read as index, BlockGetter, then
		// two ints like ids 29 and 32.
		case 65:
		{
			weblogic.rmi.spi.MsgInput input = inboundrequest.getMsgInput();
			int _arg0=0;
			weblogic.jdbc.common.internal.BlockGetter _arg1=null;
			int _arg2=0;
			int _arg3=0;
			try
			{
				_arg0 =  input.readInt();
				_arg1 =  (weblogic.jdbc.common.internal.BlockGetter) input.readObject((blockGetterClass != null ? blockGetterClass : (blockGetterClass = classForName("weblogic.jdbc.common.internal.BlockGetter"))));
				_arg2 =  input.readInt();
				_arg3 =  input.readInt();
			}
			catch (java.io.IOException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}
			catch (java.lang.ClassNotFoundException e_)
			{
				throw new java.rmi.UnmarshalException("error unmarshalling arguments", e_);
			}

			((PreparedStatement) ref.getImplementation()).setUnicodeStream(_arg0, _arg1, _arg2, _arg3);

			weblogic.rmi.internal.BasicServerAdapter.associateTxContext(inboundrequest, outboundresponse);

			return outboundresponse;
		}
		// Any id outside 0 through 65 lands here, for example 66 or -1, and the message embeds the
		// text that methodInfo produces for that id.
		default:
			throw new weblogic.rmi.UnmarshalException("Method identifier [" + methodInfo(method_id) + "] out of range");
		}
	}

	/**
	 * Wraps Class.forName and turns its checked ClassNotFoundException into NoClassDefFoundError,
	 * so a lookup failure passes through the cases' ClassNotFoundException catches as an Error
	 * instead of becoming an UnmarshalException.
	 */
	static Class classForName(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Each of these fields starts null and is filled the first time a case needs that class; being
	 * static, one cached Class serves every skeleton instance and every call.
	 */
	static Class stringClass;
	static Class intArrayClass;
	static Class sqlWarningClass;
	static Class connectionClass;
	static Class resultSetClass;
	static Class resultSetMetaDataClass;
	static Class sqlArrayClass;
	static Class inputStreamClass;
	static Class blockGetterClass;
	static Class bigDecimalClass;
	static Class blobClass;
	static Class byteArrayClass;
	static Class readerClass;
	static Class clobClass;
	static Class dateClass;
	static Class calendarClass;
	static Class objectClass;
	static Class refClass;
	static Class timeClass;
	static Class timestampClass;
}
