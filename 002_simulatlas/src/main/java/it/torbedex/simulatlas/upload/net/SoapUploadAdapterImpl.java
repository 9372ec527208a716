/*
 * Sends one report to the upload server as a SOAP "upload" call through Apache Axis, at the
 * address read from the package manifest with the KeyRing's manifest key. The five arguments go
 * out in a fixed order, and QcoResultData and its array are registered for bean and array
 * encoding. Every failure becomes an UploadAdapterException whose message is a connection error,
 * one of the known server messages, or a generic upload error.
 */
package it.torbedex.simulatlas.upload.net;

import it.torbedex.simulatlas.properties.PropertyManager;
import it.torbedex.simulatlas.security.KeyRing;
import it.torbedex.simulatlas.upload.UploadAdapter;
import it.torbedex.simulatlas.upload.UploadAdapterException;
import it.torbedex.simulatlas.uploadserver.bd.pojo.QcoResultData;

import java.io.IOException;
import java.net.URL;
import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.encoding.ser.ArrayDeserializerFactory;
import org.apache.axis.encoding.ser.ArraySerializerFactory;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.log4j.Logger;

/**
 * Uploads reports with a SOAP call to the upload server that the package manifest names.
 */
public class SoapUploadAdapterImpl implements UploadAdapter {

    /** Namespace of the upload service */
    public static final String NAMESPACE = "urn:UploadService";

    /** The server's messages, as the upload controller knows them */
    private static final String[] MESSAGES = {
        "Activation code doesn't exists", "Supplied code is not used with supplied package",
        "Package id doesn't exists", "Error in parameters", "Qco doesn't exists"};

    private static Logger logger = Logger.getLogger(SoapUploadAdapterImpl.class);

    public void upload(Integer id, Date date, String user, String aCode, QcoResultData[] qcos)
        throws UploadAdapterException {
        String address = PropertyManager.getManager(
                KeyRing.getInstance().getPackageManifestKey())
            .getPropertyValue("/config/upload-server-address");
        logger.debug("Uploading report " + id + " to " + address);
        try {
            Call call = (Call) new Service().createCall();
            call.setTargetEndpointAddress(new URL(address));
            call.setOperationName(new QName(NAMESPACE, "upload"));
            // Without these mappings Axis has no serializer for QcoResultData or for the array
            // that holds them; both types are named in the service namespace.
            call.registerTypeMapping(QcoResultData.class, new QName(NAMESPACE, "QcoResultData"),
                    BeanSerializerFactory.class, BeanDeserializerFactory.class);
            call.registerTypeMapping(QcoResultData[].class,
                    new QName(NAMESPACE, "ArrayOfQcoResultData"),
                    ArraySerializerFactory.class, ArrayDeserializerFactory.class);
            // The arguments are positional: id, date, user, activation code, results.
            call.invoke(new Object[] {id, date, user, aCode, qcos});
        }
        catch (AxisFault f) {
            logger.error("Upload refused: " + f.getFaultString());
            // A fault that wraps an IOException means the server was not reached, so the fault
            // string is not searched for a server message.
            if (f.detail instanceof IOException) {
                throw new UploadAdapterException("Error in connection to server");
            }
            // The first entry found anywhere in the fault string wins and is thrown alone; "Fault:
            // Package id doesn't exists" gives "Package id doesn't exists".
            for (int i = 0; i < MESSAGES.length; i++) {
                if (f.getFaultString().indexOf(MESSAGES[i]) != -1) {
                    throw new UploadAdapterException(MESSAGES[i]);
                }
            }
            throw new UploadAdapterException("Error in upload");
        }
        catch (Exception e) {
            // Other failures, such as a malformed address that makes new URL throw, are also
            // reported as connection errors. This catch must stay after the AxisFault one, because
            // Java rejects a catch for a subclass placed after a catch for its superclass.
            logger.error("Upload failed", e);
            throw new UploadAdapterException("Error in connection to server");
        }
    }
}
