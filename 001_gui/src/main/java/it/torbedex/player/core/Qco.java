package it.torbedex.player.core;

import java.io.InputStream;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * One QCO of a session: its question, its answers, the answer chosen and the seconds spent on it.
 */
public class Qco {

    private String id;
    private String title;
    private String question;
    /** Answer ids, in document order */
    private Vector answerIds = new Vector();
    /** Answer texts, in the order of answerIds */
    private Vector answerTexts = new Vector();
    private String answer;
    private int seconds;

    /**
     * Reads a QCO document.
     * @param is the plain XML of the QCO
     * @throws Exception when it cannot be parsed
     */
    public Qco(InputStream is) throws Exception {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(is).getDocumentElement();
        id = root.getAttribute("id");
        title = root.getAttribute("title");
        NodeList q = root.getElementsByTagName("question");
        question = q.getLength() > 0 ? q.item(0).getTextContent().trim() : "";
        NodeList answers = root.getElementsByTagName("answer");
        for (int i = 0; i < answers.getLength(); i++) {
            Element a = (Element) answers.item(i);
            answerIds.add(a.getAttribute("id"));
            answerTexts.add(a.getTextContent().trim());
        }
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getQuestion() {
        return question;
    }

    public Vector getAnswerIds() {
        return answerIds;
    }

    public Vector getAnswerTexts() {
        return answerTexts;
    }

    /**
     * @return the chosen answer id, null while none is chosen
     */
    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getSeconds() {
        return seconds;
    }

    /**
     * @param more seconds to add to the time spent on this QCO
     */
    public void addSeconds(int more) {
        seconds += more;
    }
}
