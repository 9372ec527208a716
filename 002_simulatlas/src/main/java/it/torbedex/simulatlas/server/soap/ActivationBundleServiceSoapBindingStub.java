/*
 * Calls the activation service's getActivationBundle over SOAP with Axis. Each call builds a new
 * Call aimed at the endpoint given to the constructor. It registers bean mappings for the three
 * bean classes under NAMESPACE, declares three string parameters and returns the decoded
 * ActivationBundle.
 */
package it.torbedex.simulatlas.server.soap;

import it.torbedex.simulatlas.security.Token;
import it.torbedex.simulatlas.server.mdl.ActivationBundle;
import it.torbedex.simulatlas.server.mdl.ActivationBundleInfo;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.NoEndPointException;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;
import org.apache.axis.encoding.XMLType;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP binding of the activation service, in the form Axis generates.
 */
public class ActivationBundleServiceSoapBindingStub extends Stub
    implements ActivationBundleService {

    /** Namespace of the service and its beans */
    public static final String NAMESPACE = "urn:ActivationBundleService";

    /** The beans the service sends */
    private static final Class[] BEANS = {
        ActivationBundle.class, ActivationBundleInfo.class, Token.class};

    public ActivationBundleServiceSoapBindingStub(URL endpointURL, javax.xml.rpc.Service service)
        throws AxisFault {
        this.service = service;
        this.cachedEndpoint = endpointURL;
    }

    public ActivationBundle getActivationBundle(String pkgId, String aCode, String msg)
        throws RemoteException {
        // Without an endpoint the call fails here, before anything is sent.
        if (cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        Call call;
        try {
            call = _createCall();
        }
        catch (ServiceException e) {
            throw new AxisFault("Failure trying to get the Call object", e);
        }
        // The session flag is passed on only when one was set on the stub; otherwise the Call
        // keeps its default.
        if (maintainSessionSet) {
            call.setMaintainSession(maintainSession);
        }
        call.setTargetEndpointAddress(cachedEndpoint);
        // Each bean is mapped to its simple class name in NAMESPACE, for example
        // it.torbedex.simulatlas.security.Token becomes Token; a name with no dot gives
        // lastIndexOf -1, so the substring starts at 0.
        for (int i = 0; i < BEANS.length; i++) {
            String name = BEANS[i].getName();
            call.registerTypeMapping(BEANS[i],
                    new QName(NAMESPACE, name.substring(name.lastIndexOf('.') + 1)),
                    BeanSerializerFactory.class, BeanDeserializerFactory.class);
        }
        call.setOperationName(new QName(NAMESPACE, "getActivationBundle"));
        call.addParameter("pkgId", XMLType.XSD_STRING, ParameterMode.IN);
        call.addParameter("aCode", XMLType.XSD_STRING, ParameterMode.IN);
        call.addParameter("msg", XMLType.XSD_STRING, ParameterMode.IN);
        // The return QName must match the type name the server uses, or Axis cannot pick the bean
        // deserializer.
        call.setReturnType(new QName(NAMESPACE, "ActivationBundle"), ActivationBundle.class);
        // The array order must match the addParameter order above: pkgId, aCode, msg.
        return (ActivationBundle) call.invoke(new Object[] {pkgId, aCode, msg});
    }
}
