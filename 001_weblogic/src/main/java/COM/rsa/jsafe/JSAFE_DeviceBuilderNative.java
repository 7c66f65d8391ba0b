package COM.rsa.jsafe;

public class JSAFE_DeviceBuilderNative extends JSAFE_DeviceBuilder
{
  /**
   * Parallel to objectNames of the latest buildObjects call, holding "Native", "Java" or another
   * builder's getDevice() name. The buildObjects parameter of the same name shadows it, so there
   * it is reached only through this.
   */
  String devices[];

/*****************************************************************************
* This method instantiates the native implementation of the objects in objectNames,
* if possible. The native class name is prefixed by "COM.rsa.Native.JN_".
*/
  public Object[] buildObjects
    (String[] objectNames, boolean[] isMandatory,
     String[] objectTypes, String[] classNames, String namePrefix, String[] devices)
        throws JSAFE_UnimplementedException
  {
    // The native code is in a single shared library. Load it.
    try
    {
      // loadLibrary reports a missing library with an Error (UnsatisfiedLinkError), not an
      // Exception, hence the catch type; callers see it as an unimplemented algorithm.
      System.loadLibrary("jsafe");
    }
    catch (Error noLib)
    {
      throw new JSAFE_UnimplementedException("Can't find the native library");
    }

    Object[] built = new Object[objectNames.length];
    // Replaced on every call, so it describes only the latest build.
    this.devices = new String[objectNames.length];

    // Build the fully qualified name of the native implementing class,
    //  as COM.rsa.Native.JN_<name>
    String prefix = "COM.rsa.Native.JN_";
    String[] qualifiedNames = JA_ParseTransformation.getClassList(objectNames, prefix);

    // For each object, try for a native implementation;
    // if that fails, load a Java one or ask another device builder.
    for (int i = 0; i < objectNames.length; i++)
    {
      Object iInstance = buildNativeObject(objectNames, objectTypes, qualifiedNames, i);
      if (iInstance != null)
      {
        built[i] = iInstance;
        this.devices[i] = "Native";
      }
      else
      {
        iInstance = buildJavaObject(objectNames, objectTypes, classNames, i);
        // A Java object that accepts alternate arithmetic counts as native once the native integer
        // class is plugged in. A Java object of any other kind leaves built[i] null and falls
        // through to the checks below.
        if (iInstance != null && iInstance instanceof JA_AlternateArithmetic)
        {
          try
          {
            // Try to use the native arithmetic.
            Class nativeClass = Class.forName("COM.rsa.Native.NCMPInt");
            ((JA_AlternateArithmetic)iInstance).setArithmetic(nativeClass);
            built[i] = iInstance;
            this.devices[i] = "Native";
          }
          catch (Exception noArithmetic)
          {
            noArithmetic.printStackTrace();
            built[i] = null;
          }
        }

        // Mandatory means the native form is required: a plain Java object found above does not
        // rescue a mandatory entry, and without a device list it is not used either.
        if (built[i] == null)
        {
          // If we got to here and the native or Java object is mandatory,
          // then we can't proceed; throw an exception.
          if (isMandatory[i]) throw new JSAFE_UnimplementedException("Cannot instantiate.");

          // Try for getting an object of the requested type from another
          // JSAFE_DeviceBuilder, provided that a device list was given.
          if (devices == null) throw new JSAFE_UnimplementedException("Cannot instantiate.");

          // Try the next JSAFE_DeviceBuilder.
          Object deviceInstance =
            buildDeviceObject
            (devices, new String[]{objectNames[i]}, new boolean[]{true},
             new String[]{objectTypes[i]}, iInstance, i);

          if (deviceInstance != null)
          {
            built[i] = deviceInstance;
          }
          else
          {
            // We didn't find an object in a further device. That's allowed;
            // just make sure we have a Java object.
            if (iInstance == null) throw new JSAFE_UnimplementedException("Cannot instantiate.");
            built[i] = iInstance;
            this.devices[i] = "Java";
          }
        }
      }
    }
    return built;
  }

/**
* This method constructs any given object as a native device implementation.
* The native class is assumed to be prefixed by "COM.rsa.Native.JN_"
*/
  private Object buildNativeObject
    (String[] objectNames, String[] objectTypes, String[] qualifiedNames, int i)
  {
    Object instance = null;
    Class constructor = null;
    try
    {
      constructor = Class.forName(qualifiedNames[i]);
      // Do a type check.
      if (isType(constructor, objectTypes[i]))
      {
        // The type check comes first, so a class of the wrong type is never constructed.
        instance = constructor.newInstance();
      }
    }
    catch (Exception noNative)
    {
      // Any failure to load, check or construct yields null so the caller can fall back.
      instance = null;
    }
    return instance;
  }

/**
* This method constructs any given object as a Java device implementation,
* preferring one specified in the classNames array, if provided.
*/
  private Object buildJavaObject
    (String[] objectNames, String[] objectTypes, String[] classNames, int i)
  {
    String classname;
    Object instance = null;
    Class constructor;

    if (classNames != null)
    {
      classname = classNames[i];
    }
    else
    {
      try
      {
        // The whole list is rebuilt to take entry i; a bad name yields null.
        classname = JA_ParseTransformation.getClassList
          (objectNames, JA_ParseTransformation.standardPrefix)[i];
      }
      catch (Exception badArgument) { return null; }
    }

    try
    {
      constructor = Class.forName(classname);
      // Do a type check.
      if (isType(constructor, objectTypes[i]))
      {
        instance = constructor.newInstance();
      }
    }
    catch (Exception noClass) { instance = null; }
    return instance;
  }

/**
* This method constructs any given object as an object in another device's domain
* by asking that device's JSAFE_DeviceBuilder to build it.
*/
  private Object buildDeviceObject
       (String[] devices, String[] objectNames, boolean[] isMandatory,
        String[] objectTypes, Object javaDefault, int i)
  {
    if (devices == null) return null;
    // Skip native devices; a Java device yields the Java default, any other
    // is tried as a JSAFE_DeviceBuilder. Return the first found.
    for (int j = 0; j < devices.length; j++)
    {
      if (!devices[j].endsWith("Native"))
      {
        // A Java entry with no Java default is passed over and the search continues.
        if (devices[j].endsWith("Java"))
        {
          if (javaDefault != null)
          {
            this.devices[i] = "Java";
            return javaDefault;
          }
        }
        else
        {
          try
          {
            // Entries other than Native and Java are class names of JSAFE_DeviceBuilder
            // subclasses; any exception while loading or building moves on to the next entry.
            JSAFE_DeviceBuilder deviceBuilder = (JSAFE_DeviceBuilder)
            (Class.forName(devices[j])).newInstance();
            Object[] builtByDevice = deviceBuilder.buildObjects
            (objectNames, isMandatory, objectTypes, null, null, null);
            this.devices[i] = deviceBuilder.getDevice();
            // The first builder that returns without throwing ends the search, even when its
            // element is null; the caller then falls back to the Java object and overwrites
            // this.devices[i].
            return builtByDevice[0];
          }
          catch (Exception unusable) {}
        }
      }
    }
    return null;
  }

  public String getDevice() { return "Native"; }

  /**
   * Returns the field itself; null before the first build.
   */
  public String[] getDeviceList() { return devices; }
}
