/*
 * Keeps one lazily built, process-wide table that maps message ids to strings of the form
 * "subsystem:bundleClass", loaded from a built-in classpath properties resource and then an
 * optional user resource. Callers get the table through getL10n, which runs init once under a lock
 * on the class object and publishes the result through a volatile field. Each lookup takes the
 * text after the first ':' as a ResourceBundle base name and wraps the bundle in a Localizer. The
 * subsystem list comes from the text before the first ':', and the inner Logger reports loading
 * steps either through L10nLogger on a server or as localized text on standard error.
 */
package weblogic.i18ntools;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import weblogic.i18n.Localizer;
import weblogic.rjvm.LocalRJVM;

/**
 * Extends Properties, so the inherited getProperty and elements read the loaded mappings directly.
 */
public class L10nLookup extends Properties {

    /**
     * While false, the only logger call that can run is the warning for a failed load of the
     * built-in resource.
     */
    private static boolean verbose = false;
    /**
     * Static, but assigned in the instance constructor, so it is only set once a lookup object has
     * been built inside init.
     */
    private static Logger logger;

    private static final String path = "/weblogic/i18n/i18n.properties";
    private static final String userPath = "/i18n_user.properties";

    /**
     * Volatile, so a thread that sees a non-null value in the unlocked check also sees the fully
     * loaded table.
     */
    private static volatile L10nLookup l10nLookup = null;
    /**
     * Built on the first call to getSubSystems and cached; it is not rebuilt afterwards.
     */
    private Vector subSystems;
    /**
     * Caches the Class object that init both locks on and loads resources through.
     */
    static Class l10nLookupClass;

    /**
     * Creating the logger here means init can use it for verbose and failure messages while it
     * loads the resources.
     */
    private L10nLookup() {
        logger = new Logger();
    }

    /**
     * Close failures are swallowed so they cannot stop init; a null stream, from a missing
     * resource, is skipped.
     */
    private void closeIS(InputStream is) {
        try {
            if ( is != null)
                is.close();
        } catch (IOException ioe) { }
    }

    /**
     * get the Localizer lookup tool
     */
    public static L10nLookup getL10n() {
        init();
        return l10nLookup;

    }

    /**
     * get the Localizer for the specified message id
     */
    public Localizer getLocalizer(int messageId) throws MissingResourceException {
        return getLocalizer( messageId, Locale.getDefault() );
    }

    /**
     * get the Localizer for the specified message id and locale
     */
    public Localizer getLocalizer(int messageId, Locale locale) throws MissingResourceException {
        // Pads numeric ids to six digits so they match the string keys, e.g. 42 becomes "000042";
        // ids with more than six digits keep all their digits.
        DecimalFormat df = new DecimalFormat("000000");
        return getLocalizer( df.format(messageId), locale, false);
    }

    /**
     * get the Localizer for the specified message id as an String
     */
    public Localizer getLocalizer(String messageId ) throws MissingResourceException {
        return getLocalizer(messageId, Locale.getDefault(), false);
    }

    /**
     * get the Localizer for the specified message id as an String
     */
    public Localizer getLocalizer(String messageId, Locale locale) throws MissingResourceException {
        return getLocalizer(messageId, locale, false);
    }

    /**
     * get the Localizer for the specified message id as a String
     */
    public Localizer getLocalizer(String messageId, Locale locale, boolean detail) throws MissingResourceException {
        if (verbose) System.err.println( "Looking up " + messageId );
        // A missing key gives null here and the MissingResourceException below, not a null
        // Localizer.
        String value = getProperty(messageId); // localizer value of String
        if (value == null)
            throw new MissingResourceException( "No localizer class found for message id." , "unknown", messageId );
        if (verbose) System.err.println("Localizer is " + value);
        ResourceBundle bundle;
        // the localizer class name is delimited by the first ":".  The
        // message argument index mapping follows.
        for (int i=0; i < value.length(); i++ ) {
            if (value.charAt(i) == ':') {
                String className = value.substring(i+1);
                if (detail) {
                    // With detail set, the base name gets a "Detail" suffix, e.g. value "Foo:a.B"
                    // loads bundle "a.BDetail".
                    className = className.concat("Detail");
                }
                if (verbose) logger.logGetBundle(className);
                // ResourceBundle.getBundle throws MissingResourceException when it finds no bundle
                // for this name in the locale chain.
                bundle =  ResourceBundle.getBundle(className, locale);
                return new Localizer(bundle);
            }
        }
        // Reached only when the value has no ':' at all.
        throw new MissingResourceException( "Invalid I18n resource for " + messageId + ". Resource is " + value, "weblogic.i18n.Localizer", messageId );
    }

    /**
     * get the Localizer for the specified locale and bundle class name
     */
    public static Localizer getLocalizer(Locale locale, String className) throws MissingResourceException {
        // Static, so the Logger can load its own bundle by class name without going through the
        // table.
        ResourceBundle bundle = ResourceBundle.getBundle(className, locale);
        if (bundle == null)
            throw new MissingResourceException( "Can't locale bundle for class" , className,  "" );
        return new Localizer(bundle);
    }

    public Vector getSubSystems() {
        if (subSystems == null) {
            subSystems = new Vector();
            // Walks values, not keys; e.g. values "Foo:a.B" and "Foo:c.D" add "Foo" only once.
            Enumeration e = elements();
	    while (e.hasMoreElements()) {
	        String value = (String)e.nextElement();
		// Values with no ':' are skipped. The subsystem is the text
		// before the first ':', and duplicates are kept out.
		if (value.indexOf(':') < 0)
		    continue;
		String subSystem = value.substring(0,value.indexOf(':'));
		if (!subSystems.contains(subSystem)) {
		    subSystems.add(subSystem);
	        }
            }
        }
        return subSystems;
    }

    /**
     * Uses double-checked locking: the unlocked null check skips the lock after the first call,
     * and the second check inside the lock stops two threads from both building the table.
     */
    private static void init() {
        InputStream inputStream=null;

        if (l10nLookup == null) {
            // double checked locking on the class object
            synchronized((l10nLookupClass!=null?l10nLookupClass:(l10nLookupClass=loadClass("weblogic.i18ntools.L10nLookup")))) {
                if (l10nLookup == null) {
                    // Loads into a local object and assigns the field only at the end, so other
                    // threads never see a half-loaded table.
                    L10nLookup lookup = new L10nLookup();
                    if (verbose) {
                        logger.logPropertiesPath(path);
                        logger.logUserPropPath(userPath);
                    }

                    try {
                        // getResourceAsStream returns null when the resource is absent, so a
                        // missing file is skipped without an exception.
                        inputStream = (l10nLookupClass!=null?l10nLookupClass:(l10nLookupClass=loadClass("weblogic.i18ntools.L10nLookup"))).getResourceAsStream(path);
                        if (inputStream != null)
                            lookup.load(inputStream);
                    } catch (IOException e) {
                        // Logged even when verbose is off, since the built-in resource is expected
                        // to load.
                        logger.logNoProps(path, e);
                    }
                    lookup.closeIS(inputStream);

                    try {
                        // Loaded second, so any key it shares with the built-in resource takes the
                        // user value.
                        inputStream =(l10nLookupClass!=null?l10nLookupClass:(l10nLookupClass=loadClass("weblogic.i18ntools.L10nLookup"))).getResourceAsStream(userPath);
                        if (inputStream != null)
                            lookup.load(inputStream);
                    } catch (IOException e) {
                        if (verbose)
                            logger.logNoUserProps(userPath);
                    }
                    lookup.closeIS(inputStream);
                    // Publishes the table only after both loads and closes, including when both
                    // resources were missing and the table is empty.
                    l10nLookup = lookup;
                }
            }
        }
    }

    private static void init(URLConnection urlc) {
    }

    /**
     * Turns the checked ClassNotFoundException into an Error, so the lock expressions in init need
     * no try block.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Each log method returns at once when logging is disabled; otherwise it sends the message to
     * L10nLogger on a server, or formats the localized body for its fixed message id and prints
     * it.
     */
    class Logger {
        private boolean server = false; // default
        private boolean loggingOk = true; // flag for disabling logging

        private Localizer l10n;

        // for local logging
        private static final String L10N_LOCALIZER =
            "weblogic.i18n.L10nLogLocalizer";

        // for local logging using simple output
        private static final String GET_DOMAIN = "020000";
        private static final String CREATE_MBEAN = "020001";
        private static final String PROPERTIES_PATH = "020002";
        private static final String USER_PROPERTIES_PATH = "020003";
        private static final String NO_PROPS = "020004";
        private static final String NO_USER_PROPS = "020005";
        private static final String GET_BUNDLE = "020006";
        private static final String GET_I18N_MBEAN = "020007";
        private static final String REFRESH = "020008";

        Logger() {
            // Decided once at construction; every log method branches on it.
            server = LocalRJVM.getLocalRJVM().getID().isServer();
            try {
                // localizer for L10nLookup for local logging
                l10n = L10nLookup.getLocalizer(Locale.getDefault(),
                L10N_LOCALIZER);
            } catch (MissingResourceException mre) {
                // Without a bundle, l10n stays null, so logging is turned off to keep the client
                // branches from dereferencing it.
                print("Unable to access Localizer, " + L10N_LOCALIZER);
                disableLogging();
            }
        }

        void disableLogging() {
            loggingOk = false;
        }

        boolean isServer() {
            return server;
        }

        void logCreateI18nMBean() {
            if (loggingOk == false) {
                return;
            }

            if (server == true) {
                L10nLogger.logCreateI18nMBean();
            } else {
                print(l10n.getBody(CREATE_MBEAN));
            }
        }

        void logGetBundle(String bundleName) {
            if (loggingOk == false) {
                return;
            }

            if (server == true) {
                L10nLogger.logGetBundle(bundleName);
            } else {
                // The single argument fills placeholder {0} in the localized body.
                String[] subs = new String[]{ bundleName };
                print(MessageFormat.format(l10n.getBody(GET_BUNDLE), subs));
            }
        }

        void logGetDomain() {
            if (loggingOk == false) {
                return;
            }

            if (server == true) {
                L10nLogger.logGetDomain();
            } else {
                print(l10n.getBody(GET_DOMAIN));
            }
        }

        void logGetI18nMBean() {
            if (loggingOk == false) {
                return;
            }

            if (server == true) {
                L10nLogger.logGetI18nMBean();
            } else {
                print(l10n.getBody(GET_I18N_MBEAN));
            }
        }

        void logNoProps(String path, Throwable t) {
            if (loggingOk == false) {
                return;
            }

            if (server == true) {
                L10nLogger.logNoProps(path, t);
            } else {
                // The path and the Throwable fill placeholders {0} and {1}.
                Object[] subs = new Object[]{ path, t };
                print(MessageFormat.format(l10n.getBody(NO_PROPS), subs));
            }
        }

        void logNoUserProps(String path) {
            if (loggingOk == false) {
                return;
            }

            if (server == true) {
                L10nLogger.logNoUserProps(path);
            } else {
                String[] subs = new String[]{ path };
                print(MessageFormat.format(l10n.getBody(NO_USER_PROPS), subs));
            }
        }

        void logPropertiesPath(String path) {
            if (loggingOk == false) {
                return;
            }

            if (server == true) {
                L10nLogger.logPropertiesPath(path);
            } else {
                String[] subs = new String[]{ path };
                print(MessageFormat.format(l10n.getBody(PROPERTIES_PATH),subs));
            }
        }

        void logRefresh() {
            if (loggingOk == false) {
                return;
            }

            if (server == true) {
                L10nLogger.logRefresh();
            } else {
                // Formatting with no arguments still runs the body through MessageFormat, so
                // quoting and escapes in the text are handled the same as in the other messages.
                Object[] args = new Object[0];
                print(MessageFormat.format(l10n.getBody(REFRESH), args));
            }
        }

        void logUserPropPath(String path) {
            if (loggingOk == false) {
                return;
            }

            if (server == true) {
                L10nLogger.logUserPropPath(path);
            } else {
                String[] subs = new String[]{ path };
                print(MessageFormat.format(
                    l10n.getBody(USER_PROPERTIES_PATH), subs));
            }
        }

        /**
         * The client-side output for every log method; it writes to standard error.
         */
        private void print(String message) {
            System.err.println(message);
        }

    } // end class Logger

}
