package weblogic.jndi.remote;

import java.io.Externalizable;
import java.lang.reflect.Method;
import java.rmi.Remote;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;

/**
 * Client-side stub for the remote directory context. It extends AbstractStub and implements
 * RemoteDirContext, RemoteContext, Remote, Externalizable and Stub. Its only state shown here is
 * static: a table of 55 reflected Context and DirContext methods, built once per loaded class and
 * shared by every instance.
 */
public class DirContextWrapper_WLStub extends AbstractStub implements RemoteDirContext, RemoteContext, Remote, Externalizable, Stub
{
   /**
    * $method_0 through $method_54 each hold the same Method placed in the methods slot with the
    * same number. They stay null until ensureInitialized has run its lookups.
    */
   private static Method $method_0;

   private static Method $method_1;

   private static Method $method_2;

   private static Method $method_3;

   private static Method $method_4;

   private static Method $method_5;

   private static Method $method_6;

   private static Method $method_7;

   private static Method $method_8;

   private static Method $method_9;

   private static Method $method_10;

   private static Method $method_11;

   private static Method $method_12;

   private static Method $method_13;

   private static Method $method_14;

   private static Method $method_15;

   private static Method $method_16;

   private static Method $method_17;

   private static Method $method_18;

   private static Method $method_19;

   private static Method $method_20;

   private static Method $method_21;

   private static Method $method_22;

   private static Method $method_23;

   private static Method $method_24;

   private static Method $method_25;

   private static Method $method_26;

   private static Method $method_27;

   private static Method $method_28;

   private static Method $method_29;

   private static Method $method_30;

   private static Method $method_31;

   private static Method $method_32;

   private static Method $method_33;

   private static Method $method_34;

   private static Method $method_35;

   private static Method $method_36;

   private static Method $method_37;

   private static Method $method_38;

   private static Method $method_39;

   private static Method $method_40;

   private static Method $method_41;

   private static Method $method_42;

   private static Method $method_43;

   private static Method $method_44;

   private static Method $method_45;

   private static Method $method_46;

   private static Method $method_47;

   private static Method $method_48;

   private static Method $method_49;

   private static Method $method_50;

   private static Method $method_51;

   private static Method $method_52;

   private static Method $method_53;

   private static Method $method_54;

   /**
    * Monitor used only to guard the check-and-set of the initialized flag. The reflection lookups
    * do not run while it is held.
    */
   private static volatile Object lock = new Object();

   /**
    * Starts false and is only ever set to true in the shown code. It is volatile so the unlocked
    * check in ensureInitialized sees a value written by another thread.
    */
   private static volatile boolean initialized = false;

   // Resolves the reflected Context/DirContext methods once and stores them in the methods table.
   private static void ensureInitialized() {
      // Fast path: once the flag is set, callers return without taking the lock. The flag is
      // volatile, so this unlocked read sees a write made under the lock by another thread.
      if(initialized) {
         return;
      }
      try {
         // The recheck under the lock stops two threads that both saw false in the unlocked check
         // from each running the lookups. Only the first thread to enter finds the flag unset.
         synchronized(lock) {
            if(initialized) {
               return;
            }
            // Setting the flag while still holding the lock makes this thread the only one that
            // goes on to the lookups below. The lookups themselves then run outside the lock.
            initialized = true;
         }
         // Each class$ field is filled by class$ the first time it is null and reused afterwards,
         // so a type named in many signatures, such as String, is resolved once. Methods declared
         // on Context are looked up on Context, and the DirContext-only ones on DirContext. Each
         // Method therefore reports the interface that declares it.
         $method_0 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("addToEnvironment", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String")), class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.Object"))});
         // Slot i of methods always receives $method_i, so each entry's index is fixed by the
         // order of these statements. Reordering or inserting a lookup shifts every later slot.
         // For example, the 55 lookups fill slots 0 through 54, and slot 18 holds the
         // four-argument search(String, String, Object[], SearchControls).
         methods[0] = $method_0;
         // String and Name overloads are separate entries, told apart only by the parameter type
         // array. Here lookup(String) is slot 1 and lookup(Name) is slot 2.
         $method_1 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("lookup", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String"))});
         methods[1] = $method_1;
         $method_2 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("lookup", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name"))});
         methods[2] = $method_2;
         $method_3 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("lookupLink", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String"))});
         methods[3] = $method_3;
         $method_4 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("lookupLink", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name"))});
         methods[4] = $method_4;
         $method_5 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("removeFromEnvironment", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String"))});
         methods[5] = $method_5;
         $method_6 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("composeName", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String"))});
         methods[6] = $method_6;
         // An empty Class array selects the overload with no parameters. getNameInNamespace,
         // getEnvironment and close are looked up this way.
         $method_7 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("getNameInNamespace", new Class[0]);
         methods[7] = $method_7;
         $method_8 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("getEnvironment", new Class[0]);
         methods[8] = $method_8;
         $method_9 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("createSubcontext", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String"))});
         methods[9] = $method_9;
         $method_10 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("createSubcontext", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name"))});
         methods[10] = $method_10;
         // The composeName overloads are not adjacent: composeName(String, String) is slot 6 and
         // composeName(Name, Name) is slot 11. Code that indexes the table cannot assume String
         // and Name forms sit side by side.
         $method_11 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("composeName", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name")), class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name"))});
         methods[11] = $method_11;
         $method_12 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("getNameParser", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String"))});
         methods[12] = $method_12;
         $method_13 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("getNameParser", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name"))});
         methods[13] = $method_13;
         $method_14 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("list", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String"))});
         methods[14] = $method_14;
         $method_15 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("list", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name"))});
         methods[15] = $method_15;
         $method_16 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("listBindings", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String"))});
         methods[16] = $method_16;
         $method_17 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("listBindings", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name"))});
         methods[17] = $method_17;
         // Array parameter types are named in the JVM descriptor form, "[L" plus the class name
         // plus ";", not as "Object[]". Search has four overloads for each name type. Slots 18 to
         // 21 take a String name and slots 22 to 25 take a Name, in the same order.
         $method_18 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("search", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String")), array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("[Ljava.lang.Object;")), class$javax$naming$directory$SearchControls != null ? class$javax$naming$directory$SearchControls : (class$javax$naming$directory$SearchControls = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.SearchControls"))});
         methods[18] = $method_18;
         $method_19 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("search", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String")), class$javax$naming$directory$SearchControls != null ? class$javax$naming$directory$SearchControls : (class$javax$naming$directory$SearchControls = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.SearchControls"))});
         methods[19] = $method_19;
         $method_20 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("search", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String")), class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.Attributes"))});
         methods[20] = $method_20;
         $method_21 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("search", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String")), class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.Attributes")), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("[Ljava.lang.String;"))});
         methods[21] = $method_21;
         $method_22 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("search", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String")), array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("[Ljava.lang.Object;")), class$javax$naming$directory$SearchControls != null ? class$javax$naming$directory$SearchControls : (class$javax$naming$directory$SearchControls = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.SearchControls"))});
         methods[22] = $method_22;
         $method_23 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("search", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String")), class$javax$naming$directory$SearchControls != null ? class$javax$naming$directory$SearchControls : (class$javax$naming$directory$SearchControls = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.SearchControls"))});
         methods[23] = $method_23;
         $method_24 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("search", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name")), class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.Attributes"))});
         methods[24] = $method_24;
         $method_25 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("search", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name")), class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.Attributes")), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("[Ljava.lang.String;"))});
         methods[25] = $method_25;
         // getAttributes takes slots 26 to 29: a String name without and then with a String[] of
         // attribute ids, followed by the same pair for Name.
         $method_26 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("getAttributes", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String"))});
         methods[26] = $method_26;
         $method_27 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("getAttributes", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String")), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("[Ljava.lang.String;"))});
         methods[27] = $method_27;
         $method_28 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("getAttributes", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name"))});
         methods[28] = $method_28;
         $method_29 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("getAttributes", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name")), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("[Ljava.lang.String;"))});
         methods[29] = $method_29;
         // DirContext's createSubcontext with Attributes takes slots 30 and 31. Context's
         // single-argument createSubcontext forms are separate entries at slots 9 and 10.
         $method_30 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("createSubcontext", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String")), class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.Attributes"))});
         methods[30] = $method_30;
         $method_31 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("createSubcontext", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name")), class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.Attributes"))});
         methods[31] = $method_31;
         // getSchema and getSchemaClassDefinition each take one argument, String or Name, and fill
         // slots 32 to 35 in that order.
         $method_32 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("getSchema", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String"))});
         methods[32] = $method_32;
         $method_33 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("getSchema", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name"))});
         methods[33] = $method_33;
         $method_34 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("getSchemaClassDefinition", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String"))});
         methods[34] = $method_34;
         $method_35 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("getSchemaClassDefinition", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name"))});
         methods[35] = $method_35;
         // bind appears in four forms. Context's two-argument bind takes slots 36 (String) and 38
         // (Name). DirContext's three-argument bind with Attributes takes slots 37 (String) and 39
         // (Name). Each form is looked up on the interface that declares it.
         $method_36 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("bind", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String")), class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.Object"))});
         methods[36] = $method_36;
         $method_37 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("bind", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String")), class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.Object")), class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.Attributes"))});
         methods[37] = $method_37;
         $method_38 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("bind", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name")), class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.Object"))});
         methods[38] = $method_38;
         $method_39 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("bind", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name")), class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.Object")), class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.Attributes"))});
         methods[39] = $method_39;
         $method_40 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("close", new Class[0]);
         methods[40] = $method_40;
         $method_41 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("destroySubcontext", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String"))});
         methods[41] = $method_41;
         $method_42 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("destroySubcontext", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name"))});
         methods[42] = $method_42;
         // modifyAttributes takes slots 43 to 46. Each name type appears first with a
         // ModificationItem[] and then with the int plus Attributes form; String comes before
         // Name.
         $method_43 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("modifyAttributes", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String")), array$Ljavax$naming$directory$ModificationItem != null ? array$Ljavax$naming$directory$ModificationItem : (array$Ljavax$naming$directory$ModificationItem = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("[Ljavax.naming.directory.ModificationItem;"))});
         methods[43] = $method_43;
         // The int mod_op parameter is given as Integer.TYPE, the Class for primitive int. A
         // parameter list using the Integer wrapper class would not match modifyAttributes(String,
         // int, Attributes).
         $method_44 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("modifyAttributes", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String")), Integer.TYPE, class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.Attributes"))});
         methods[44] = $method_44;
         $method_45 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("modifyAttributes", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name")), array$Ljavax$naming$directory$ModificationItem != null ? array$Ljavax$naming$directory$ModificationItem : (array$Ljavax$naming$directory$ModificationItem = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("[Ljavax.naming.directory.ModificationItem;"))});
         methods[45] = $method_45;
         $method_46 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("modifyAttributes", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name")), Integer.TYPE, class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.Attributes"))});
         methods[46] = $method_46;
         // rebind follows the same layout as bind. Slots 47 and 49 are Context's two-argument
         // forms, and slots 48 and 50 are DirContext's forms with Attributes.
         $method_47 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("rebind", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String")), class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.Object"))});
         methods[47] = $method_47;
         $method_48 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("rebind", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String")), class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.Object")), class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.Attributes"))});
         methods[48] = $method_48;
         $method_49 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("rebind", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name")), class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.Object"))});
         methods[49] = $method_49;
         $method_50 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("rebind", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name")), class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.Object")), class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.Attributes"))});
         methods[50] = $method_50;
         $method_51 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("rename", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String"))});
         methods[51] = $method_51;
         $method_52 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("rename", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name")), class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name"))});
         methods[52] = $method_52;
         $method_53 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("unbind", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String"))});
         methods[53] = $method_53;
         // unbind(Name) is the last lookup and fills slot 54. That matches the highest field,
         // $method_54, so the table holds exactly 55 entries.
         $method_54 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("unbind", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name"))});
         methods[54] = $method_54;
      }
      catch(NoSuchMethodException noSuchMethodException) {
         // NoSuchMethodException is checked, so it is rethrown as the unchecked NoSuchMethodError
         // and the method needs no throws clause. A signature that no longer matches its interface
         // stops the lookups at that point, so this call fills no slot from that one on.
         throw new NoSuchMethodError(noSuchMethodException.toString());
      }
   }

   /**
    * Cached Class objects, one per type named in the lookup signatures. Each stays null until a
    * lookup first needs it and is then reused by every later signature that names the same type.
    */
   static Class class$java$lang$String;

   static Class class$java$lang$Object;

   static Class class$javax$naming$directory$Attributes;

   static Class class$javax$naming$Name;

   /**
    * Context and DirContext are cached here too, because every lookup starts from one of them.
    * Context is used for the generic naming operations and DirContext for the attribute, schema
    * and search operations.
    */
   static Class class$javax$naming$Context;

   static Class class$javax$naming$directory$DirContext;

   /**
    * Array types get cache fields of their own because Object[], String[] and ModificationItem[]
    * are Class objects distinct from their element types. A search or getAttributes signature must
    * name the array class, not the element class.
    */
   static Class array$Ljava$lang$Object;

   static Class class$javax$naming$directory$SearchControls;

   static Class array$Ljava$lang$String;

   static Class array$Ljavax$naming$directory$ModificationItem;

}
