package it.torbedex.player.gui.simulatlas;

import it.torbedex.player.gui.ComponentFactory;
import it.torbedex.player.gui.ConfirmButton;
import it.torbedex.player.gui.ConfirmedQCOPanel;
import it.torbedex.player.gui.ConfirmedQCOProgressBar;
import it.torbedex.player.gui.DigitalClock;
import it.torbedex.player.gui.EndSessionButton;
import it.torbedex.player.gui.ErrorDialog;
import it.torbedex.player.gui.FocusWarningDialog;
import it.torbedex.player.gui.GuiPanel;
import it.torbedex.player.gui.GuiResources;
import it.torbedex.player.gui.HelpButton;
import it.torbedex.player.gui.HelpDialog;
import it.torbedex.player.gui.IndexButton;
import it.torbedex.player.gui.IndexDialog;
import it.torbedex.player.gui.IndexPanel;
import it.torbedex.player.gui.LeftPanel;
import it.torbedex.player.gui.LoadingDialog;
import it.torbedex.player.gui.MainPanel;
import it.torbedex.player.gui.QuestionNumberPanel;
import it.torbedex.player.gui.RemainingTimeProgressBar;
import it.torbedex.player.gui.RightPanel;
import it.torbedex.player.gui.SessionBlockedDialog;
import it.torbedex.player.gui.UserPanel;

import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

/**
 * Questa classe è incaricata di istanziare le componenti grafiche
 * contenute all'interno del package it.torbedex.player.gui.simulatlas.
 */
public class SAComponentFactory extends ComponentFactory {

    private static final Logger logger = Logger
            .getLogger(SAComponentFactory.class);

    /**
     * Dimensioni x. delle dialog
     */
    public static final int DIALOG_X_DIM = 400;

    /**
     * Dimensioni y. delle dialog
     */
    public static final int DIALOG_Y_DIM = 200;

    /**
     * Path del font
     */
    public static final String FONT_BABEL_PATH = "/it/torbedex/player/gui/simulatlas"
            + "/fonts/BabelSans.ttf";

    /**
     * Path del font
     */
    public static final String FONT_ARIAL_PATH = "/it/torbedex/player/gui/simulatlas"
            + "/fonts/arial.ttf";

    /**
     * percorso completo del file <tt>properties</tt> con l'insieme dei messaggi per
     * l'internazionalizzazione.
     */
    public final static String propertiesFile = "it.torbedex.player.gui.simulatlas.simulatlas_messages";

    /**
     * Path del file SVG di introduzione
     */
    public static final String introSvgFile = "/it/torbedex/player/gui/simulatlas/"
            + "res/svg/intro.svg";

    /**
     * Costruisce un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SAConfirmButton SAConfirmButton}
     * 
     * @return un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SAConfirmButton SAConfirmButton}
     * 
     */
    public ConfirmButton getConfirmButton() {
        // Uses the no-argument constructor, which selects the DOWN_SHADOW images.
        return new SAConfirmButton();
    }

    /**
     * Costruisce un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SAConfirmButton SAConfirmButton}
     * 
     * @return un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SAConfirmButton SAConfirmButton}
     * 
     */
    public ConfirmButton getConfirmButton(final String type) {
        // The type is matched against BACK_SHADOW ignoring case; any other value gives the
        // DOWN_SHADOW images, and a null type throws NullPointerException inside the constructor.
        return new SAConfirmButton(type);
    }

    /**
     * Costruisce un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SAIndexButton SAIndexButton}
     * 
     * @return un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SAIndexButton SAIndexButton}
     * 
     */
    public IndexButton getIndexButton() {
        return new SAIndexButton();
    }

    /**
     * Costruisce un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SAMainPanel SAMainPanel}
     * 
     * @return un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SAMainPanel SAMainPanel}
     * 
     */
    public MainPanel getMainPanel() {
        return new SAMainPanel();
    }

    /**
     * Costruisce un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SAQuestionNumberPanel
     * SAQuestionNumberPanel}
     * 
     * @return un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SAQuestionNumberPanel
     * SAQuestionNumberPanel}
     * 
     */
    public QuestionNumberPanel getQuestionNumberPanel() {
        return new SAQuestionNumberPanel();
    }

    /**
     * Costruisce un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SARemainingTimeProgressBar
     * SARemainingTimeProgressBar}
     * 
     * @return un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SARemainingTimeProgressBar 
     * SARemainingTimeProgressBar}
     * 
     */
    public RemainingTimeProgressBar getRemainingTimeProgressBar() {
        return new SARemainingTimeProgressBar();
    }

    /**
     * Costruisce un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SAConfirmedQCOProgressBar
     * SAConfirmedQCOProgressBar}
     * 
     * @return un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SAConfirmedQCOProgressBar 
     * SAConfirmedQCOProgressBar}
     * 
     */
    public ConfirmedQCOProgressBar getConfirmedQCOProgressBar() {
        return new SAConfirmedQCOProgressBar();
    }

    /**
     * Costruisce un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SAIndexPanel SAIndexPanel}
     * 
     * @return un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SAIndexPanel SAIndexPanel}
     * 
     */
    public IndexPanel getIndexPanel() {
        return new SAIndexPanel();
    }

    /**
     * Costruisce un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SADigitalClock SADigitalClock}
     * 
     * @return un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SADigitalClock SADigitalClock}
     * 
     */
    public DigitalClock getDigitalClock() {
        return new SADigitalClock();
    }

    /**
     * Costruisce un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SAHelpButton SAHelpButton}
     * 
     * @return un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SAHelpButton SAHelpButton}
     * 
     */
    public HelpButton getHelpButton() {
        return new SAHelpButton();
    }

    /**
     * Costruisce un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SALeftPanel SALeftPanel}
     * 
     * @return un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SALeftPanel SALeftPanel}
     * 
     */
    public LeftPanel getLeftPanel() {
        return new SALeftPanel();
    }

    /**
     * Costruisce un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SARightPanel SARightPanel}
     * 
     * @return un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SARightPanel SARightPanel}
     * 
     */
    public RightPanel getRightPanel() {
        return new SARightPanel();
    }

    /**
     * Costruisce un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SAUserPanel SAUserPanel}
     * 
     * @return un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SAUserPanel SAUserPanel}
     * 
     */
    public UserPanel getUserPanel() {
        return new SAUserPanel();
    }

    /**
     * Costruisce un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SAConfirmedQCOPanel 
     * SAConfirmedQCOPanel}
     * 
     * @return un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SAConfirmedQCOPanel 
     * SAConfirmedQCOPanel}
     * 
     */
    public ConfirmedQCOPanel getConfirmedQCOPanel() {
        return new SAConfirmedQCOPanel();
    }

    /**
     * Costruisce un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SAEndSessionButton
     * SAEndSessionButton}.
     * 
     * @return un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SAEndSessionButton
     * SAEndSessionButton}.
     * 
     */
    public EndSessionButton getEndSessionButton() {
        return new SAEndSessionButton();
    }

    /**
     * Costruisce un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SAGuiPanel SAGuiPanel}.
     * 
     * @return un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SAGuiPanel SAGuiPanel}.
     * 
     */
    public GuiPanel getGuiPanel() {
        return new SAGuiPanel();
    }

    /**
     * Costruisce un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SAIndexDialog SAIndexDialog}.
     * 
     * @return un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SAIndexDialog SAIndexDialog}.
     * 
     */
    public IndexDialog getIndexDialog(final Frame frame) {
        return new SAIndexDialog();
    }

    /**
     * Costruisce un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SAHelpDialog SAHelpDialog}.
     * 
     * @return un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SAHelpDialog SAHelpDialog}.
     * 
     */
    public HelpDialog getHelpDialog(final Frame parent, final boolean modal) {
        return new SAHelpDialog(parent, modal);
    }

    /**
     * Costruisce un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SALoadingDialog SALoadingDialog}.
     * 
     * @return un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SALoadingDialog SALoadingDialog}.
     * 
     */
    public LoadingDialog getLoadingDialog(final Frame parent,
            final boolean modal) {
        return new SALoadingDialog(parent, modal);
    }

    /**
     * Costruisce un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SASessionBlockedDialog 
     * SASessionBlockedDialog}.
     * 
     * @return un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SASessionBlockedDialog 
     * SASessionBlockedDialog}.
     * 
     */
    public SessionBlockedDialog getSessionBlockedDialog(final Frame parent,
            final boolean modal) {
        return new SASessionBlockedDialog(parent, modal);
    }

    /**
     * Costruisce un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SAFocusWarningDialog 
     * SAFocusWarningDialog}.
     * 
     * @return un oggetto di tipo
     * {@link it.torbedex.player.gui.simulatlas.SAFocusWarningDialog 
     * SAFocusWarningDialog}.
     * 
     */
    public FocusWarningDialog getFocusWarningDialog(final Frame parent,
            final boolean modal) {
        return new SAFocusWarningDialog(parent, modal);
    }

    /**
     * Costruisce una JDialog di tipo OK per la GUI del simulatlas
     * 
     * @return JDialog per la GUI del simulatlas
     */
    public JDialog getOkDialog(final Frame parent) {
        // Builds a modal information dialog from SAJOptionPane, then rewrites its component tree
        // in place. All lookups below use child indexes and unchecked casts, so they assume the
        // tree built by the option pane's UI delegate. A look and feel that builds a different
        // tree makes them throw ClassCastException or ArrayIndexOutOfBoundsException.
        final SAJOptionPane op = new SAJOptionPane();
        op.setMessageType(SAJOptionPane.INFORMATION_MESSAGE);
        final JDialog dialog = op.createDialog(parent, "");

        // the following lines remove the dialog icon
        final Container cp = (Container) dialog.getContentPane().getComponent(0);
        final Container temp = (Container) cp.getComponent(0);
        temp.remove(0);

        // the following lines change the button content
        final Container buttonPanel = (Container) op.getComponent(1);
        final JButton buttonOK = (JButton) buttonPanel.getComponent(0);
        // The listeners must be copied before the stock button is removed. They are what set the
        // option pane's value and close the dialog, and the replacement button has none of its
        // own.
        final ActionListener[] listeners0 = buttonOK.getActionListeners();
        buttonPanel.remove(0);
        final SAConfirmButton confirm = new SAConfirmButton(
                SAConfirmButton.BACK_SHADOW);
        // This text replaces the confirm_button text that the SAConfirmButton constructor sets.
        confirm.setText(getMessage("ok_button"));

        for (int i = 0; i < listeners0.length; i++) {
            confirm.addActionListener(listeners0[i]);
        }

        // Index 0 puts the replacement where the removed button was.
        buttonPanel.add(confirm, 0);

        // The dialog is modal, so setVisible(true) blocks the caller until the dialog is closed.
        dialog.setModal(true);
        // pack runs after the button swap so the size fits the new button. Centring comes after
        // pack because it uses the final size.
        dialog.pack();
        dialog.setLocationRelativeTo(parent);
        return dialog;
    }

    /**
     * @return JDialog di tipo Si/No per la GUI del simulatlas
     */
    public JDialog getYesNoDialog(final Frame parent) {
        // This is the same rebuild as getOkDialog, with two buttons. With YES_NO_OPTION the button
        // panel holds Yes at index 0 and No at index 1. Each listener array must be read before
        // its button is removed.
        final SAJOptionPane op = new SAJOptionPane();
        op.setMessageType(SAJOptionPane.QUESTION_MESSAGE);
        op.setOptionType(SAJOptionPane.YES_NO_OPTION);
        final JDialog dialog = op.createDialog(parent, "");
        // the following lines remove the dialog icon
        final Container cp = (Container) dialog.getContentPane().getComponent(0);
        final Container temp = (Container) cp.getComponent(0);

        temp.remove(0);

        // the following lines change the button content
        final Container buttonPanel = (Container) op.getComponent(1);
        final JButton buttonOK = (JButton) buttonPanel.getComponent(0);
        final ActionListener[] listeners0 = buttonOK.getActionListeners();
        final JButton buttonNO = (JButton) buttonPanel.getComponent(1);
        final ActionListener[] listeners1 = buttonNO.getActionListeners();

        // Buttons are removed by reference rather than by index, so the first removal does not
        // shift the second button's index.
        buttonPanel.remove(buttonOK);
        buttonPanel.remove(buttonNO);

        final SAConfirmButton confirm = new SAConfirmButton(
                SAConfirmButton.BACK_SHADOW);
        final SACancelButton cancel = new SACancelButton();
        confirm.setText(getMessage("yes_button"));
        cancel.setText(getMessage("no_button"));

        for (int i = 0; i < listeners0.length; i++) {
            confirm.addActionListener(listeners0[i]);
        }

        for (int i = 0; i < listeners1.length; i++) {
            cancel.addActionListener(listeners1[i]);
        }

        // They are appended in this order so Yes stays before No in the button panel.
        buttonPanel.add(confirm);
        buttonPanel.add(cancel);
        dialog.setModal(true);
        dialog.pack();
        dialog.setLocationRelativeTo(parent);

        // Clearing the UI action map removes the look and feel's keyboard actions. These two
        // buttons then cannot be pressed from the keyboard, for example with the space bar. The OK
        // dialog keeps those actions.
        SwingUtilities.replaceUIActionMap(confirm, null);
        SwingUtilities.replaceUIActionMap(cancel, null);
        return dialog;
    }

    public URL getSVGIntro() {

        // The leading slash resolves the path from the classpath root. The call returns null when
        // the resource is absent.
        return getClass().getResource(SAComponentFactory.introSvgFile);
    }

    /**
     * Restituisce un messaggio della risorsa {@link GuiResources<tt>GuiResource</tt>}.
     * 
     * @param name
     *            Stringa che rappresenta il tipo di messaggio;
     * @return Stringa che corrisponde ad un differente messaggio;
     * 
     */
    public String getMessage(final String name) {
        // Every message in this package is read from the same bundle name, propertiesFile, so keys
        // must be unique across all components.
        final GuiResources resource = GuiResources
                .getInstance(SAComponentFactory.propertiesFile);

        return resource.getResource(name);
    }

    @Override
    public ErrorDialog getErrorDialog(final Frame parent, final boolean modal) {

        return new SAErrorDialog(parent, modal);
    }
}
