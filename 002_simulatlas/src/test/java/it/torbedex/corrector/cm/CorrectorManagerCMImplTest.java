/*
 * Builds a small package in a temporary folder for the correction tests. Four QCO files are
 * encrypted with the QCO key, and a session manifest lists them in order. A corrector manifest
 * under the literal key "cm key" gives answers and values for q1 to q3, and response files exist
 * only for q1 and q2. One test checks the per-question scores; the other checks that a wrong or
 * missing corrector manifest key stops the correction.
 */
package it.torbedex.corrector.cm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import it.torbedex.corrector.CorrectorManagerException;
import it.torbedex.simulatlas.TestFiles;
import it.torbedex.simulatlas.security.KeyRing;

import java.io.File;
import java.util.Vector;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The correction rules.
 */
public class CorrectorManagerCMImplTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String base;

    private KeyRing keys = KeyRing.getInstance();

    @Before
    public void writeTest() throws Exception {
        // A fresh folder for each test, so files never leak between them.
        File dir = tmp.newFolder();
        base = dir.getPath() + File.separator;
        StringBuffer sm = new StringBuffer("<session duration=\"60\">");
        for (int i = 1; i <= 4; i++) {
            TestFiles.write(new File(dir, "f" + i + ".xml"), "<qco id=\"q" + i + "\"/>",
                    keys.getQcoKey());
            sm.append("<qco file=\"f" + i + ".xml\"/>");
        }
        TestFiles.write(new File(dir, "sessionManifest.xml"), sm + "</session>",
                keys.getSessionManifestKey());
        // The literal key lets each test choose whether the corrector is given the right one. q4
        // has no entry here.
        TestFiles.write(new File(dir, "correctorManifest.xml"), "<corrector>"
                + "<qco id=\"q1\" answer=\"a\" value=\"5\"/><qco id=\"q2\" answer=\"a\" value=\"5\"/>"
                + "<qco id=\"q3\" answer=\"b\" value=\"3\"/></corrector>", "cm key");
        // q1 is answered "a", the right answer, in time 7.
        TestFiles.write(new File(dir, "q1.rqco"), "<rqco id=\"q1\" answer=\"a\" time=\"7\"/>",
                keys.getRqcoKey());
        // q2 is answered "b", but the manifest expects "a". q3 and q4 have no response file.
        TestFiles.write(new File(dir, "q2.rqco"), "<rqco id=\"q2\" answer=\"b\" time=\"2\"/>",
                keys.getRqcoKey());
    }

    /**
     * Only the corrector manifest key varies; the other three always come from the KeyRing.
     */
    private CorrectorManagerCMImpl corrector(String cmKey) {
        CorrectorManagerCMImpl cm = new CorrectorManagerCMImpl(base + "sessionManifest.xml",
                base + "correctorManifest.xml", base);
        cm.setQcoKey(keys.getQcoKey());
        cm.setRqcoKey(keys.getRqcoKey());
        cm.setSmKey(keys.getSessionManifestKey());
        cm.setCmKey(cmKey);
        return cm;
    }

    @Test
    public void aRightAnswerScoresTheManifestValueAnythingElseZero() throws Exception {
        Vector r = new Vector(corrector("cm key").evaluate());
        assertEquals(4, r.size());
        // Each row holds the question number, value, max value and time. q1 right scores 5 of 5 at
        // time 7. q2 wrong scores 0 of 5 at time 2. q3 unanswered scores 0 of 3 at time 0. q4,
        // missing from the manifest, scores 0 of 0.
        int[][] expected = {{1, 5, 5, 7}, {2, 0, 5, 2}, {3, 0, 3, 0}, {4, 0, 0, 0}};
        for (int i = 0; i < 4; i++) {
            CorrectorManagerResult c = (CorrectorManagerResult) r.get(i);
            assertEquals(expected[i][0], c.getQuestionNumber());
            assertEquals("q" + (i + 1), c.getQcoId());
            assertEquals(expected[i][1], c.getValue().intValue());
            assertEquals(expected[i][2], c.getMaxValue().intValue());
            assertEquals(expected[i][3], c.getTime());
        }
    }

    @Test
    public void aManifestThatCannotBeDecryptedStopsTheCorrection() {
        // Both a different key and no key at all must end in a CorrectorManagerException.
        String[] wrong = {"another key", null};
        for (int i = 0; i < wrong.length; i++) {
            try {
                corrector(wrong[i]).evaluate();
                fail("no correction without the corrector manifest key");
            }
            catch (CorrectorManagerException e) {
                // expected
            }
        }
    }
}
