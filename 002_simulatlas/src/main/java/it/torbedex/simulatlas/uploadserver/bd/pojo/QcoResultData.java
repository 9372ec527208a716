/*
 * Holds the result of one question as a JavaBean with a no-argument constructor.
 * SoapUploadAdapterImpl registers it with Axis's bean serializer, which reads and writes it
 * through these getters and setters, so the property names become part of the message sent to the
 * server.
 */
package it.torbedex.simulatlas.uploadserver.bd.pojo;

/**
 * The result of one QCO, as it is uploaded.
 */
public class QcoResultData {

    private String id;
    private int time;
    private int value;
    private int maxValue;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }
}
