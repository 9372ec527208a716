package it.torbedex.simulatlas.security;

/**
 * The activation token sent by the activation server: it carries the corrector manifest key.
 */
public class Token {

    private String qcoId;
    private String correctorManifestKey;

    public String getQcoId() {
        return qcoId;
    }

    public void setQcoId(String qcoId) {
        this.qcoId = qcoId;
    }

    public String getCorrectorManifestKey() {
        return correctorManifestKey;
    }

    public void setCorrectorManifestKey(String correctorManifestKey) {
        this.correctorManifestKey = correctorManifestKey;
    }
}
