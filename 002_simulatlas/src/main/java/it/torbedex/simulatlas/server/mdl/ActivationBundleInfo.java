/*
 * A bean with one text field and six int counters, filled through its setters by the Axis bean
 * deserializer that the SOAP stub registers for it. Nothing here parses or checks the values. An
 * int field whose element is absent keeps Java's default of 0. The expiry stays a String in
 * whatever form it arrives.
 */
package it.torbedex.simulatlas.server.mdl;

/**
 * The state of an activation code: its expiry and its attempts.
 */
public class ActivationBundleInfo {

    /**
     * Plain text with no date parsing here; it is null until set.
     */
    private String expirationDate;
    private int totalAttempts;
    private int maxAttemptsForPackage;
    private int maxCrashAttempts;
    private int usedTotalAttempts;
    private int usedAttemptsForPkg;
    private int usedCrashAttempts;

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public int getTotalAttempts() {
        return totalAttempts;
    }

    public void setTotalAttempts(int totalAttempts) {
        this.totalAttempts = totalAttempts;
    }

    public int getMaxAttemptsForPackage() {
        return maxAttemptsForPackage;
    }

    public void setMaxAttemptsForPackage(int maxAttemptsForPackage) {
        this.maxAttemptsForPackage = maxAttemptsForPackage;
    }

    public int getMaxCrashAttempts() {
        return maxCrashAttempts;
    }

    public void setMaxCrashAttempts(int maxCrashAttempts) {
        this.maxCrashAttempts = maxCrashAttempts;
    }

    public int getUsedTotalAttempts() {
        return usedTotalAttempts;
    }

    public void setUsedTotalAttempts(int usedTotalAttempts) {
        this.usedTotalAttempts = usedTotalAttempts;
    }

    public int getUsedAttemptsForPkg() {
        return usedAttemptsForPkg;
    }

    public void setUsedAttemptsForPkg(int usedAttemptsForPkg) {
        this.usedAttemptsForPkg = usedAttemptsForPkg;
    }

    public int getUsedCrashAttempts() {
        return usedCrashAttempts;
    }

    public void setUsedCrashAttempts(int usedCrashAttempts) {
        this.usedCrashAttempts = usedCrashAttempts;
    }
}
