package it.torbedex.simulatlas.activation;

import it.torbedex.simulatlas.server.mdl.ActivationBundle;

/**
 * Asks the activation server for the bundle that activates a test.
 */
public interface ActivationAdapter {

    /**
     * @param pkgId the test id
     * @param aCode the activation code
     * @param msg a message for the server
     * @return the activation bundle: its info and token
     * @throws ActivationAdapterException with the server's reason when it refuses
     */
    ActivationBundle getActivationBundle(String pkgId, String aCode, Object msg)
        throws ActivationAdapterException;
}
