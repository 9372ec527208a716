package it.torbedex.player.gui.simulatlas;

import it.torbedex.player.gui.QuestionNumberPanel;

/**
 * 
 * This class represent the usual number of question etc etc to not show in the SimulATLAS GUI
 *
 */
public class SAQuestionNumberPanel extends QuestionNumberPanel {

/* (non-Javadoc)
 * @see it.torbedex.player.gui.QuestionNumberPanel#setCurrentNumber(int)
 */
public void setCurrentNumber(int number) {
	// do nothing
}

	/* (non-Javadoc)
	 * @see it.torbedex.player.gui.QuestionNumberPanel#setTotalNumber(int)
	 */
	public void setTotalNumber(int number) {
		// do nothing
	}

}
