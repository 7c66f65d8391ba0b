package weblogic.ejb20.cmp11.rdbms;

import java.io.InputStream;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Resolves the DTD of a weblogic-rdbms-bean descriptor to the copy shipped with the server, so
 * that reading one needs no network.
 */
public class BeanEntityResolver implements EntityResolver {
   static final String PUBLIC_ID = "-//BEA Systems, Inc.//DTD WebLogic 5.1.0 EJB RDBMS Persistence//EN";
   static final String DTD = "/weblogic/ejb20/cmp11/rdbms/weblogic-rdbms-persistence.dtd";

   public InputSource resolveEntity(String publicId, String systemId) throws SAXException {
      if (PUBLIC_ID.equals(publicId) || (systemId != null && systemId.endsWith("weblogic-rdbms-persistence.dtd"))) {
         InputStream in = BeanEntityResolver.class.getResourceAsStream(DTD);
         if (in != null) {
            InputSource is = new InputSource(in);
            is.setPublicId(publicId);
            is.setSystemId(systemId);
            return is;
         }
      }
      throw new SAXException("Unknown DTD: " + publicId + " " + systemId);
   }
}
