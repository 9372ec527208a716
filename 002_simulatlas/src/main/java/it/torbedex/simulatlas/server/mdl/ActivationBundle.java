/*
 * A bean pairing the activation info with the Token; the SOAP stub registers it with Axis bean
 * serializers, so its getter and setter pairs define its XML fields.
 */
package it.torbedex.simulatlas.server.mdl;

import it.torbedex.simulatlas.security.Token;

/**
 * What the activation server sends for an accepted code.
 */
public class ActivationBundle {

    private ActivationBundleInfo info;
    private Token token;

    public ActivationBundleInfo getInfo() {
        return info;
    }

    public void setInfo(ActivationBundleInfo info) {
        this.info = info;
    }

    public Token getToken() {
        return token;
    }

    public void setToken(Token token) {
        this.token = token;
    }
}
