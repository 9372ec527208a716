/*
 * A remote SOAP interface with one operation; the stub sends its three strings in this order.
 */
package it.torbedex.simulatlas.server.soap;

import it.torbedex.simulatlas.server.mdl.ActivationBundle;

import java.rmi.RemoteException;

/**
 * The activation server's SOAP service.
 */
public interface ActivationBundleService extends java.rmi.Remote {

    ActivationBundle getActivationBundle(String pkgId, String aCode, String msg)
        throws RemoteException;
}
