/*
 * Stand-in for the activation server (stubs/servers). A licence server's stand-in: it refuses
 * every code.
 */
package it.torbedex.stubs;

import it.torbedex.simulatlas.server.mdl.ActivationBundle;

import org.apache.axis.AxisFault;

/**
 * The activation service: refuses every code with "Supplied code doesn't exists".
 */
public class ActivationServiceStandIn {

    public ActivationBundle getActivationBundle(String pkgId, String aCode, String msg)
        throws AxisFault {
        throw new AxisFault("Supplied code doesn't exists");
    }
}
