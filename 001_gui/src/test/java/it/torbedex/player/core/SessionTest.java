/*
 * Tests that a Session loads through an in-memory RTAdapter and that finish tells its listeners
 * only once. A third test checks that CorePlayer.init throws an IllegalStateException, with no GUI
 * built, when a QCO named by the manifest is missing.
 */
package it.torbedex.player.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import it.torbedex.player.core.rt.RTAdapter;
import it.torbedex.player.core.rt.RTStatusChangeListener;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.junit.Test;

/**
 * The session the player loads through its runtime adapter.
 */
public class SessionTest {

    /** An adapter over documents in memory */
    static class MemoryAdapter implements RTAdapter {
        /**
         * Maps each document name to its XML text; tests add or remove entries to shape the
         * session.
         */
        Map files = new HashMap();

        public InputStream openSessionManifest() throws IOException {
            // The manifest is served under a fixed name through the same lookup as the QCOs, so it
            // fails the same way when absent.
            return openQco("sessionManifest.xml");
        }

        public InputStream openQco(String file) throws IOException {
            if (!files.containsKey(file)) {
                // A FileNotFoundException is an IOException; the Session constructor lets it
                // through and CorePlayer.init turns it into an IllegalStateException.
                throw new FileNotFoundException(file);
            }
            // Encoded as UTF-8, the XML default when no declaration names another encoding.
            return new ByteArrayInputStream(((String) files.get(file)).getBytes("UTF-8"));
        }

        /**
         * Results are discarded; no test here confirms an answer.
         */
        public void saveResult(String qcoId, String answer, int seconds) {
        }
    }

    private static MemoryAdapter adapter() {
        MemoryAdapter a = new MemoryAdapter();
        // Two QCOs and a 90 second duration: a.xml has padded question text and two answers, and
        // b.xml has none.
        a.files.put("sessionManifest.xml", "<session duration=\"90\"><qco file=\"a.xml\"/>"
                + "<qco file=\"b.xml\"/></session>");
        a.files.put("a.xml", "<qco id=\"q1\" title=\"Uno\"><question> Quanto fa 1+1? </question>"
                + "<answer id=\"x\">2</answer><answer id=\"y\">3</answer></qco>");
        a.files.put("b.xml", "<qco id=\"q2\" title=\"Due\"><question>?</question></qco>");
        return a;
    }

    @Test
    public void loadsTheManifestAndItsQcosInOrder() throws Exception {
        Session s = new Session(adapter());
        assertEquals(90, s.getDuration());
        assertEquals(2, s.getQcoCount());
        Qco q = s.getQco(0);
        assertEquals("q1", q.getId());
        assertEquals("Uno", q.getTitle());
        // Qco trims the padding spaces from the question text.
        assertEquals("Quanto fa 1+1?", q.getQuestion());
        assertEquals("y", q.getAnswerIds().get(1));
        assertEquals("3", q.getAnswerTexts().get(1));
        assertNull(q.getAnswer());
        assertEquals("q2", s.getQco(1).getId());
        // Every QCO starts in the not attempted state.
        assertEquals("not attempted", s.getState(1));
        assertEquals(0, s.getConfirmedCount());
    }

    @Test
    public void finishTellsTheListenersOnce() throws Exception {
        Session s = new Session(adapter());
        final Vector statuses = new Vector();
        s.addRTStatusChangeListener(new RTStatusChangeListener() {
            public void rtStatusChanged(String status) {
                statuses.add(status);
            }
        });
        s.finish();
        // The second call returns early because the session is already finished.
        s.finish();
        assertEquals(1, statuses.size());
        assertEquals("finished", statuses.get(0));
    }

    @Test
    public void aMissingQcoStopsThePlayerInit() {
        MemoryAdapter a = adapter();
        // The manifest still names b.xml, so loading fails at the second QCO.
        a.files.remove("b.xml");
        CorePlayer player = new CorePlayer(null);
        player.setRTAdapter(a);
        try {
            player.init();
            fail("the session cannot load");
        }
        catch (IllegalStateException e) {
            // The GUI is never built, because the exception is thrown before PlayerGUI is created.
            assertNull(player.getGUI());
        }
    }
}
