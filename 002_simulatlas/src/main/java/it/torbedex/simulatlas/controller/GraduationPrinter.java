/*
 * Decides whether a set of test results reaches a 75 percent score and, if so, opens the system
 * web browser on the configured URL with the transformed activation code appended as the "code"
 * query parameter. Both print overloads need a non-empty code before anything happens. They hand
 * their results to isTestPassed, which sums scores and maxima over CorrectorManagerResult and
 * QcoResultData items, and then call openBrowser. The code is transformed by shifting each
 * character up by two, and decodifica is the inverse shift. main builds a one-result report
 * against the address from the package manifest and prints it.
 */
package it.torbedex.simulatlas.controller;

import edu.stanford.ejalbert.BrowserLauncher;
import edu.stanford.ejalbert.BrowserLauncherRunner;
import edu.stanford.ejalbert.exception.BrowserLaunchingInitializingException;
import edu.stanford.ejalbert.exception.UnsupportedOperatingSystemException;

import it.torbedex.corrector.cm.CorrectorManagerResult;
import it.torbedex.simulatlas.properties.PropertyManager;
import it.torbedex.simulatlas.report.Report;
import it.torbedex.simulatlas.security.KeyRing;
import it.torbedex.simulatlas.uploadserver.bd.pojo.QcoResultData;

import java.util.Collection;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Class that allows to print the test result
 * 
 *
 */
public class GraduationPrinter {
    /**
     * Url to be opened in web browser
     */
    private String url;
    
    /**
     * Percentage to pass
     */
    private static final int THRESHOLD = 75;
    
    /**
     * Parameter name
     */
    private String paramName = "code";
    
    /**
     * Log4j logger reference
     */
    private static Logger logger = Logger.getLogger(GraduationPrinter.class);
    
    /*
     * Costruttore principale parametrizzato sull'URL del server delle votazioni
     */
    public GraduationPrinter(final String url) {
        this.url = url;
    }
    
    /**
     * @param url the url to set
     */
    public void setUrl(final String url) {
        this.url = url;
    }

    /**
     * @return the url
     */
    public String getUrl() {
        return url;
    }
    
    /*
     * Snippet di codifica
     */
    private String codifica(String aCode) {
        // Adds 2 to each character code, so "ab" becomes "cd". Characters at the top of the char
        // range wrap around because of the cast to char.
        final int KEY = 2;
        String crypt = "";
        
        for (int i = 0; i < aCode.length(); i++) {
            final char c = (char)(aCode.charAt(i) + KEY);  
            crypt += c;  
        }
        
        return crypt;
    }
    
    /*
     * Snippet di decodifica
     */
    private String decodifica(String aCode) {
        // Inverse of codifica: subtracting 2 restores each character, so "cd" gives back "ab" and
        // decodifica(codifica(s)) equals s.
        final int KEY = 2;
        String crypt = "";
        
        for (int i = 0; i < aCode.length(); i++) {
            char c = (char)(aCode.charAt(i) - KEY);  
            crypt += c;  
        }
        
        return crypt;
    }
    
    /**
     * Check if test is passed
     * 
     * @return true if the test score percentage is equals or high then the threshold,
     *     otherwise false.
     */
    private boolean isTestPassed(final Collection cResults) {
        // Items of any other type are skipped and add nothing to either sum.
        final int total = cResults.size();
        final Vector results = new Vector(cResults);
        boolean isPassed = false;
        int maxValue = 0, value = 0;
        Object element = null;
        
        for (int i = 0; i < total; i++) {
            element = results.get(i);
            
            if (element instanceof CorrectorManagerResult) {
                maxValue += ((CorrectorManagerResult)element).getMaxValue().intValue();
                value += ((CorrectorManagerResult)element).getValue().intValue();
            } else if (element instanceof QcoResultData) {
                maxValue += ((QcoResultData)element).getMaxValue();
                value += ((QcoResultData)element).getValue();
            }
        }
        
        logger.debug("Score: " + value + "/" + maxValue);
        
        // With no results, or a zero total maximum, the test counts as failed, which also avoids
        // dividing by zero. The float division keeps fractions: 15 of 20 gives 75.0 and passes,
        // while 14 of 20 gives 70.0 and fails.
        if (maxValue > 0) {
            isPassed = (value * 100.0F / maxValue) >= THRESHOLD;
        }
        
        return isPassed;
    }
    
    /**
     * Apre web browser
     * 
     */
    public void openBrowser(String aCode) {
        BrowserLauncher bl;
        Thread launcherThread;
        
        try {
            logger.debug("Opening browser");
            // The launcher runs on its own thread so the caller does not wait for the browser.
            // Initialisation or unsupported-OS failures are only logged, and no browser opens.
            bl = new BrowserLauncher(null);
            logger.debug(url + "?" + paramName + "=" + codifica(aCode));
    
            final BrowserLauncherRunner runner = new BrowserLauncherRunner(bl,
                    url + "?" + paramName + "=" + codifica(aCode), null);
            launcherThread = new Thread(runner);
            launcherThread.start();
        } catch (final BrowserLaunchingInitializingException e1) {
            logger.error("Errore all'apertura del browser: ", e1);
        } catch (final UnsupportedOperatingSystemException e2) {
            logger.error("Sistema non supportato: ", e2);
        }
    }
    
    /**
     * Print passed test
     * 
     * @param results collection of {@link it.torbedex.corrector.cm.CorrectorManagerResult}
     * 
     */
    public void print(final Collection results, final String aCode) {
        logger.debug("Printing graduation (Collection), aCode: " + aCode);
        
        // A null or empty code skips the score check entirely, so no browser opens.
        if (aCode != null && aCode.length() > 0) {
            if (isTestPassed(results)) {
                openBrowser(aCode);
            }
        }
    }
    
    /**
     * Print passed test
     * 
     * @param report {@link it.torbedex.simulatlas.report.Report} to submit
     */
    public void print(Report report) {
        // Same rule as the collection overload, but the code and the QCO results come from the
        // report.
        String aCode = report.getACode();
        logger.debug("Printing graduation (Report), aCode: " + aCode);
        
        if(aCode != null && aCode.length() > 0) {
            if (isTestPassed(report.getQcoResults())) {
                openBrowser(aCode);
            }
        }
    }
    
    /*
     * Snippet di test
     */
    public static void main(final String[] args) {
        final PropertyManager pManager = PropertyManager.getManager(KeyRing.getInstance().
                getPackageManifestKey());
        final String graduationServerAddress = pManager.getPropertyValue("/config/graduation-server-address");
        System.out.print(graduationServerAddress);
        final GraduationPrinter gp = new GraduationPrinter(graduationServerAddress);
        // A single result scoring 10 of 10 is 100 percent, so the browser opens as long as the
        // report code is non-empty.
        final QcoResultData qcoapp = new QcoResultData();
        qcoapp.setId("1");
        qcoapp.setTime(200);
        qcoapp.setValue(10);
        qcoapp.setMaxValue(10);
        final Collection cQcos = new Vector();
        cQcos.add(qcoapp);
        final Report rep = new Report();
        // The code is stored already shifted back here, so that the codifica call in openBrowser
        // shifts it up again when it builds the URL.
        rep.setACode(gp.decodifica("638E4:RMLO59LRWS"));
        rep.setQcoResults(cQcos);
        gp.print(rep);
    }
}
