package it.torbedex.simulatlas.model.status.event;

/**
 * Event sent by the model to its observers; the model's javadoc lists the types.
 */
public class InitModelEvent {

    private int type;

    /**
     * @param type the event type
     */
    public InitModelEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
