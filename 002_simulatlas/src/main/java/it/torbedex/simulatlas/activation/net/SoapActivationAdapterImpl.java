/*
 * Fetches an activation bundle from a remote SOAP service and checks it before handing it back.
 * getActivationBundle reads the server address from the package manifest properties, builds a
 * service stub for that URL and calls it. It rejects any reply whose bundle, info or token is
 * null. Setup failures show an error dialog on the main view before being rethrown as
 * ActivationAdapterException. Remote faults are turned into ActivationAdapterException messages by
 * matching known text in the fault message. main runs one sample request and prints the fields of
 * the result.
 */
package it.torbedex.simulatlas.activation.net;

import it.torbedex.simulatlas.activation.ActivationAdapter;
import it.torbedex.simulatlas.activation.ActivationAdapterException;
import it.torbedex.simulatlas.gui.GUIResources;
import it.torbedex.simulatlas.properties.PropertyManager;
import it.torbedex.simulatlas.security.KeyRing;
import it.torbedex.simulatlas.security.Token;
import it.torbedex.simulatlas.server.mdl.ActivationBundle;
import it.torbedex.simulatlas.server.mdl.ActivationBundleInfo;
import it.torbedex.simulatlas.server.soap.ActivationBundleService;
import it.torbedex.simulatlas.server.soap.ActivationBundleServiceServiceLocator;
import it.torbedex.simulatlas.server.soap.ActivationBundleServiceSoapBindingStub;
import it.torbedex.simulatlas.view.DialogFactory;
import it.torbedex.simulatlas.view.MainView;

import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;

/**
 * Implementation of a {@link it.torbedex.simulatlas.activation.ActivationAdapter}
 * to retrieve authentication informations from a remote server using Web Service technology.
 *
 */
public class SoapActivationAdapterImpl implements ActivationAdapter {
	/**
	 * Log4j logger
	 */
	private Logger logger = Logger.getLogger(SoapActivationAdapterImpl.class);
	
	/**
	 * Error connection string
	 */
	private static final String ERROR_CONNECTING = GUIResources.getInstance().
	    getResource("error_connecting");
	
	/**
	 * Returns the bundle only when it, its info and its token are all non-null, and every failure
	 * leaves as ActivationAdapterException. msg is cast to String, so callers must pass a String
	 * or null.
	 */
	public ActivationBundle getActivationBundle(final String pkgId, 
	        final String aCode, final Object msg) 
	throws ActivationAdapterException {
		logger.debug("getActivationBundle. pkgId: " + pkgId + 
		        ", aCode: " + aCode +
		        ", msg: " + msg);
		
		try {
			// The properties are opened with the key ring's package manifest key, so the server
			// address comes from that configuration and not from an argument.
			final PropertyManager pManager = PropertyManager.getManager(KeyRing.
			        getInstance().getPackageManifestKey());
			
			final String serverAddress = pManager.getPropertyValue("/config/autentication-server-address");
			logger.debug("Remote server address: " + serverAddress);
			logger.debug("Before getting activation bundle from" +
					" remote server");
			// A malformed address raises MalformedURLException here and a locator failure raises
			// ServiceException. Both lead to the connection error dialog and a wrapped rethrow.
			final ActivationBundleService abs = new ActivationBundleServiceServiceLocator().
			    getActivationBundleService(new URL(serverAddress));
			
			((ActivationBundleServiceSoapBindingStub)abs).setMaintainSession(true);
			
			// Faults from this remote call arrive as RemoteException and are translated further
			// down. No dialog is shown for them, only the mapped exception.
			final ActivationBundle ab = abs.getActivationBundle(pkgId, aCode, (String)msg); 					
			logger.debug("After getting activation bundle from" +
					" remote server");
			
			// The three null checks run in this order, so a null bundle is reported before its
			// info or token are looked at.
			if (ab == null) {
				logger.error("Null activation bundle");
				throw new ActivationAdapterException("Retrieved activation bundle is null");
			}

			if (ab.getInfo() == null) {
				logger.error("Null activation bundle info");
				throw new ActivationAdapterException("Retrieved activation info is null");
			}
			
			if (ab.getToken() == null) {
				logger.error("Null token");
				throw new ActivationAdapterException("Retrieved token is null");
			}
			
			return ab;
		} catch (final ServiceException se) {
			logger.error("Error connecting to remote service", se);
			DialogFactory.showErrorDialog(MainView.getInstance().getViewRef(), ERROR_CONNECTING);
			throw new ActivationAdapterException(se);
		} catch (final MalformedURLException mue) {
			logger.error("Error in URL format", mue);
			DialogFactory.showErrorDialog(MainView.getInstance().getViewRef(), ERROR_CONNECTING);
			throw new ActivationAdapterException(mue);
		} catch (final RemoteException re) {
			// Checks the fault text against known server messages in order, and the first
			// substring match picks the exception text. For example, a fault containing "Supplied
			// code is disabled" becomes an exception with exactly that message. The two parametric
			// branches pass the full original message through instead.
			ActivationAdapterException aae;
			logger.error("Error getting token " + re.getMessage());
			
			if (re.getMessage().indexOf("Error happened while getting token") != -1) {
				aae = new ActivationAdapterException("Error happened while getting token");
			} else if (re.getMessage().indexOf("Supplied code doesn't exists") != -1) {
				aae = new ActivationAdapterException("Supplied code doesn't exists");
			} else if (re.getMessage().indexOf("Supplied code is disabled") != -1) {
				aae = new ActivationAdapterException("Supplied code is disabled");
			} else if (re.getMessage().indexOf("Supplied code is expired") != -1) {
				aae = new ActivationAdapterException("Supplied code is expired");			
			} else if (re.getMessage().indexOf("Reached code CRASH max attempts number") != -1) {
				aae = new ActivationAdapterException("Reached code CRASH max attempts number");
			} else if (re.getMessage().indexOf("Reached code max attempts number") != -1) {
				aae = new ActivationAdapterException("Reached code max attempts number");
			} else if (re.getMessage().indexOf("Reached code max package attempts number *") != -1) {
				// Message parametric
				aae = new ActivationAdapterException(re.getMessage());		
			} else if (re.getMessage().indexOf("Rule not available") != -1) {
				aae = new ActivationAdapterException("Rule not available");		
			} else if (re.getMessage().indexOf("Code is not valid for the package") != -1) {
				aae = new ActivationAdapterException("Code is not valid for the package");		
			} else if (re.getMessage().indexOf("Code already used for another package *") != -1) {
				// Message parametric
				aae = new ActivationAdapterException(re.getMessage());		
			} else if (re.getMessage().indexOf("Supplied code starting date is not valid") != -1) {
				aae = new ActivationAdapterException("Supplied code starting date is not valid");		
			} else if (re.getCause() instanceof NoRouteToHostException) {
				aae = new ActivationAdapterException("Error happened during connection attempt");
			} else if (re.getCause() instanceof ConnectException) {
				aae = new ActivationAdapterException("Error happened during connection attempt");
			} else {
				aae = new ActivationAdapterException("Generic error happened");
			}
			
			// The RemoteException is not attached as cause, so the caller sees only the mapped
			// message; the original text survives only in the log line above.
			throw aae;
		}
	} // getActivationBundle
	
	/*
	 * Code test snippet
	 */
	public static void main(final String[] args) {
		final SoapActivationAdapterImpl saai = new SoapActivationAdapterImpl();
		
		try {
			// Needs the manifest configuration to resolve the server address. Any failure prints
			// the stack trace instead of the bundle fields.
			final ActivationBundle ab = saai.getActivationBundle("12", "YOUR_ACTIVATION_CODE", "");
			
			System.out.println("Activation bundle info");
			final ActivationBundleInfo abi = ab.getInfo();
						
			System.out.println("Exp date: " + abi.getExpirationDate());
			System.out.println("Total attempts: " + abi.getTotalAttempts());
			System.out.println("Max attempts 4 pkg: " + abi.getMaxAttemptsForPackage());
			System.out.println("Max crash attempts: " + abi.getMaxCrashAttempts());
			System.out.println("Used total attempts: " + abi.getUsedTotalAttempts());
			System.out.println("Used attempts 4 pkg: " + abi.getUsedAttemptsForPkg());
			System.out.println("Used crash attempts: " + abi.getUsedCrashAttempts());
			
			System.out.println("Token");
			final Token t = ab.getToken();
			
			System.out.println("Token id: " + t.getQcoId());
			System.out.println("CM key: " + t.getCorrectorManifestKey());
		} catch (final ActivationAdapterException aae) {
			aae.printStackTrace();
		}
	} // main
} // SoapActivationAdapterImpl
