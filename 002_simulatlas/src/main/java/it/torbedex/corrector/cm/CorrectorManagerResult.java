package it.torbedex.corrector.cm;

/**
 * The correction of one QCO.
 */
public class CorrectorManagerResult {

    private int questionNumber;
    private String qcoId;
    private int time;
    private Integer value;
    private Integer maxValue;

    /**
     * @param questionNumber the QCO's number in the session, from 1
     * @param qcoId the QCO id
     * @param time the seconds spent on it
     * @param value the score obtained
     * @param maxValue the highest score
     */
    public CorrectorManagerResult(int questionNumber, String qcoId, int time, int value,
            int maxValue) {
        this.questionNumber = questionNumber;
        this.qcoId = qcoId;
        this.time = time;
        this.value = new Integer(value);
        this.maxValue = new Integer(maxValue);
    }

    public int getQuestionNumber() {
        return questionNumber;
    }

    public String getQcoId() {
        return qcoId;
    }

    public int getTime() {
        return time;
    }

    public Integer getValue() {
        return value;
    }

    public Integer getMaxValue() {
        return maxValue;
    }
}
