package it.torbedex.simulatlas.server.soap;

import java.net.URL;

import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Service;

/**
 * Locates the activation service at a given address.
 */
public class ActivationBundleServiceServiceLocator extends Service {

    /**
     * @param portAddress the service's address
     * @return a stub calling the service there
     * @throws ServiceException when the stub cannot be made
     */
    public ActivationBundleService getActivationBundleService(URL portAddress)
        throws ServiceException {
        try {
            return new ActivationBundleServiceSoapBindingStub(portAddress, this);
        }
        catch (AxisFault e) {
            throw new ServiceException(e);
        }
    }
}
