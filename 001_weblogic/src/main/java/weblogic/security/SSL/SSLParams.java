package weblogic.security.SSL;

import COM.rsa.jsafe.JSAFE_InvalidParameterException;
import COM.rsa.jsafe.JSAFE_InvalidUseException;
import COM.rsa.jsafe.JSAFE_KeyPair;
import COM.rsa.jsafe.JSAFE_UnimplementedException;

import com.bea.utils.misc.ProcessException;
import com.bea.utils.misc.ProcessManager;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.Hashtable;
import java.util.Properties;

import weblogic.jndi.Environment;
import weblogic.jndi.internal.ThreadEnvironment;
import weblogic.logging.LogOutputStream;
import weblogic.management.Admin;
import weblogic.management.configuration.KernelDebugMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.math.Bignum;
import weblogic.rjvm.LocalRJVM;
import weblogic.security.AuthenticationException;
import weblogic.security.KeyManagementException;
import weblogic.security.RSAKey;
import weblogic.security.RSAPrivateKey;
import weblogic.security.RSAPrivateKeyPKCS8;
import weblogic.security.RandomBitsSource;
import weblogic.security.X500Name;
import weblogic.security.X509;
import weblogic.t3.srvr.SSLListenThread;
import weblogic.utils.NestedError;
import weblogic.version;

/**
 *
 * Class containing all of the significant parameters need to establish
 * an SSL 3.0 connection.
 *
 * @see weblogic.security.SSL.SSLSocket
 * @see weblogic.security.SSL.SSLServerSocket  */

public class SSLParams  {

	static final boolean haveRSALicense = true;
	static final boolean forExport = false;

	// Public constants - cipher suites
	public static final short SSL_NULL_WITH_NULL_NULL       = 0; // NO CONFIDENTIALITY
	public static final short SSL_RSA_WITH_NULL_MD5         = 1; // NO CONFIDENTIALITY
	public static final short SSL_RSA_WITH_NULL_SHA         = 2; // NO CONFIDENTIALITY
	public static final short SSL_RSA_EXPORT_WITH_RC4_40_MD5 = 3; // EXPORT
	public static final short SSL_RSA_WITH_RC4_128_MD5      = 4;
	public static final short SSL_RSA_WITH_RC4_128_SHA      = 5;
	public static final short SSL_RSA_EXPORT_WITH_DES_40_CBC_SHA =8; // EXPORT
	public static final short SSL_RSA_WITH_DES_CBC_SHA      = 9;
	public static final short SSL_RSA_WITH_3DES_EDE_CBC_SHA = 10;

	private static final short[] minimalCipherSuites = {
		SSL_RSA_EXPORT_WITH_RC4_40_MD5,
		SSL_NULL_WITH_NULL_NULL
	};

	private static final short[] exportCipherSuites = {
		SSL_RSA_EXPORT_WITH_RC4_40_MD5,
		SSL_RSA_WITH_DES_CBC_SHA,
		SSL_RSA_EXPORT_WITH_DES_40_CBC_SHA
	};

	private static final short[] normalCipherSuites = {
		SSL_RSA_WITH_RC4_128_MD5,
		SSL_RSA_WITH_RC4_128_SHA,
		SSL_RSA_EXPORT_WITH_RC4_40_MD5,
		SSL_RSA_WITH_DES_CBC_SHA,
		SSL_RSA_EXPORT_WITH_DES_40_CBC_SHA
	};

	// Debugging
	protected boolean debug = false;

	// Use an SSL V2.0 hello message?
	protected boolean useV2Hello = true;

	// Request for client cert?
	protected boolean requestClientCert = false;

	// Enforce client cert?
	protected boolean enforceClientCert = false;

	// Orderes list of suites. Most preferred first.
	protected short[] clientCipherSuites = exportCipherSuites;
	protected short[] serverCipherSuites = exportCipherSuites;

	// Identification of local certificate and RNG
	protected SSLCertificate serverCert;

	// low-strength RSA key handed out by getExportableKey
	protected RSAKey exportableKey = null;

	//Counter so that exportable key usage can be limited
	//e.g. can't be reused unlimited amounts of times
	;
	protected int exportableKeyUsage = 0;
	public int exportableKeyUsageMaximum = 500;

	// specifies a client cert (via private key, cert), as opposed to
	// looking up a client cert based off of the root CA
	protected SSLCertificate clientCert;

	// root CA fingerprints
	protected byte[][] rootCAfingerprints=null;

	// list of valid client Root CAs (X500Name's and their X509's)
	private X500Name clientRootCANames[];
	private X509 clientRootCAs[];

	// Cert handling
	protected String expectedName;	// expected server name

	protected String privateKeyPassword;

	// Session cache
	protected Hashtable sessionCache;

	// Should we try to resume sessions?
	protected boolean resumableSessions;

	// Session parameters
	protected SessionParams sessionParams;

	// Random bit source
	protected RandomBitsSource rng;

	//proxy host/port if needed

	protected String proxyHost = null;
	protected int proxyPort = -1;
	protected KernelDebugMBean configSSLDebug;

	private boolean l_did = false;
	private boolean l_fullStrengthLicense = false;

	/**
	 * Create a default set of SSL parameters
	 * <ul>
	 * <li>non-resumable session</li>
	 * <li>SSLv2 hello message supported</li>
	 * <li>client requests no certificate</li>
	 * <li>export strength cipher suites, or full strength ones when
	 * licensed</li>
	 * </ul>
	 * <p>See the <a href="SSLSocket.html#optional">SSL optional attributes</a>
	 * for related system properties settings.</p>
	 */
	public SSLParams() {
		setDebugFromProperties();

		//need to check for full-strength license or set export strength
		checkLicenseAndSetCipherSuite();

		try {
			proxyHost = System.getProperty("ssl.proxyHost", null);
			proxyPort = Integer.getInteger("ssl.proxyPort", -1).intValue();
		} catch (SecurityException e) {
		}

		Environment env = ThreadEnvironment.get();
		if (env != null) {
			this.rootCAfingerprints = env.getSSLRootCAFingerprints();
			this.expectedName = env.getSSLServerName();
			// for a pkcs8 encoded key
			this.privateKeyPassword = (String)env.getSSLClientKeyPassword();
			try {
				this.clientCert =
					objectToCertificate(env.getSSLClientCertificate(),
						privateKeyPassword);
			} catch (IOException ioe) {
				throw new NestedError("Unexpected problem setting SSL params: ", ioe);
			}
		}
	}

	protected synchronized void checkLicenseAndSetCipherSuite() {
		if (l_did) {
			return;
		}
		boolean isServerEnd = false;
		l_did = true;
		if (weblogic.management.Admin.getLocalServer()!=null)
			isServerEnd = true;

		if (debug) {
			(new LogOutputStream("SSL")).debug("Before license check - client CipherSuites: " + dumpCipherSuites(clientCipherSuites)
													+ " server CipherSuites: " + dumpCipherSuites(serverCipherSuites));
		}

		if (haveRSALicense) {
			Properties p = new Properties();
			p.put("product", version.getPLInfo()[0]);
			p.put("release", version.getPLInfo()[1]);
			p.put("ip", "");
			p.put("component","SSL/Domestic");

			try {
				ProcessManager.memCheck(p);
				// no exception, have a full strength license
				l_fullStrengthLicense = true;

				clientCipherSuites = normalCipherSuites;
				serverCipherSuites = normalCipherSuites;

				if (debug) {
					(new LogOutputStream("SSL")).debug("SSL/Domestic License found - setting domestic strength ciphersuites");
				}
			}
			catch (ProcessException e)
			{
				// no full strength license - keep the export strength suites
				if (debug) {
					(new LogOutputStream("SSL")).debug("No SSL/Domestic License found");
				}
			}
		}
		if (debug) {
			(new LogOutputStream("SSL")).debug("After license check - client CipherSuites: " + dumpCipherSuites(clientCipherSuites)
													+ " server CipherSuites: " + dumpCipherSuites(serverCipherSuites));
		}
	}

	void checkServerCert(SSLCertificate c) throws IOException {
		// verify the cert
		if (rootCAfingerprints != null) {
			if (!c.rootCAvalid(rootCAfingerprints)) {
				// unsuccessful
				weblogic.security.Certificate cert = c.rootCA();
				throw new IOException("Untrusted Root CA '" +
						cert.getHolder().getName() + "' with " + cert);
			}
		}
		if (expectedName != null) {
			String clientName =
			    c.leafCert().getHolder().getName();
			if (!expectedName.equals(clientName)) {
				if (debug) {
					(new LogOutputStream("SSL")).debug("Certificate holder's name '" +
							clientName +
						"' does not match the expected name: " +
						expectedName);
				}
				throw new IOException("Certificate holder's name '" +
					clientName +
					"' does not match the expected name: " +
					expectedName);
			}
		}
	}

	// debugging helper
	protected String dumpCipherSuites(short[] cipherSuites) {
		String s = "[";
		for (int i = 0;i < cipherSuites.length; i++) {
			if (i != 0) {
				s += ",";
			}
			s += cipherSuites[i];
		}
		s += "]";
		return s;
	}

	/**
	 * X.509 V3 Client cert
	 */
    public SSLCertificate getClientCert() { return clientCert; }

	/**
	 * Client cipher suite codes in precedence order
	 * <br/>Possible values defined in SSLParams
	 * @see weblogic.security.SSL.SSLParams#serverCipherSuites
	 */
	public short[] getClientCipherSuites() { return clientCipherSuites; }

    public X500Name[] getClientRootCAs() {return clientRootCANames; }

	/**
     * Debugging statements are enabled
     * <br/> Defaults to false
     * @see weblogic.security.SSL.SSLParams#setDebug
     */
    public boolean getDebug() { return debug; }

	/**
     * Force client to support a valid X.509 V3 client certificate to the
     * server in order to login to the server
     * <br/> Defaults to false
     * @see weblogic.security.SSL.SSLParams#setEnforceClientCert
     */
	public boolean getEnforceClientCert() { return enforceClientCert; }

	/**
	 * Returns a 512 bit RSA key, generating a new one when none exists
	 * or its usage limit has been exceeded.
	 */
	public RSAKey getExportableKey() throws IOException {
		// check whether it exists or expired etc.

		if (exportableKey == null  || exportableKeyUsage == 0 ||
		    exportableKeyUsage > exportableKeyUsageMaximum)
		try {
				// need a key of correct strength
				JSAFE_KeyPair kp = JSAFE_KeyPair.getInstance("RSA", "Java");
				RandomBitsSource rng =LocalRJVM.getLocalRJVM().getSecureRandom();

				// seed for the key generation
				byte[] bytes = new byte[56];
				rng.randomBytes(bytes);

				kp.generateInit(null,
					new int[]{512, 0x10001},
					new SecureRandom(bytes));

				kp.generate();
				byte[][] comps = kp.getPrivateKey().getKeyData("RSAPrivateKeyCRT");
				exportableKey = new RSAPrivateKey(
					new Bignum(comps[0]),
					new Bignum(comps[1]),
					new Bignum(comps[2]),
					new Bignum(comps[3]),
					new Bignum(comps[4]),
					new Bignum(comps[5]),
					new Bignum(comps[6]),
					new Bignum(comps[7])
					);
				exportableKeyUsage = 0;
		}
		catch (JSAFE_UnimplementedException e) {
			throw new IOException("Unable to create low-strength keypair");
		} catch(JSAFE_InvalidParameterException e) {
			throw new IOException("Unable to create low-strength keypair");
		} catch(JSAFE_InvalidUseException e) {
			throw new IOException("Unable to create low-strength keypair");
		}

		//increment usage counter
		exportableKeyUsage++;
		return exportableKey;
	}

	/**
	 * Code is built for export (is using a 512 bit public key maximum)
	 * <br/> Always false.
	 */
	public static boolean getForExport() { return forExport; }

	/**
	 * Get the client or server's specified RNG
	 * @see weblogic.security.SSL.SSLParams#setRNG
	 */
    public RandomBitsSource getRNG() { return rng; }

	/**
     * Server requests a valid X.509 V3 client certificate from the client
     * to login to the server
     * <br/> Defaults to false
     * @see weblogic.security.SSL.SSLParams#setRequestClientCert
     */
    public boolean getRequestClientCert() { return requestClientCert; }

	/**
     * Sessions are resumable
     * <br/> Defaults to false
     * @see weblogic.security.SSL.SSLParams#setResumableSessions
     */
    public boolean getResumableSessions() { return resumableSessions; }

	/**
     * Client requests valid root CA fingerprints corresponding to a valid
     * X.509 V3 certificate beoing presented from the server
     * <br/> Defaults to null
     * @see weblogic.security.SSL.SSLParams#setRootCAFingerprints
     */
    public byte[][] getRootCAFingerprints() { return rootCAfingerprints; }

	/**
	 * X.509 V3 Server cert
	 * @see weblogic.security.SSL.SSLParams#setServerCert
	 */
    public SSLCertificate getServerCert() { return serverCert; }

	/**
	 * Server cipher suite codes in precedence order
	 * <br/>Possible values defined in SSLParams:
	 * <ul>
	 * <li>SSL_NULL_WITH_NULL_NULL</li>
	 * <li>SSL_RSA_WITH_NULL_MD5</li>
	 * <li>SSL_RSA_WITH_NULL_SHA</li>
	 * <li>SSL_RSA_EXPORT_WITH_RC4_40_MD5</li>
	 * <li>SSL_RSA_WITH_RC4_128_MD5</li>
	 * <li>SSL_RSA_WITH_RC4_128_SHA</li>
	 * <li>SSL_RSA_EXPORT_WITH_DES_40_CBC_SHA</li>
	 * <li>SSL_RSA_WITH_DES_CBC_SHA</li>
	 * <li>SSL_RSA_WITH_3DES_EDE_CBC_SHA</li>
	 * </ul>
	 * Defaults to the export strength suites, or the full strength ones
	 * when licensed
	 * @see weblogic.security.SSL.SSLParams#setServerCipherSuites
	 */
	public short[] getServerCipherSuites() { return serverCipherSuites; }

	/**
	 * Hashtable of Session object indexed by session id's
	 */
	public Hashtable getSessionCache() { return sessionCache; }

	/**
	 * Initial session parameters
	 */
	public SessionParams getSessionParams() { return sessionParams; }

	/**
     * Use a V2.0 style hello message in an SSL V3.0 connection
     * <br/> Defaults to true
     * @see weblogic.security.SSL.SSLParams#setUseV2Hello
     */
    public boolean getUseV2Hello() { return useV2Hello; }

	// friendly package boolean
	boolean needClientCert() {
        return requestClientCert || enforceClientCert;
    }

	private SSLCertificate objectToCertificate(Object o, String password)
		throws IOException {
		if (o == null) {
			return null;
		}
		else if ("SERVER".equals(o)) {
			return SSLListenThread.getServerCert();
		}
		else if (!(o instanceof InputStream[])) {
			throw new IOException("SSL_CLIENT_CERTIFICATE is neither SERVER nor " +
				"an array of InputStreams containing DER encoded X.509 certificates");
		}

		// now we have an array of input streams -
		// the first is the client private key, the rest
		// are X.509 v3 certificates

		InputStream[] files = (InputStream[])o;
		// key + client cert, optionally followed by issuer certs
		if (files.length < 2) {
			throw new IOException("SSL_CLIENT_CERTIFICATE does not contain " +
				"key and at least one certificate");
		}

		SSLCertificate cert = new SSLCertificate();
		//a password means the key is pkcs8 encoded
		//else just open the private key
		if (password != null) {
			cert.privateKey = new RSAPrivateKeyPKCS8(password,files[0]).getKey();
		}
		else {
			cert.privateKey = new RSAPrivateKey(files[0]);
		}

		X509 clientX509 = new X509();
		clientX509.input(files[1]);
		if (!clientX509.verifyDate()) {
			throw new IOException("Certificate expired or not yet valid: " +
				clientX509);
		}
		cert.certificateList.addElement(clientX509);
		for (int i = 2; i < files.length; i++) {
			X509 rootCA = new X509();
			rootCA.input(files[i]);
			if (!rootCA.verifyDate()) {
				throw new IOException("Issuer certificate expired or not " +
					"yet valid: " + rootCA);
			}
			clientX509.setIssuerCertificate(rootCA);
			try {
				if (!clientX509.verifySignature()) {
					throw new IOException("Failed to verify signature for " +
						"certificate " + clientX509);
				}
			}
			catch (AuthenticationException e) {
				throw new IOException("Failed to verify signature for " +
					"certificate " + clientX509 + ": " + e);
			}
			catch (KeyManagementException e) {
				throw new IOException("Failed to verify signature for " +
					"certificate " + clientX509 + ": " + e);
			}
			clientX509 = rootCA;
			cert.certificateList.addElement(rootCA);
		}
		// the chain is well formed; whether its root is trusted is
		// checked later by patchChain
		return cert;
	}


	SSLCertificate patchChain(SSLCertificate cert) throws IOException {
		X509 current;
		X500Name issuerName;
		current = cert.rootCA();
		issuerName = current.getIssuer();
		if (issuerName.equals(current.getHolder())) {
			// cert is for top level
			return cert;
		}
		for (int i = 0; i < clientRootCAs.length; i++) {
			if (issuerName.equals(clientRootCAs[i].getHolder())) {
				// verify the signature
				current.setIssuerCertificate(clientRootCAs[i]);
				try {
					if (current.verifySignature()) {
						// we found a matching CA, tack him on
						cert.certificateList.addElement(clientRootCAs[i]);
						return cert;
					}
				}
				catch (AuthenticationException ae) {
					throw new weblogic.utils.AssertionError(ae);
				}
				catch (KeyManagementException ke) {
					throw new weblogic.utils.AssertionError(ke);
				}
				// try next match in case this ones signature doesn't
				// validate
				current.setIssuerCertificate(null);

			}
		}

		// no configured client root CA issued this chain
		throw new IOException("Certificate " + current +
			" not issued from configured client root CAs");
	}

	/**
	 * Client's X.509 V3 Client certificate is to be set.
	 */
    public void setClientCert(SSLCertificate clientCert) {
		this.clientCert = clientCert;
	}

	/**
	 * Client cipher suite codes in precedence order
	 * <br/>Possible values defined in SSLParams
	 * @see weblogic.security.SSL.SSLParams#setServerCipherSuites
	 */
	public void setClientCipherSuites(short[] clientCipherSuites) {
		this.clientCipherSuites = clientCipherSuites;
	}

	public void setClientRootCAs(X509[] certs) {
		clientRootCAs = certs;
		clientRootCANames = new X500Name[certs.length];
		for (int i = 0; i < certs.length; i++) {
			clientRootCANames[i] = (X500Name)certs[i].getHolder();
		}
	}

	/**
	 * Enable server's debugging statements
	 * <br/> Defaults to false
	 */
	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	/**
	 * @see weblogic.security.SSL.SSLParams#setDebug
	 */
	public void setDebugFromProperties() {
		KernelDebugMBean dbg;
		ServerMBean lserver = weblogic.management.Admin.getLocalServer();
		if (lserver != null) {
			dbg = lserver.getServerDebug();
			if (dbg != null) {
				this.debug = dbg.getDebugSSL();
			}
		}
		else {
			// outside a server, debugging is controlled by system properties
			this.debug = Boolean.getBoolean("ssl.debug") ||
				Boolean.getBoolean("weblogic.security.SSL.verbose") ||
				Boolean.getBoolean("weblogic.security.ssl.verbose");
		}
	}

	/**
     * Force client to support a valid X.509 V3 client certificate to the
     * server in order to login to the server
     * <br/> Defaults to false
     * @see weblogic.security.SSL.SSLParams#getEnforceClientCert
     */
	public void setEnforceClientCert(boolean enforceClientCert) {
		this.enforceClientCert = enforceClientCert;
	}

	/**
	 * Specify the random bit source.
	 * @see weblogic.security.SSL.SSLParams#getRNG
	 */
	public void setRNG(RandomBitsSource rng) {
		this.rng = rng;
	}

	/**
     * Server requests a valid X.509 V3 client certificate from the client
     * to login to the server
     * <br/> Defaults to false
     * @see weblogic.security.SSL.SSLParams#getRequestClientCert
     */
    public void setRequestClientCert(boolean requestClientCert) {
		this.requestClientCert = requestClientCert;
	}

	/**
     * Sessions are resumable
     * <br/> Defaults to false
     * @see weblogic.security.SSL.SSLParams#getResumableSessions
     */
    public void setResumableSessions(boolean resumableSessions) {
		this.resumableSessions = resumableSessions;
	}

	/**
     * Client requests valid root CA fingerprints corresponding to a valid
     * X.509 V3 certificate beoing presented from the server
     * <br/> Defaults to null
     * @see weblogic.security.SSL.SSLParams#getRootCAFingerprints
     */
    public void setRootCAFingerprints(byte[][] rootCAfingerprints) {
		this.rootCAfingerprints = rootCAfingerprints;
	}

	/**
	 * X.509 V3 Server cert is to be set
	 * @see weblogic.security.SSL.SSLParams#getServerCert
	 */
    public void setServerCert(SSLCertificate serverCert) {
		this.serverCert = serverCert;
	}

	/**
	 * Server cipher suite codes in precedence order, given by name
	 * <br/>Possible values defined in SSLParams:
	 * <ul>
	 * <li>SSL_NULL_WITH_NULL_NULL</li>
	 * <li>SSL_RSA_WITH_NULL_MD5</li>
	 * <li>SSL_RSA_WITH_NULL_SHA</li>
	 * <li>SSL_RSA_EXPORT_WITH_RC4_40_MD5</li>
	 * <li>SSL_RSA_WITH_RC4_128_MD5</li>
	 * <li>SSL_RSA_WITH_RC4_128_SHA</li>
	 * <li>SSL_RSA_EXPORT_WITH_DES_40_CBC_SHA</li>
	 * <li>SSL_RSA_WITH_DES_CBC_SHA</li>
	 * <li>SSL_RSA_WITH_3DES_EDE_CBC_SHA</li>
	 * </ul>
	 * A null or empty array leaves the suites unchanged.
	 * @see weblogic.security.SSL.SSLParams#getServerCipherSuites
	 */
	public void setServerCipherSuites(String[] suites) {
		if ((suites != null) && (suites.length > 0)) {
			Hashtable ht = new Hashtable();
			ht.put("SSL_NULL_WITH_NULL_NULL"                 , new Short((short)0));
			ht.put("SSL_RSA_WITH_NULL_MD5"                   , new Short((short)1));
			ht.put("SSL_RSA_WITH_NULL_SHA"                   , new Short((short)2));
			ht.put("SSL_RSA_EXPORT_WITH_RC4_40_MD5"          , new Short((short)3));
			ht.put("SSL_RSA_WITH_RC4_128_MD5"                , new Short((short)4));
			ht.put("SSL_RSA_WITH_RC4_128_SHA"                , new Short((short)5));
			ht.put("SSL_RSA_EXPORT_WITH_DES_40_CBC_SHA"      , new Short((short)8));
			ht.put("SSL_RSA_WITH_DES_CBC_SHA"                , new Short((short)9));
			ht.put("SSL_RSA_WITH_3DES_EDE_CBC_SHA"           , new Short((short)10));

			short[] serverCipherSuites = new short[suites.length];
			int count = 0;
			for (int i=0; i<suites.length; i++) {
				Short value = (Short) ht.get(suites[i].trim());
				if (value != null) {
					serverCipherSuites[count++] = value.shortValue();
				} else {
					(new LogOutputStream("SSL")).debug("Could not find: "+suites[i]+", ignoring.");
				}
			}
			if (count < suites.length) {
				short[] found = new short[count];
				System.arraycopy(serverCipherSuites, 0, found, 0, count);
				serverCipherSuites = found;
			}
			setServerCipherSuites(serverCipherSuites);
		}
	}

	/**
	 * Server cipher suite codes in precedence order
	 * <br/>Possible values defined in SSLParams:
	 * <ul>
	 * <li>SSL_NULL_WITH_NULL_NULL</li>
	 * <li>SSL_RSA_WITH_NULL_MD5</li>
	 * <li>SSL_RSA_WITH_NULL_SHA</li>
	 * <li>SSL_RSA_EXPORT_WITH_RC4_40_MD5</li>
	 * <li>SSL_RSA_WITH_RC4_128_MD5</li>
	 * <li>SSL_RSA_WITH_RC4_128_SHA</li>
	 * <li>SSL_RSA_EXPORT_WITH_DES_40_CBC_SHA</li>
	 * <li>SSL_RSA_WITH_DES_CBC_SHA</li>
	 * <li>SSL_RSA_WITH_3DES_EDE_CBC_SHA</li>
	 * </ul>
	 * @see weblogic.security.SSL.SSLParams#getServerCipherSuites
	 */
	public void setServerCipherSuites(short[] serverCipherSuites) {
		this.serverCipherSuites = serverCipherSuites;
	}

	public void setSessionCache(Hashtable sessionCache) {
		this.sessionCache = sessionCache;
	}

	/**
	 * Initial session parameters; the client then offers only their
	 * cipher suite
	 * @param sessionParams
	 */
	public void setSessionParams(SessionParams sessionParams) {
		this.sessionParams = sessionParams;
		this.clientCipherSuites = new short[] { sessionParams.cipherSuite };
	}

	/**
     * Use a V2.0 style hello message in an SSL V3.0 connection
     * <br/> Defaults to true
     * @see weblogic.security.SSL.SSLParams#getUseV2Hello
     */
    public void setUseV2Hello(boolean useV2Hello) {
		this.useV2Hello = useV2Hello;
	}

};
