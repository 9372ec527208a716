/*
 * Builds the player's window from the parts of a ComponentFactory chosen by the player.gui.layout
 * property, and drives a Session through that window. The constructor fills the index strip and
 * the counters from the session, wires the controls to actionPerformed and shows the first QCO.
 * show() then makes the window visible and starts the one-second Timer when player.timer.enabled
 * is true. Navigation goes through showQco, answers through chooseAnswer and confirm, and the end
 * through askEndSession, tick or endSession. Each of these keeps the session's current index and
 * states in step with the index strip and the confirmed count, and the Timer and controls call
 * back on the Swing event thread.
 */
package it.torbedex.player.core;

import it.torbedex.player.core.rt.RTAdapter;
import it.torbedex.player.gui.ComponentFactory;
import it.torbedex.player.gui.ConfirmedQCOPanel;
import it.torbedex.player.gui.DigitalClock;
import it.torbedex.player.gui.EndSessionButton;
import it.torbedex.player.gui.GuiPanel;
import it.torbedex.player.gui.HelpButton;
import it.torbedex.player.gui.IndexPanel;
import it.torbedex.player.gui.LeftPanel;
import it.torbedex.player.gui.MainPanel;
import it.torbedex.player.gui.RemainingTimeProgressBar;
import it.torbedex.player.gui.RightPanel;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.Timer;

import org.apache.log4j.Logger;

/**
 * The player's window, built from the products of the {@link ComponentFactory} that the
 * <tt>player.gui.layout</tt> property names, and the behaviour of its controls.
 */
public class PlayerGUI implements ActionListener {

    private static Logger logger = Logger.getLogger(PlayerGUI.class);

    private ComponentFactory factory;
    private Session session;
    private RTAdapter rta;
    private JFrame frame;

    private LeftPanel leftPanel;
    private RightPanel rightPanel;
    private IndexPanel indexPanel;
    private ConfirmedQCOPanel confirmedPanel;
    private DigitalClock clock;
    private RemainingTimeProgressBar timeBar;
    private HelpButton helpButton;
    private EndSessionButton endButton;

    /** QCO view */
    private JLabel titleLabel = new JLabel();
    private JTextArea questionArea = new JTextArea();
    private JPanel answerPanel = new JPanel();
    /**
     * Radio buttons of the QCO on screen; showQco replaces them on every call and endSession
     * disables them.
     */
    private Vector answerButtons = new Vector();

    private boolean timerEnabled;
    private Timer timer;
    /**
     * Seconds left in the session; it starts at the session duration and only falls, by one per
     * tick, while the timer is enabled.
     */
    private int remaining;
    /** When the current QCO was shown, in milliseconds */
    private long shownAt;

    /**
     * Builds the player's window.
     * @param owner the program's window, used to place a window that is not full screen
     * @param session the loaded session
     * @param rta the runtime adapter that stores the results
     */
    public PlayerGUI(Frame owner, Session session, RTAdapter rta) {
        this.session = session;
        this.rta = rta;
        // Timer and full screen stay off unless the property is "true", in any letter case; any
        // other value, or none, leaves them off.
        timerEnabled = System.getProperty("player.timer.enabled", "false")
            .equalsIgnoreCase("true");
        // Every panel, control and dialog below comes from this factory, so the layout property
        // decides the look of the whole window.
        factory = ComponentFactory.getFactory(System.getProperty("player.gui.layout"));

        MainPanel mainPanel = factory.getMainPanel();
        GuiPanel guiPanel = factory.getGuiPanel();
        helpButton = factory.getHelpButton();
        indexPanel = factory.getIndexPanel();
        clock = factory.getDigitalClock();
        timeBar = factory.getRemainingTimeProgressBar();
        confirmedPanel = factory.getConfirmedQCOPanel();
        endButton = factory.getEndSessionButton();
        leftPanel = factory.getLeftPanel();
        rightPanel = factory.getRightPanel();

        guiPanel.add(helpButton);
        guiPanel.add(indexPanel);
        guiPanel.add(clock);
        guiPanel.add(timeBar);
        guiPanel.add(confirmedPanel);
        guiPanel.add(endButton);
        mainPanel.add(guiPanel, BorderLayout.NORTH);
        mainPanel.add(leftPanel, BorderLayout.WEST);
        mainPanel.add(rightPanel, BorderLayout.EAST);
        // The QCO view takes its font from the right panel's confirm button, so rightPanel must
        // already be fetched when this runs.
        mainPanel.add(createQcoView(), BorderLayout.CENTER);

        // Index items are numbered from 1, so item i+1 stands for QCO i; showQco, setState and
        // actionPerformed keep the same offset.
        for (int i = 0; i < session.getQcoCount(); i++) {
            indexPanel.addItem(i + 1, session.getQco(i).getTitle(), session.getState(i));
        }
        confirmedPanel.setQCOCount(session.getQcoCount());
        confirmedPanel.setConfirmedQCOCount(session.getConfirmedCount());

        // The clock and bar are set only when the timer runs, otherwise they keep what the factory
        // gave them; a duration of 90 shows 01:30.
        remaining = session.getDuration();
        if (timerEnabled) {
            timeBar.setSessionDuration(remaining);
            timeBar.setRemainingTime(remaining);
            clock.setTime(formatTime(remaining));
            // Fires every 1000 ms on the event thread; it is created here but only started by
            // show().
            timer = new Timer(1000, new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    tick();
                }
            });
        }

        // All controls share one listener, and actionPerformed tells them apart by the event
        // source.
        indexPanel.addActionListener(this);
        helpButton.addActionListener(this);
        endButton.addActionListener(this);
        leftPanel.getPrevButton().addActionListener(this);
        rightPanel.getNextButton().addActionListener(this);
        rightPanel.getConfirmButton().addActionListener(this);

        frame = new JFrame();
        // The window's close box does nothing, so the player closes only through dispose().
        frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        frame.getContentPane().add(mainPanel);
        if (System.getProperty("player.gui.fullscreen.enabled", "false").equalsIgnoreCase("true")) {
            // Decoration must change before pack(), because pack makes the frame displayable and
            // Swing refuses the change after that.
            frame.setUndecorated(true);
            frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
        }
        frame.pack();
        // With a null owner the window is centred on the screen.
        frame.setLocationRelativeTo(owner);

        // An empty session shows no QCO, which also keeps showQco and accountTime from indexing an
        // empty list.
        if (session.getQcoCount() > 0) {
            showQco(0);
        }
    }

    /**
     * @return the QCO view: title, question and one radio button per answer
     */
    private JPanel createQcoView() {
        // The question and answers use a plain 16 point version of this font, so the QCO text
        // follows the factory's look.
        Font font = rightPanel.getConfirmButton().getFont();
        titleLabel.setFont(font);
        questionArea.setFont(font.deriveFont(Font.PLAIN, 16f));
        questionArea.setEditable(false);
        // Wrapping by word lets a long question fit the centre area instead of widening the
        // window.
        questionArea.setLineWrap(true);
        questionArea.setWrapStyleWord(true);
        questionArea.setOpaque(false);
        answerPanel.setLayout(new BoxLayout(answerPanel, BoxLayout.Y_AXIS));
        answerPanel.setOpaque(false);

        JPanel text = new JPanel(new BorderLayout(0, 20));
        text.setOpaque(false);
        text.add(titleLabel, BorderLayout.NORTH);
        text.add(questionArea, BorderLayout.CENTER);
        JPanel view = new JPanel(new BorderLayout(0, 30));
        view.setBorder(BorderFactory.createEmptyBorder(30, 30, 30, 30));
        view.add(text, BorderLayout.NORTH);
        view.add(answerPanel, BorderLayout.CENTER);
        return view;
    }

    /**
     * Shows the QCO at the given index, zero-based.
     */
    final void showQco(int index) {
        // Time is accounted before the index changes, so the elapsed seconds go to the QCO being
        // left, not to the one being shown.
        accountTime();
        session.setCurrentIndex(index);
        Qco qco = session.getQco(index);
        titleLabel.setText(qco.getTitle());
        questionArea.setText(qco.getQuestion());
        answerPanel.removeAll();
        answerButtons.clear();
        // A fresh group per QCO makes its answers exclusive without tying them to an earlier QCO's
        // buttons.
        ButtonGroup group = new ButtonGroup();
        Font font = questionArea.getFont();
        for (int i = 0; i < qco.getAnswerIds().size(); i++) {
            String id = (String) qco.getAnswerIds().get(i);
            JRadioButton rb = new JRadioButton((String) qco.getAnswerTexts().get(i));
            rb.setFont(font);
            rb.setOpaque(false);
            // The action command carries the answer id, which chooseAnswer stores as the QCO's
            // answer.
            rb.setActionCommand(id);
            // Reselects the stored answer when the user comes back to a QCO; while the answer is
            // null, no button is selected.
            rb.setSelected(id.equals(qco.getAnswer()));
            // Once the session is finished, the buttons are built disabled.
            rb.setEnabled(!session.isFinished());
            rb.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    chooseAnswer(e.getActionCommand());
                }
            });
            group.add(rb);
            answerButtons.add(rb);
            answerPanel.add(rb);
            answerPanel.add(Box.createVerticalStrut(8));
        }
        // Components were removed and added, so the panel must be laid out and painted again to
        // show them.
        answerPanel.revalidate();
        answerPanel.repaint();
        leftPanel.getCurrentQCONumberLabel().setText("N\u00b0" + (index + 1));
        indexPanel.setSelectedItemIndex(index + 1);
        // Prev is off on the first QCO and next on the last, and both are off after the end; with
        // 3 QCOs at index 2, prev is on and next is off.
        leftPanel.getPrevButton().setEnabled(!session.isFinished() && index > 0);
        rightPanel.getNextButton().setEnabled(
            !session.isFinished() && index < session.getQcoCount() - 1);
    }

    /**
     * Adds the seconds since the current QCO was shown to its time.
     */
    private void accountTime() {
        long now = System.currentTimeMillis();
        // shownAt is 0 until the first call, so the call made from the constructor only starts the
        // clock, and show() restarts it later.
        if (shownAt > 0 && session.getQcoCount() > 0) {
            // Only whole seconds are added: 2,500 ms since shownAt adds 2, and the other 500 ms
            // are lost because shownAt is reset below.
            session.getQco(session.getCurrentIndex()).addSeconds((int) ((now - shownAt) / 1000));
        }
        shownAt = now;
    }

    /**
     * Marks the current QCO attempted with the given answer.
     */
    final void chooseAnswer(String answerId) {
        int index = session.getCurrentIndex();
        // Choosing again, even after a confirm, sets the state back to attempted, so the confirmed
        // count drops until the QCO is confirmed again.
        session.getQco(index).setAnswer(answerId);
        setState(index, IndexPanel.QCO_STATUS_ATTEMPTED);
    }

    /**
     * Saves the current QCO's answer through the adapter and marks it confirmed.
     */
    final void confirm() {
        int index = session.getCurrentIndex();
        Qco qco = session.getQco(index);
        // Nothing is saved until an answer has been chosen.
        if (qco.getAnswer() == null) {
            return;
        }
        // The time is brought up to date first, so the saved seconds include the time spent on the
        // QCO up to the confirm.
        accountTime();
        try {
            rta.saveResult(qco.getId(), qco.getAnswer(), qco.getSeconds());
            // The state changes only when the save succeeds; on an IOException the QCO stays
            // attempted and the error is only logged.
            setState(index, IndexPanel.QCO_STATUS_CONFIRMED);
        }
        catch (IOException e) {
            logger.error("Unable to save the result of QCO " + qco.getId(), e);
        }
    }

    private void setState(int index, String state) {
        // Keeps the session state, the strip icon and the confirmed counter in step; the count is
        // recounted over all states on every change.
        session.setState(index, state);
        indexPanel.setItemStatus(index + 1, state);
        confirmedPanel.setConfirmedQCOCount(session.getConfirmedCount());
    }

    /**
     * Asks whether to end the session and ends it on yes.
     */
    final void askEndSession() {
        JDialog dialog = factory.getYesNoDialog(frame);
        // The factory's dialog holds its JOptionPane as the first component of its content pane,
        // and the message is set before pack so the dialog sizes to the text.
        JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
        pane.setMessage(factory.getMessage("end_session_question"));
        dialog.pack();
        dialog.setLocationRelativeTo(frame);
        dialog.setVisible(true);
        dialog.dispose();
        // equals is false for any value other than an Integer holding YES_OPTION, so only the yes
        // button ends the session.
        if (new Integer(JOptionPane.YES_OPTION).equals(pane.getValue())) {
            endSession();
        }
    }

    /**
     * Ends the session: stops the timer, locks the controls and tells the session's listeners.
     */
    final void endSession() {
        // Guards against a second end, such as the timer reaching zero just after the user ended
        // the session.
        if (session.isFinished()) {
            return;
        }
        if (timer != null) {
            // The timer stops first, so no tick calls back in while the session is being ended.
            timer.stop();
        }
        accountTime();
        // finish() tells the session's listeners that the session has finished.
        session.finish();
        for (int i = 0; i < answerButtons.size(); i++) {
            ((JRadioButton) answerButtons.get(i)).setEnabled(false);
        }
        leftPanel.getPrevButton().setEnabled(false);
        rightPanel.getNextButton().setEnabled(false);
        rightPanel.getConfirmButton().setEnabled(false);
        endButton.setEnabled(false);
        // A disabled index strip forwards no clicks, so the user can no longer leave the QCO on
        // screen.
        indexPanel.setEnabled(false);
    }

    /**
     * One second of the session's time has passed.
     */
    final void tick() {
        // With 2 seconds left, two ticks reach 0, the clock shows 00:00 and the session ends.
        remaining--;
        clock.setTime(formatTime(remaining));
        timeBar.setRemainingTime(remaining);
        if (remaining <= 0) {
            endSession();
        }
    }

    private static String formatTime(int seconds) {
        // Minutes and seconds, each with at least two digits: 125 gives 02:05 and 3600 gives
        // 60:00.
        return String.format("%02d:%02d", new Object[] {
            new Integer(seconds / 60), new Integer(seconds % 60)});
    }

    /*
     * (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e) {
        Object src = e.getSource();
        int index = session.getCurrentIndex();
        if (src == indexPanel) {
            // The index strip's action command is the 1-based item number, so "3" shows the QCO at
            // index 2.
            showQco(Integer.parseInt(e.getActionCommand()) - 1);
        }
        else if (src == leftPanel.getPrevButton() && index > 0) {
            showQco(index - 1);
        }
        else if (src == rightPanel.getNextButton() && index < session.getQcoCount() - 1) {
            showQco(index + 1);
        }
        else if (src == rightPanel.getConfirmButton()) {
            confirm();
        }
        else if (src == helpButton) {
            factory.getHelpDialog(frame, false).setVisible(true);
        }
        else if (src == endButton) {
            askEndSession();
        }
    }

    /**
     * Shows the window and starts the timer when enabled.
     */
    public void show() {
        frame.setVisible(true);
        // Resets the start time, so the time before the window appeared is not charged to the
        // first QCO.
        shownAt = System.currentTimeMillis();
        if (timer != null) {
            timer.start();
        }
    }

    /**
     * Stops the timer and closes the window.
     */
    public void dispose() {
        // The timer stops before the frame goes away, so no tick reaches a disposed window.
        if (timer != null) {
            timer.stop();
        }
        frame.dispose();
    }

    /**
     * @return the player's own window
     */
    public JFrame getFrame() {
        return frame;
    }
}
