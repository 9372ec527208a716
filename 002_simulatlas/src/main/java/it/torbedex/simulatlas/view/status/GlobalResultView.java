/*
 * Shows a modal dialog summarising a whole test: one table row per corrected question with a right
 * or wrong icon, the count of correct answers, the rounded percentage and a pass or fail message.
 * Each call to show rebuilds the dialog from scratch through createDialog. That method takes
 * images, widgets, fonts and colours from the component factory, and falls back to bundled
 * resources and plain Swing widgets when the factory fails. showScoreMessage must be called before
 * show, since createDialog reads the flag to choose the layout and show reads it to pick the
 * message text. The dialog closes on its button or on Enter.
 */
package it.torbedex.simulatlas.view.status;

import it.torbedex.corrector.cm.CorrectorManagerResult;
import it.torbedex.simulatlas.controller.status.GlobalCorrectorController;
import it.torbedex.simulatlas.controller.status.PlayerController;
import it.torbedex.simulatlas.controller.status.SingleAnsCorrectorController;
import it.torbedex.simulatlas.gui.AlignableTableCellRenderer;
import it.torbedex.simulatlas.gui.BorderPanel;
import it.torbedex.simulatlas.gui.ComponentAbstractFactory;
import it.torbedex.simulatlas.gui.GUIResources;
import it.torbedex.simulatlas.gui.v1.V1BorderPanel;
import it.torbedex.simulatlas.gui.v1.V1ResultTableCellRenderer;
import it.torbedex.simulatlas.util.factory.PropertiesBasedObjectFactoryException;
import it.torbedex.simulatlas.view.GenericView;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.basic.BasicScrollBarUI;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

import org.apache.log4j.Logger;

/**
 * Questa classe visualizza, in una finestra, il punteggio complessivo 
 * dell'utente
 */
public class GlobalResultView extends GenericView
{
	private static Logger logger = Logger.getLogger(GlobalResultView.class);
	/**
	 * Set through showScoreMessage; when true, the message area is placed above a shorter result
	 * table and the upload variants of the pass and fail texts are used.
	 */
	private boolean showMessage = false;
	

	/**
	 * Background of the dialog; its width and height also give the bounds of the background label.
	 */
	private Image image;
	/**
	 * Icons shown in the second table column for answers that do and do not reach full marks.
	 */
	private Image correctImage;
	private Image wrongImage;

	private SingleAnsCorrectorController ctrl;

	/**
	 * Read by the button listener and the Enter action, which both dispose it.
	 */
	JDialog dialog;

	private JLabel scoreLabel;
	private JLabel score;
	private JTextArea messageLabel;
	private JLabel percentageLabel;
	private JLabel percentage;

	/**
	 * Two-column model of title and icon, rebuilt by every createDialog call and filled by show.
	 */
	private DefaultTableModel dm;
	private JTable table;
	private BorderPanel borderPanel;
	private JScrollPane scrollPane;
	private BasicScrollBarUI scrollBarUI;
	private JButton button;
	private static Color bgColor;
	private GlobalCorrectorController gcc;

	/**
	 * Creates the dialog window
	 */
	private void createDialog()
	{
		// If the factory fails on any of the three images, all three are reloaded from the bundled
		// classpath resources.
		try
		{
			this.image = ComponentAbstractFactory.getInstance()
					.getComponentFactory().createGlobalResultViewBkgImage();
			this.correctImage = ComponentAbstractFactory.getInstance()
					.getComponentFactory().createCorrectAnswerImage();
			this.wrongImage = ComponentAbstractFactory.getInstance()
					.getComponentFactory().createWrongAnswerImage();
		} catch (Exception e)
		{
			this.image = new ImageIcon(
					SingleResultView.class
							.getResource(
									"/it/torbedex/simulatlas/gui/v1/images/v1GlobalResultDialog.jpg"))
					.getImage();
			this.correctImage = new ImageIcon(
					SingleResultView.class
							.getResource(
									"/it/torbedex/simulatlas/gui/v1/images/v1CorrectAnswer.png"))
					.getImage();
			this.wrongImage = new ImageIcon(
					SingleResultView.class
							.getResource(
									"/it/torbedex/simulatlas/gui/v1/images/v1WrongAnswer.png"))
					.getImage();
			logger.debug("Error creating images", e);
		}

		// The dialog is owned by the player's main frame; disposing on close releases it, and the
		// next show builds a new one.
		dialog = new JDialog(PlayerController.getPlayer().getGUI().getFrame());
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dialog.setLocationRelativeTo(PlayerController.getPlayer().getGUI()
				.getFrame());

		JLabel background = new JLabel();
		background.setIcon(new ImageIcon(image));
		background.setOpaque(false);
		background.setBounds(0, 0, image.getWidth(null), image.getHeight(null));

		Vector modelColumns = new Vector();
		modelColumns.add("title");
		modelColumns.add("image");

		// Cells are read-only, so a double click cannot open an editor on a title or icon.
		dm = new DefaultTableModel(modelColumns, 0)
		{
			@Override
			public boolean isCellEditable(int row, int column)
			{
				return false;
			}
		};

		// Exposes the dialog as this view's component through the field inherited from
		// GenericView.
		visualComponent = dialog;

		// Any factory failure in this block replaces every widget with a plain Swing one, so
		// widgets already built before the failure are overwritten.
		try
		{
			this.scrollBarUI = ComponentAbstractFactory.getInstance()
					.getComponentFactory().createScrollbarUI();
			this.button = ComponentAbstractFactory.getInstance()
					.getComponentFactory()
					.createConfirmButton("BACK_SHADOW");
			this.button.setText(GUIResources.getInstance().getResource("go_on"));
			this.button.setIconTextGap(-5);
			this.table = ComponentAbstractFactory.getInstance()
					.getComponentFactory().createTable(dm);
			this.borderPanel = ComponentAbstractFactory.getInstance()
					.getComponentFactory().createBorderPanel();
			this.scoreLabel = ComponentAbstractFactory.getInstance()
					.getComponentFactory()
					.createSmoothedJLabel(
							GUIResources.getInstance().getResource(
									"global_score"));
			this.score = ComponentAbstractFactory.getInstance()
					.getComponentFactory().createSmoothedJLabel();
			this.messageLabel = ComponentAbstractFactory.getInstance().getComponentFactory().createSmoothedJTextArea();
			this.messageLabel.setWrapStyleWord(true);
			this.messageLabel.setEditable(false);
			this.messageLabel.setLineWrap(true);
			this.messageLabel.setWrapStyleWord(true);
			this.messageLabel.setFocusable(false);
			this.messageLabel.setOpaque(false);
			this.messageLabel.setText("");
			this.percentageLabel = ComponentAbstractFactory.getInstance()
					.getComponentFactory()
					.createSmoothedJLabel(
							GUIResources.getInstance().getResource(
									"global_perc"));
			this.percentage = ComponentAbstractFactory.getInstance()
					.getComponentFactory().createSmoothedJLabel();
			this.bgColor = ComponentAbstractFactory.getInstance()
					.getComponentFactory().getTableBkgColor();
			logger.debug("Table successfully created");
		} catch (PropertiesBasedObjectFactoryException e)
		{
			this.scrollBarUI = new BasicScrollBarUI();
			this.button = new JButton(GUIResources.getInstance().getResource(
					"go_on"));
			this.table = new JTable(dm);
			this.borderPanel = new V1BorderPanel();
			this.scoreLabel = new JLabel(GUIResources.getInstance().getResource(
					"global_score"));
			this.score = new JLabel();
			this.percentageLabel = new JLabel(GUIResources.getInstance().getResource(
					"global_perc"));
			this.percentage = new JLabel();
			this.messageLabel = new JTextArea();
			this.bgColor = new Color(133, 230, 230);
			logger.error("Error creating graphic components", e);
		}

		try
		{
			// Left-aligns question titles only when the column's renderer supports alignment; a
			// null or other renderer leaves the column unchanged.
			TableCellRenderer tc0 = table.getColumnModel().getColumn(0)
					.getCellRenderer();
			if (tc0 instanceof AlignableTableCellRenderer)
				((AlignableTableCellRenderer) tc0)
						.setAlignment(JTextField.LEFT);
		} catch (Exception e)
		{
			logger.error("Error in setting table cell alignment", e);
		}

		try
		{
			// The icon column needs a renderer that draws the ImageIcon, because the model reports
			// Object for every column and the default renderer would show its text.
			table.getColumnModel()
					.getColumn(1)
					.setCellRenderer(
							ComponentAbstractFactory.getInstance()
									.getComponentFactory()
									.getResultTableCellRenderer());
		} catch (PropertiesBasedObjectFactoryException e)
		{
			table.getColumnModel().getColumn(1)
					.setCellRenderer(new V1ResultTableCellRenderer());
			logger.error("Unable to retrieve font", e);
		}

		// The scroll pane and its viewport take the table colour and have no border, and the
		// vertical bar uses the factory or basic scrollbar UI.
		scrollPane = new JScrollPane(table);
		scrollPane.setBackground(bgColor);
		scrollPane.getViewport().setBackground(bgColor);
		scrollPane.setBorder(new EmptyBorder(0, 0, 0, 0));
		JScrollBar scrollBar = new JScrollBar();
		scrollBar.setUI(scrollBarUI);
		scrollPane.setVerticalScrollBar(scrollBar);

		// Fonts come from resource keys; if the factory fails, the labels keep the font they were
		// created with.
		try
		{
			scoreLabel.setFont(ComponentAbstractFactory.getInstance()
					.getComponentFactory()
					.createFont(
							GUIResources.getInstance().getResource(
									"score.font"),
							GUIResources.getInstance().getResource(
									"score.style"),
							GUIResources.getInstance().getResource(
									"score.size")));
			score.setFont(ComponentAbstractFactory.getInstance().getComponentFactory().createFont(	
					GUIResources.getInstance().getResource("score.font"),
					GUIResources.getInstance().getResource("score.style"),
					GUIResources.getInstance().getResource("score.size")));
			percentageLabel.setFont(ComponentAbstractFactory.getInstance()
					.getComponentFactory()
					.createFont(
							GUIResources.getInstance().getResource(
									"score.font"),
							GUIResources.getInstance().getResource(
									"score.style"),
							GUIResources.getInstance().getResource(
									"score.size")));
			percentage.setFont(ComponentAbstractFactory.getInstance()
					.getComponentFactory()
					.createFont(
							GUIResources.getInstance().getResource(
									"score.font"),
							GUIResources.getInstance().getResource(
									"score.style"),
							GUIResources.getInstance().getResource(
									"score.size")));
			messageLabel.setFont(ComponentAbstractFactory.getInstance()
					.getComponentFactory()
					.createFont(
							GUIResources.getInstance().getResource(
									"score_message.font"),
							GUIResources.getInstance().getResource(
									"score_message.style"),
							GUIResources.getInstance().getResource(
									"score_message.size")));

		} catch (PropertiesBasedObjectFactoryException e)
		{
			logger.error("Unable to retrieve font", e);
		}
		borderPanel.setOpaque(false);
		table.setCellSelectionEnabled(false);
		table.setRowSelectionAllowed(false);
		table.setColumnSelectionAllowed(false);
		// Without a header, the table reads as a plain list under the score lines.
		table.setTableHeader(null);

		dialog.setTitle(GUIResources.getInstance().getResource("valutation"));

		scoreLabel.setHorizontalAlignment(JTextField.LEFT);
		score.setHorizontalAlignment(JTextField.RIGHT);

		percentageLabel.setHorizontalAlignment(JTextField.LEFT);
		percentage.setHorizontalAlignment(JTextField.RIGHT);

		// The layout is absolute because the content pane has a null layout, so every component
		// needs explicit bounds; the button keeps its preferred size at a fixed point.
		int x = button.getPreferredSize().width;
		int y = button.getPreferredSize().height;
		int width = 420;
		int height = 520;

		button.setBounds(155, 410, x, y);
		dialog.setSize(width, height);
		// Centres the dialog on the screen, replacing the placement relative to the frame; on a
		// 1920x1080 screen it lands at (750, 280).
		Dimension sc = Toolkit.getDefaultToolkit().getScreenSize();
		dialog.setLocation((sc.width / 2 - width / 2),
				(sc.height / 2 - height / 2));
		// Each caption and its value share the same 218-pixel box, from x 101 to 319; the caption
		// is left-aligned and the value right-aligned, so they read as one row.
		scoreLabel.setBounds(101, 12, width - 202, 30);
		score.setBounds(101, 12, width - 202, 30);
		percentageLabel.setBounds(101, 42, width - 202, 30);
		percentage.setBounds(101, 42, width - 202, 30);
		
		messageLabel.setBounds(30, 72, 370, 60);
		scrollPane.setBorder(new EmptyBorder(0, 0, 0, 0));
		// Both layouts end the table at y 390, above the button at 410; with the message, the
		// table starts at 134, below the message area that spans 72 to 132.
		if(!showMessage)
			this.borderPanel.setBounds(30, 74, 360, 316);
		else
		{
			this.borderPanel.setBounds(30, 134, 360, 256);
			dialog.getContentPane().add(this.messageLabel);
		}
		borderPanel.addCentralComponent(scrollPane);

		dialog.getContentPane().setLayout(null);
		dialog.getContentPane().add(borderPanel);
		dialog.getContentPane().add(button);
		dialog.getContentPane().add(scoreLabel);
		dialog.getContentPane().add(score);
		dialog.getContentPane().add(percentageLabel);
		dialog.getContentPane().add(percentage);
		// Added last so it sits lowest in the z-order and paints behind every other component.
		dialog.getContentPane().add(background);

		button.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				dialog.dispose();
			}
		});

		Action enterKeyAction = new AbstractAction()
		{

			public void actionPerformed(ActionEvent e)
			{
				dialog.dispose();
			}
		};

		// Binding Enter for the whole focused window lets the key close the dialog whichever
		// component has focus.
		button.getInputMap(JButton.WHEN_IN_FOCUSED_WINDOW).put(
				KeyStroke.getKeyStroke("ENTER"), "enter_key_pressed");
		button.getActionMap().put("enter_key_pressed", enterKeyAction);

		dialog.setResizable(false);
	}

	public void setController(GlobalCorrectorController gcc) {
		this.gcc=gcc;
		
	}

	/**
	 * Only affects dialogs built after the call, since the layout is decided inside createDialog.
	 */
	public void showScoreMessage(boolean showMessage)
	{
		this.showMessage = showMessage;		
		
	}

	/**
	 * Expects CorrectorManagerResult elements; any other element type fails with a
	 * ClassCastException in the loop.
	 */
	@SuppressWarnings("unchecked")
	public void show(Collection results)
	{
		logger
				.debug("results size: "
						+ String.valueOf(results.size()));

		// Builds a fresh dialog and an empty model before any rows are added.
		createDialog();

		int correct = 0;
		int total = results.size();
		
		Vector v = new Vector(results);
		for (int i = 0; i < v.size(); i++)
		{
			int qn = ((CorrectorManagerResult) v.get(i)).getQuestionNumber();
			int maxValue = ((CorrectorManagerResult) v.get(i)).getMaxValue()
					.intValue();
			int value = ((CorrectorManagerResult) v.get(i)).getValue()
					.intValue();

			Vector data = new Vector();
			// The leading spaces indent the title inside its left-aligned cell.
			data.add("               "
					+ GUIResources.getInstance().getResource("question_score")
					+ " " + qn);
			// Only full marks count as correct: a value of 1 out of a maximum of 2 gets the wrong
			// icon.
			if (value >= maxValue)
			{
				correct++;
				data.add(new ImageIcon(correctImage));
			} else
			{
				data.add(new ImageIcon(wrongImage));
			}
			dm.addRow(data);
		}
		score.setText(correct + "/" +  total);
		// Float division avoids integer truncation: 7 of 9 gives 77.78, which rounds to 78. With
		// no results this is 0/0, which is NaN, and Math.round turns it into 0, shown as 0%.
		float percentageF = ((float)correct/total)*100f; 
		int percentageI = Math.round(percentageF);
		percentage.setText(percentageI + "%");
		if(this.showMessage)
		{
			// Passing needs a rounded percentage of at least 75, so 2 of 3 (67%) fails and 3 of 4
			// (75%) passes.
			if(percentageI >= 75)
			messageLabel.setText(GUIResources.getInstance().getResource("message_score_upload_passed"));
			else
				messageLabel.setText(GUIResources.getInstance().getResource("message_score_upload_not_passed"));
		}
		else
		{
			if(percentageI >= 75)
				messageLabel.setText(GUIResources.getInstance().getResource("message_score_passed"));
			else
				messageLabel.setText(GUIResources.getInstance().getResource("message_score_not_passed"));
		}
		table.setRowHeight(20);
		// Because the dialog is modal, setVisible blocks the caller until the dialog is disposed
		// by the button or by Enter.
		dialog.setModal(true);

		dialog.setVisible(true);		
	}
}
