/*
 * Builds the single main window, which lists the package's tests above an activation code field
 * and a Start button. The frame is built once, in the constructor, and getInstance creates it on
 * first use. Callers fill the list with setTests. Pressing Start passes the selected TestItem and
 * the trimmed code to the init status of PackageStatusManager.
 */
package it.torbedex.simulatlas.view;

import it.torbedex.player.gui.GuiResources;
import it.torbedex.simulatlas.controller.status.PackageStatusManager;
import it.torbedex.simulatlas.gui.GUIResources;
import it.torbedex.simulatlas.model.status.TestItem;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
 * The main window: the package's tests, an activation code field and a Start button.
 */
public class MainView {

    /**
     * Created lazily by getInstance and kept for the life of the application.
     */
    private static MainView instance;

    private JFrame frame;

    private JList tests = new JList();

    private JTextField code = new JTextField(20);

    private JButton start;

    private MainView() {
        GuiResources res = GUIResources.getInstance();
        frame = new JFrame(res.getResource("title"));
        // Closing this window ends the whole application.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // With single selection, getSelectedValue in startTest returns the one chosen test.
        tests.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        start = new JButton(res.getResource("start"));
        start.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                startTest();
            }
        });

        // Zero rows and one column stack the label, the field and the button vertically, with 5 px
        // between them.
        JPanel codePanel = new JPanel(new GridLayout(0, 1, 0, 5));
        codePanel.add(new JLabel(res.getResource("activation_code")));
        codePanel.add(code);
        codePanel.add(start);

        JPanel panel = new JPanel(new BorderLayout(10, 10));
        panel.setBorder(BorderFactory.createEmptyBorder(15, 15, 15, 15));
        panel.add(new JLabel(res.getResource("tests")), BorderLayout.NORTH);
        panel.add(new JScrollPane(tests), BorderLayout.CENTER);
        panel.add(codePanel, BorderLayout.SOUTH);
        frame.getContentPane().add(panel);
        frame.setSize(420, 360);
        // A null reference centres the frame on the screen.
        frame.setLocationRelativeTo(null);
    }

    /**
     * Synchronized so that two threads calling at once cannot build two frames.
     */
    public static synchronized MainView getInstance() {
        if (instance == null) {
            instance = new MainView();
        }
        return instance;
    }

    /**
     * @return the main window
     */
    public Frame getViewRef() {
        return frame;
    }

    public void setVisible(boolean visible) {
        frame.setVisible(visible);
    }

    /**
     * @param items the tests to list, {@link TestItem}s
     */
    public void setTests(Vector items) {
        tests.setListData(items);
        // Preselects the first test, so Start works without a click. An empty vector leaves
        // nothing selected, and Start then does nothing.
        if (items.size() > 0) {
            tests.setSelectedIndex(0);
        }
    }

    /**
     * Starts the selected test with the code typed in.
     */
    final void startTest() {
        TestItem item = (TestItem) tests.getSelectedValue();
        // Nothing is selected, so nothing is started.
        if (item != null) {
            // The code is trimmed, so " AB12 " is sent as "AB12".
            PackageStatusManager.getInstance().getInitStatus()
                .startTest(item, code.getText().trim());
        }
    }
}
