/*
 * Panel contract showing the current question number against the total.
 */
package it.torbedex.player.gui;

import javax.swing.JPanel;

public abstract class QuestionNumberPanel extends JPanel {
    
    public abstract void setCurrentNumber (int currentNumber);
    public abstract void setTotalNumber (int totalNumber);
}
