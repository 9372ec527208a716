package it.torbedex.player.core.rt;

import java.io.IOException;
import java.io.InputStream;

/**
 * The player's only way to its content and to store its results. The program that runs the
 * player implements it: the streams it opens are plain XML.
 */
public interface RTAdapter {

    /**
     * @return the session manifest, <tt>&lt;session duration="seconds"&gt;&lt;qco file=".."/&gt;..</tt>
     * @throws IOException when it cannot be read
     */
    InputStream openSessionManifest() throws IOException;

    /**
     * @param file the QCO file named by the session manifest
     * @return the QCO, <tt>&lt;qco id title&gt;&lt;question/&gt;&lt;answer id/&gt;..</tt>
     * @throws IOException when it cannot be read
     */
    InputStream openQco(String file) throws IOException;

    /**
     * Stores the confirmed answer of a QCO.
     * @param qcoId the QCO id
     * @param answer the chosen answer id
     * @param seconds the seconds spent on the QCO
     * @throws IOException when it cannot be stored
     */
    void saveResult(String qcoId, String answer, int seconds) throws IOException;
}
