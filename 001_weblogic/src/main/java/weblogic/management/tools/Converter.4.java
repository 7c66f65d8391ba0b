package weblogic.management.tools;

import java.io.PrintWriter;
import java.util.HashSet;
import javax.management.InvalidAttributeValueException;
import weblogic.management.MBeanCreationException;
import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.FileRealmMBean;
import weblogic.management.configuration.PasswordPolicyMBean;
import weblogic.management.configuration.RealmMBean;
import weblogic.management.configuration.SecurityMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.internal.Helper;

/**
 * Reads the properties of an older server installation and converts them
 * into the corresponding configuration MBeans.
 */
public class Converter {  

	// Variable which stores the root directory of the old instance
	private static String serverPath = null;
	// Variable for the name of the admin server
	private String adminServer = null;
	// Variable for specifying the file instance for the mbean files
	private static DomainMBean domain;
	// Variable for realm
	private static RealmMBean realm;

    // Utility variables
	private PrintWriter writeout;
	String serverName;

	HashSet serverNameTable = new HashSet();
	ServerMBean server;
	ClusterMBean cluster;

	// Private function for the conversion of passwordpolicy properties
	private void convertPasswordPolicy(SecurityMBean security)
		throws ConfigurationException, InvalidAttributeValueException {
		// The policy is looked up under a fixed name, so converting again reuses the same policy
		// bean instead of adding a second one.
		printOut(writeout, "Converting the PasswordPolicy properties");
		// Name of the passwordpolicy
		WebLogicMBean bean = null;
		try {
			// Any failure to find or create the bean reaches the caller as a
			// ConfigurationException, which is the only checked type this method declares besides
			// InvalidAttributeValueException.
			bean = findOrCreateAdminMBean("mypasswordpolicy", "PasswordPolicy", domain.getName(), domain);
		} catch (Exception e) {
			throw new ConfigurationException(e);
		}
		PasswordPolicyMBean policy = (PasswordPolicyMBean)bean;
		if (policy!= null) {
			security.setPasswordPolicy(policy);
		}

		// Now the passwordpolicy properties are as follows
		// searched at runtime and converted
		String pwlen = getProperty("weblogic.system.minPasswordLen");
		if (pwlen != null) {
			policy.setMinimumPasswordLength(getIntValue(pwlen, "minPasswordlength"));
		}
	}

	// Private function for converting the security properties
	private void convertSecurity(DomainMBean domain)
		throws ConfigurationException, InvalidAttributeValueException {
		printOut(writeout, "Converting Security Properties ");

		// Here domain is the parameter, which hides the static field; the realm lookups below take
		// the name from this parameter but pass Converter.domain as the parent.
		SecurityMBean security = domain.getSecurity();

		// Audit provider class name
		String auditprovider = getProperty("weblogic.security.audit.provider");
		if (auditprovider != null) {
			security.setAuditProviderClassName(auditprovider);
		}

		// Disable guest property set
		String disableGuest = getProperty("weblogic.security.disableGuest");
		if (disableGuest != null) {
			security.setGuestDisabled(getBoolValue(disableGuest, "disableGuest"));
		}

		// LoggingEverything
		String logEverything = getProperty("weblogic.security.logEverything");
		if (logEverything != null) {
			security.setLogAllChecksEnabled(getBoolValue(logEverything, "logEverything"));
		}

		// Now connectionfilter
		String connectionfilter = getProperty("weblogic.security.net.connectionFilter");
		if (connectionfilter != null) {
			security.setConnectionFilter(connectionfilter);
		}

		// The certificate authenticator goes on the SSL bean of the server held in this.server,
		// not on the domain security bean, so convertServer must have set that field before this
		// method runs.
		String certauthentication =
			getProperty("weblogic.security.realm.certAuthenticator");
		if (certauthentication != null) {
			server.getSSL().setCertAuthenticator(certauthentication);
		}
		// Now ssl enable string
		String sslEnable = getProperty("weblogic.security.ssl.enable");
		// This key spells "ssl" in lower case, while convertServer reads
		// "weblogic.security.SSL.enable"; if both keys are present, the conversion that runs later
		// decides the SSL enabled flag.
		if (sslEnable != null) {
			boolean isEnable = getBoolValue(sslEnable, "sslEnable");
			server.getSSL().setEnabled(isEnable);
		}

		// System user prop
		String systemuser = getProperty("weblogic.system.user");
		if (systemuser != null) {
			security.setSystemUser(systemuser);
		}

		// Extracting SSL property
		String sslstring = getProperty("weblogic.security.SSL.ciphersuites");
		if (sslstring != null) {
			String[] ciphersuites = getArrayValue(sslstring);
			server.getSSL().setCiphersuites(ciphersuites);
		}

		// Now writing the passwordpolicy fields
		convertPasswordPolicy(security);

        // Generating only one realm and filerealm
        
		// Variable for the filerealm
		WebLogicMBean bean1 = null;
		try {
			// The file realm is created before the realm so that it can be linked into the realm
			// below.
			bean1 = findOrCreateAdminMBean("myFileRealm", "FileRealm", domain.getName(), Converter.domain);
		} catch (Exception e) {
			throw new ConfigurationException(e);
		}
		FileRealmMBean newFileRealm = (FileRealmMBean) bean1;

		// Now the var for realm
		WebLogicMBean bean2 = null;
		try {
			bean2 = findOrCreateAdminMBean("myRealm", "Realm", domain.getName(), Converter.domain);
		} catch (Exception e) {
			throw new ConfigurationException(e);
		}
		// The realm is kept in a static field, so it outlives this call and is shared by every
		// Converter instance.
		realm = (RealmMBean)bean2;
		realm.setFileRealm(newFileRealm);

		// Now setting to the Domain Security MBean
		security.setRealm(realm);

		// Setting the class name property
		String classname = getProperty("weblogic.security.realmClass");
		// The caching realm is converted only when a realm class is given, and only after the
		// realm has been set on the security bean.
		if (classname != null) {
			convertCachingRealm(security, classname);
		}

        // End of Security properties

	}

	// Private function for reading server's related properties
	private void convertServer(boolean genName) throws ConfigurationException {
		// Now weblogic server configurations are accessed
		// first you have to get the server name
		if (genName) {
			// The generated name is appended to the current serverName, so serverName must already
			// be non-null when genName is true.
			String tmpSrv = Helper.assignAutoName("Server");
			serverName = serverName.concat(tmpSrv);
		}

		// If user not specifed the adminserver name
		if (adminServer == null && cluster==null) {
			// Only the first standalone server converted while no admin server name is set becomes
			// the admin server; later calls keep that name, and clustered servers never fill it
			// in.
			adminServer = serverName;
		}
		// Storing the servername for future purpose
		serverNameTable.add(serverName);

		// Every failure during the server conversion, including a failed MBean creation, reaches
		// the caller as a ConfigurationException.
		try {
			// WebLogic Server mbeans
			// finds or creates a new mbean
			this.server = (ServerMBean)findOrCreateAdminMBean(serverName, "Server", domain.getName(), domain);
			// Setting the clustername to the server
			if (cluster != null)
				this.server.setCluster(cluster);

			// System password
			String syspassword = getProperty("weblogic.password.system");
			if (syspassword != null) {
				this.server.setSystemPassword(syspassword);
			}

			// Helppage url
			String helppageurl = getProperty("weblogic.system.helpPageURL");
			if (helppageurl != null) {
				this.server.setHelpPageURL(helppageurl);
			}

			String clientroot = getProperty("weblogic.security.clientRootCA");
			if (clientroot != null) {
				// getFile returns null when the file is not found under the old root directory; in
				// that case only a warning is printed, and the trusted CA path below is still set.
				String tmpfile = getFile(this.serverPath, clientroot);
				if (cluster != null) {
					// Even inside a cluster the files go into a folder named after the server, so
					// every clustered server gets its own copy.
					String cluContainer = this.serverName;
					// Copying the files for each server under cluster
					if (tmpfile != null) {
						copyFile(tmpfile, clientroot, cluContainer);
					} else {
						printOut(writeout, "Warning--- File "
							+ clientroot
							+ " not found  has to be copied under "
							+ getResultDir()
							+ "/"
							+ cluContainer
							+ " directory", "warning");
					}

					// The path is built from getResultDir, the server folder and the name as it
					// was written in the old properties. For example, "out", "s1" and
					// "certs\ca.pem" give "out/s1/certs/ca.pem" after the replace on the next
					// line.
					String clusterRootCA =
						getResultDir()
							+ "/"
							+ cluContainer
							+ "/"
							+ clientroot;
					// The replace runs on the whole concatenated path, so backslashes in the
					// result directory are turned into forward slashes as well.
					clusterRootCA = clusterRootCA.replace('\\', '/');
					this.server.getSSL().setTrustedCAFileName(clusterRootCA);
				} else {
					String nonCluContainer = this.serverName;
					if (tmpfile != null) {
						copyFile(tmpfile, clientroot, nonCluContainer);
					} else {
						printOut(writeout, "Warning--- File "
							+ clientroot
							+ " not found has to be copied under "
							+ getResultDir()
							+ "/"
							+ nonCluContainer
							+ "directory", "warning");
					}
					String rootCA =
						getResultDir()
							+ "/"
							+ nonCluContainer
							+ "/"
							+ clientroot;
					rootCA = rootCA.replace('\\', '/');
					this.server.getSSL().setTrustedCAFileName(rootCA);
				}
			}

			// key export lifespan
			String keyLife = getProperty("weblogic.security.key.export.lifespan");
			if (keyLife != null) {
				int keyLifespan = getIntValue(keyLife, "keyExportlifespan");
				this.server.getSSL().setExportKeyLifespan(keyLifespan);
			}

			// Enforce client cert
			String clientcert = getProperty("weblogic.security.enforceClientCert");
			if (clientcert != null) {
				boolean isCert = getBoolValue(clientcert, "enforceClientCert");
				this.server.getSSL().setClientCertificateEnforced(isCert);
			}

			// Setting the server certificate file name property
			String servercert =
				getProperty("weblogic.security.certificate.server");
			if (servercert != null) {
				// The server certificate follows the same copy-then-set rule as the client root
				// CA: the configured path always points into the result directory, whether or not
				// the copy happened.
				String tmpfile = getFile(this.serverPath, servercert);
				if (cluster != null) {
					String cluContainer = this.serverName;
					// Copying the files for each server under cluster
					if (tmpfile != null) {
						copyFile(tmpfile, servercert, cluContainer);
					} else {
						printOut(writeout, "Warning--- File "
							+ servercert
							+ " not found has to be copied under "
							+ getResultDir()
							+ "/"
							+ cluContainer
							+ " directory", "warning");
					}

					String cluservcert =
						getResultDir()
							+ "/"
							+ cluContainer
							+ "/"
							+ servercert;
					cluservcert = cluservcert.replace('\\', '/');
					this.server.getSSL().setServerCertificateFileName(
						cluservcert);
				} else {
					String nonCluContainer = this.serverName;
					if (tmpfile != null) {
						copyFile(tmpfile, servercert, nonCluContainer);
					} else {
						printOut(writeout, "Warning--- File "
							+ servercert
							+ " not found has to be copied under "
							+ getResultDir()
							+ "/"
							+ nonCluContainer
							+ " directory", "warning");
					}
					String servcert =
						getResultDir()
							+ "/"
							+ nonCluContainer
							+ "/"
							+ servercert;
					servcert = servcert.replace('\\', '/');
					this.server.getSSL().setServerCertificateFileName(servcert);
				}
			}

			// Now ssl enable string
			String sslEnable = getProperty("weblogic.security.SSL.enable");
			if (sslEnable != null) {
				boolean isEnable = getBoolValue(sslEnable, "sslEnable");
				this.server.getSSL().setEnabled(isEnable);
			}

			String sslListenPort =
				getProperty("weblogic.system.SSLListenPort");
			if (sslListenPort != null) {
				int sslListenPortInt =
					getIntValue(sslListenPort, "SSLListenPort");
				this.server.getSSL().setListenPort(sslListenPortInt);
			}

			// Setting the server certificate file chain
			String servcertchain =
				getProperty("weblogic.security.certificate.authority");
			if (servcertchain != null) {
				// Only the first entry of the authority list is copied and set as the certificate
				// chain file; any further entries are ignored.
				String[] ciphersuites = getArrayValue(servcertchain);
				String tmpfile = getFile(this.serverPath, ciphersuites[0]);
				if (cluster != null) {
					String cluContainer = this.serverName;
					// Copying the files for each server under cluster
					if (tmpfile != null) {
						copyFile(tmpfile, ciphersuites[0], cluContainer);
					} else {
						printOut(writeout, "Warning--- File "
							+ ciphersuites[0]
							+ " not found has to be copied under "
							+ getResultDir()
							+ "/"
							+ cluContainer
							+ " directory", "warning");
					}
					String certCha =
						getResultDir()
							+ "/"
							+ cluContainer
							+ "/"
							+ ciphersuites[0];
					certCha = certCha.replace('\\', '/');
					this.server.getSSL().setServerCertificateChainFileName(
						certCha);
				} else {
					String nonCluContainer = this.serverName;
					// not cluster so copy files within 
					// the the name folder
					if (tmpfile != null) {
						copyFile(tmpfile, ciphersuites[0], nonCluContainer);
					} else {
						printOut(writeout, "Warning-- File "
							+ ciphersuites[0]
							+ " not found has to be copied under "
							+ getResultDir()
							+ "/"
							+ nonCluContainer
							+ " directory", "warning");
					}
					String servcertchain1 =
						getResultDir()
							+ "/"
							+ nonCluContainer
							+ "/"
							+ ciphersuites[0];
					servcertchain1 = servcertchain1.replace('\\', '/');
					this.server.getSSL().setServerCertificateChainFileName(
						servcertchain1);
				}
			}

			// Getting the certificate cache size
			String certicicate =
				getProperty("weblogic.security.certificateCacheSize");
			if (certicicate != null) {
				int certicateCacheSize =
					getIntValue(certicicate, "certificateCacheSize");
				this.server.getSSL().setCertificateCacheSize(certicateCacheSize);
			}

			// Setting the sslhandler
			String sslhandler =
				getProperty("weblogic.security.SSLHandler.enable");
			if (sslhandler != null) {
				boolean isSslhandler =
					getBoolValue(sslhandler, "sslHandlerEnable");
				this.server.getSSL().setHandlerEnabled(isSslhandler);
			}

			// Native IO
			String NativeIO = getProperty("weblogic.system.nativeIO.enable");
			if (NativeIO != null) {
				boolean isNativeIO = getBoolValue(NativeIO, "nativeIOEnabled");
				this.server.setNativeIOEnabled(isNativeIO);
			}

			// Period Length
			String periodlength =
				getProperty("weblogic.system.periodLength");
			if (periodlength != null) {
				int perlen = getIntValue(periodlength, "periodLength");
				this.server.setPeriodLength(perlen);
			}

			// Idle periods until timeout
			String idle =
				getProperty("weblogic.system.idlePeriodsUntilTimeout");
			if (idle != null) {
				int idleperiod =
					getIntValue(idle, "idlePeriodsUntilTimeout");
				this.server.setIdlePeriodsUntilTimeout(idleperiod);
			}

			// rjvm Idle property
			String rjvmIdle = getProperty("weblogic.system.idleTimeout");
			if (rjvmIdle != null) {
				int rjvmidle = getIntValue(rjvmIdle, "rjvmIdleTimeout");
				this.server.setRjvmIdleTimeout(rjvmidle);
			}

			// Response Timeout
			String responseTimeout =
				getProperty("weblogic.system.responseTimeout");
			if (responseTimeout != null) {
				int restime = getIntValue(responseTimeout, "responseTimeout");
				this.server.setResponseTimeout(restime);
			}

			// Now unsafe classloading
			String classload =
				getProperty("weblogic.system.enableUnsafeClassloading");
			if (classload != null) {
				boolean isclass = getBoolValue(classload, "unsafeClassLoadingEnabled");
				// The old unsafe class loading flag is mapped onto network class loading.
				this.server.setNetworkClassLoadingEnabled(isclass);
			}

			String readTimeOut =
				getProperty("weblogic.login.readTimeoutMillisSSL");
			if (readTimeOut != null) {
				int readTimeOutMillis =
					getIntValue(readTimeOut, "readTimeoutMillisSSL");
				// This SSL read timeout is set on the SSL bean; weblogic.system.readTimeoutMillis
				// further down sets the login timeout on the server itself.
				this.server.getSSL().setLoginTimeoutMillis(readTimeOutMillis);
			}

			// Setting the key file
			String key = getProperty("weblogic.security.key.server");
			if (key != null) {
				// The key file follows the same rule as the certificates: it is copied into the
				// server's folder when found, and the key path is set even when the copy could not
				// be done.
				String tmpfile = getFile(this.serverPath, key);
				if (cluster != null) {
					String cluContainer = this.serverName;
					// Copying the files for each server under cluster
					if (tmpfile != null) {
						copyFile(tmpfile, key, cluContainer);
					} else {
						printOut(writeout, "Warning-- File "
							+ key
							+ " not found has to be copied under "
							+ getResultDir()
							+ "/"
							+ cluContainer
							+ " directory", "warning");
					}
					String cluserverkey =
						getResultDir() + "/" + cluContainer + "/" + key;
					cluserverkey = cluserverkey.replace('\\', '/');
					this.server.getSSL().setServerKeyFileName(cluserverkey);
				} else {
					String nonCluContainer = this.serverName;
					if (tmpfile != null) {
						copyFile(tmpfile, key, nonCluContainer);
					} else {
						printOut(writeout, "Warning-- File "
							+ key
							+ " not found has to be copied under "
							+ getResultDir()
							+ "/"
							+ nonCluContainer
							+ " directory", "warning");
					}
					String serverkey =
						getResultDir()
							+ "/"
							+ nonCluContainer
							+ "/"
							+ key;
					serverkey = serverkey.replace('\\', '/');
					this.server.getSSL().setServerKeyFileName(serverkey);
				}
			}

			String reverseDNSAllowed =
				getProperty("weblogic.system.enableReverseDNSLookups");
			// setting the reverseDNS allowed property
			if (reverseDNSAllowed != null) {
				boolean isReverseDNS0 =
					getBoolValue(reverseDNSAllowed, "enableReverseDNSLookups");
				this.server.setReverseDNSAllowed(isReverseDNS0);
			}

			// Setting defaultProtocol name
			String defaultprotocolname =
				getProperty("weblogic.system.defaultProtocol");
			if (defaultprotocolname != null) {
				this.server.setDefaultProtocol(defaultprotocolname);
			}

			// Setting defaultSeureProtocol
			String defaultSecurename =
				getProperty("weblogic.system.defaultSecureProtocol");
			if (defaultSecurename != null) {
				this.server.setDefaultSecureProtocol(defaultSecurename);
			}

			// Getting the logfilename
			String logfile = getProperty("weblogic.system.logFile");
			if (logfile != null) {
				this.server.getLog().setFileName(logfile);
			}

			// Getting max logfilesize
			String maxlogsize =
				getProperty("weblogic.system.maxLogFileSize");
			if (maxlogsize != null) {
				int logSize = getIntValue(maxlogsize, "maxLogFileSize");
				this.server.getLog().setFileMinSize(logSize);
			}

			// Enable console property
			String console = getProperty("weblogic.system.enableConsole");
			if (console != null) {
				boolean isConsole = getBoolValue(console, "enableConsole");
				// The old enableConsole flag controls whether the server writes to standard
				// output.
				this.server.setStdoutEnabled(isConsole);
			}

			// Getting the server executethreadcount
			String executecount =
				getProperty("weblogic.system.executeThreadCount");
			if (executecount != null) {
				int executeCount =
					getIntValue(executecount, "executeThreadCount");
				// The old execute thread count becomes the size of the server's thread pool.
				this.server.setThreadPoolSize(executeCount);
			}

			// percentsocketreaders
			String percentreader =
				getProperty("weblogic.system.percentSocketReaders");
			if (percentreader != null) {
				int percentreaders =
					getIntValue(percentreader, "percentSocketReaders");
				// The percentage of socket readers is passed through as an int with no range check
				// here.
				this.server.setThreadPoolPercentSocketReaders(percentreaders);
			}

			// Minimum socket timeout
			String mintimeout =
				getProperty("weblogic.system.socketReaderTimeoutMinMillis");
			if (mintimeout != null) {
				int minmillitimt =
					getIntValue(mintimeout, "socketReaderTimeoutMinMillis");
				this.server.setSocketReaderTimeoutMinMillis(minmillitimt);
			}

			// Maxtimeouts
			String maxtimeout =
				getProperty("weblogic.system.socketReaderTimeoutMaxMillis");
			if (maxtimeout != null) {
				int maxTimeOut =
					getIntValue(maxtimeout, "socketReaderTimeoutMaxMillis");
				this.server.setSocketReaderTimeoutMaxMillis(maxTimeOut);
			}

			// Home property
			String homeprop = getProperty("weblogic.system.home");
			if (homeprop != null) {
				// weblogic.system.home becomes the server's root directory as given, without any
				// change to the path.
				this.server.setRootDirectory(homeprop);
			}

			// Listenport
			String listenPort = getProperty("weblogic.system.listenPort");
			if (listenPort != null) {
				int listenPortInt = getIntValue(listenPort, "listenPort");
				this.server.setListenPort(listenPortInt);
			}

			String useJavaString = getProperty("weblogic.system.SSL.useJava");
			// UseJava property
			if (useJavaString != null) {
				boolean isUseJava = getBoolValue(useJavaString, "useJava");
				this.server.getSSL().setUseJava(isUseJava);
			}

			// JDBC logging enabled property
			String jdbcLoggingEnabledString =
				getProperty("weblogic.jdbc.enableLogFile");
			if (jdbcLoggingEnabledString != null) {
				boolean jdbcLoggingEnabled =
					getBoolValue(jdbcLoggingEnabledString, "jdbcLoggingEnabled");
				this.server.setJDBCLoggingEnabled(jdbcLoggingEnabled);
			}

			// JDBC logfile property
			String jdbcLogFileName = getProperty("weblogic.jdbc.logFileName");
			if (jdbcLogFileName != null) {
				this.server.setJDBCLogFileName(jdbcLogFileName);
			}

			// ZAC enabled
			String zacEnabled = getProperty("weblogic.zac.enable");
			if (zacEnabled != null) {
				boolean isZACEnabled = getBoolValue(zacEnabled, "zacEnabled");
				this.server.setZACEnabled(isZACEnabled);
			}

			// Zac Publish root
			String zacPublishString =
				getProperty("weblogic.zac.publishRootProp");
			if (zacPublishString != null) {
				this.server.setZACPublishRoot(zacPublishString);
			}

			// Enable Iiop
			String iiopEnabledString =
				getProperty("weblogic.system.enableIIOP");
			if (iiopEnabledString != null) {
				boolean isIiopEnabled =
					getBoolValue(iiopEnabledString, "iiopEnabled");
				this.server.setIIOPEnabled(isIiopEnabled);
			}

			// IiopUsername
			String iiopUserString = getProperty("weblogic.iiop.user");
			if (iiopUserString != null) {
				this.server.setDefaultIIOPUser(iiopUserString);
			}

			// Iiop password
			String iiopPasss = getProperty("weblogic.iiop.password");
			if (iiopPasss != null) {
				this.server.setDefaultIIOPPassword(iiopPasss);
			}

			// Httpd Enbaled
			String httpdEnabled = getProperty("weblogic.httpd.enable");
			if (httpdEnabled != null) {
				boolean isHttpdEnabled = getBoolValue(httpdEnabled, "httpdEnabled");
				this.server.setHttpdEnabled(isHttpdEnabled);
			}

			// Listen Thread Start Delay
			String listen =
				getProperty("weblogic.system.listenThreadStartDelay");
			if (listen != null) {
				int listenSecs = getIntValue(listen, "listenThreadStartDelaySecs");
				this.server.setListenThreadStartDelaySecs(listenSecs);
			}

			// Setting Bind address
			String bindAdr = getProperty("weblogic.system.bindAddr");
			if (bindAdr != null) {
				this.server.setListenAddress(bindAdr);
			}

			// Accept Backlog
			String acceptBacklog = getProperty("weblogic.system.acceptBacklog");
			if (acceptBacklog != null) {
				int acceptBacklogValue = getIntValue(acceptBacklog, "acceptBacklog");
				this.server.setAcceptBacklog(acceptBacklogValue);
			}

			// Administration Port
			String administrationPort = getProperty("weblogic.system.AdministrationPort");
			if (administrationPort != null) {
				int administrationPortValue = getIntValue(administrationPort, "administrationPort");
				this.server.setAdministrationPort(administrationPortValue);
			}

			// Init Objfacs
			String initObjfacs =
				getProperty("weblogic.jndi.transportableObjectFactories");
			if (initObjfacs != null) {
				String[] initObjFacary = getArrayValue(initObjfacs);
				this.server.setJNDITransportableObjectFactoryList(initObjFacary);
			}

			// Workspace show only UserKeys
			String workspaceShowUserKeysOnly =
				getProperty("weblogic.workspace.showUserKeysOnly");
			if (workspaceShowUserKeysOnly != null) {
				boolean isShowOnly =
					getBoolValue(
						workspaceShowUserKeysOnly,
						"showUserKeysOnly");
				this.server.setWorkspaceShowUserKeysOnly(isShowOnly);
			}

			// Read Timeout millies
			String readTimeoutMillies =
				getProperty("weblogic.system.readTimeoutMillis");
			if (readTimeoutMillies != null) {
				int readTimeoutMillisValue =
					getIntValue(readTimeoutMillies, "loginTimeoutMillis");
				// The old read timeout becomes the server's login timeout, while the SSL variant
				// was set on the SSL bean above.
				this.server.setLoginTimeoutMillis(readTimeoutMillisValue);
			}

			// Debug settings are converted last, once all other server properties have been set on
			// the bean.
			convertServerDebug(this.server);
		} catch (MBeanCreationException e) {
			throw new ConfigurationException(e);
		} catch (Exception e) {
			// Any other exception, including a runtime one thrown by a setter, is wrapped too, so
			// callers only need to handle ConfigurationException.
			throw new ConfigurationException(e);
		}
		// all properties are converted 
	}
}
