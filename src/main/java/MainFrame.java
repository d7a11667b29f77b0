/*
 * Builds and shows the editor window. One OrientedGraph and one FileName are created here and
 * passed to a single GraphEditorPanel, which the matrix panel, both tools and every action then
 * share. The constructor lays out a split pane and two toolbars, adds the menu bar and installs
 * key bindings. It also listens to the panel's currentTool property so the two tool toggle buttons
 * follow tool changes from any source. Closing the window goes through CloseAdapter, which can
 * offer to save unsaved changes before calling System.exit.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.ScrollPaneConstants;

import ru.pritazo.ivankov.actions.BellmannFordAction;
import ru.pritazo.ivankov.actions.ConnectedComponentsAction;
import ru.pritazo.ivankov.actions.DeleteAction;
import ru.pritazo.ivankov.actions.DepthFirstTraversalAction;
import ru.pritazo.ivankov.actions.DijkstraSearchAction;
import ru.pritazo.ivankov.actions.LoadAction;
import ru.pritazo.ivankov.actions.MaxFlowAction;
import ru.pritazo.ivankov.actions.NewGraphAction;
import ru.pritazo.ivankov.actions.RedoAction;
import ru.pritazo.ivankov.actions.SaveAction;
import ru.pritazo.ivankov.actions.SaveAsAction;
import ru.pritazo.ivankov.actions.TopologicalSortAction;
import ru.pritazo.ivankov.actions.UndoAction;
import ru.pritazo.ivankov.actions.WidthFirstTraversalAction;
import ru.pritazo.ivankov.commands.ToolChangingCommand;
import ru.pritazo.ivankov.graphgui.FileName;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphgui.MatrixEditorPanel;
import ru.pritazo.ivankov.graphmodel.OrientedGraph;
import ru.pritazo.ivankov.tools.ModifyingTool;
import ru.pritazo.ivankov.tools.SelectionTool;

public class MainFrame extends JFrame {

	private static final long serialVersionUID = -1817678716778311006L;

	private JToolBar toolsToolbar = new JToolBar();

	/**
	 * Shared with the panel and the file actions; CloseAdapter reads its saved flag to decide
	 * whether to ask before exiting.
	 */
	private FileName fileName = new FileName();

	private OrientedGraph graph = new OrientedGraph();

	/**
	 * Field initialisers run in declaration order, so this field must stay above every field below
	 * that receives graphEditorPanel.
	 */
	private GraphEditorPanel graphEditorPanel = new GraphEditorPanel(graph,
			fileName);

	private MatrixEditorPanel matrixEditorPanel = new MatrixEditorPanel(
			graphEditorPanel);

	private SelectionTool selectionTool = SelectionTool
			.getInstance(graphEditorPanel);

	private ModifyingTool modifyingTool = ModifyingTool
			.getInstance(graphEditorPanel);

	private JToolBar functionalToolBar = new JToolBar();

	private JToggleButton selectionToolButton = new JToggleButton();

	private JPanel toolbars = new JPanel(new BorderLayout());

	/**
	 * Starts selected because the constructor makes the modifying tool the panel's current tool.
	 */
	private JToggleButton modifyingToolButton = new JToggleButton("", true);

	private WidthFirstTraversalAction widthFirstTraversalAction = new WidthFirstTraversalAction(
			graphEditorPanel);

	private DepthFirstTraversalAction depthFirstTraversalAction = new DepthFirstTraversalAction(
			graphEditorPanel);

	private ConnectedComponentsAction connectedComponentsAction = new ConnectedComponentsAction(
			graphEditorPanel);

	private TopologicalSortAction topologicalSortAction = new TopologicalSortAction(
			graphEditorPanel);

	private DijkstraSearchAction dijkstraSearchAction = new DijkstraSearchAction(
			graphEditorPanel);

	private UndoAction undoAction = new UndoAction(graphEditorPanel);

	private RedoAction redoAction = new RedoAction(graphEditorPanel);

	private JScrollPane scrollPane = new JScrollPane(graphEditorPanel);

	private SaveAction saveAction = new SaveAction(graphEditorPanel, fileName);

	private SaveAsAction saveAsAction = new SaveAsAction(graphEditorPanel,
			fileName);

	/**
	 * Gets saveAction so it can save pending changes before another graph replaces the current
	 * one.
	 */
	private LoadAction loadAction = new LoadAction(graphEditorPanel,
			saveAction, fileName);

	private NewGraphAction newGraphAction = new NewGraphAction(graphEditorPanel, saveAction);

	private SelectionToolAction selectionToolAction = new SelectionToolAction();

	private ModifyingToolAction modifyingToolAction = new ModifyingToolAction();

	private BellmannFordAction bellmannFordAction = new BellmannFordAction(
			graphEditorPanel);
	
	private MaxFlowAction maxFlowAction = new MaxFlowAction(graphEditorPanel);

	public MainFrame() {
		super();

		this.setBounds(100, 100, 900, 700);
		this.setTitle("Graph Editor");
		// The frame does not close by itself; CloseAdapter decides whether to stay open or to
		// exit.
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

		this.setJMenuBar(createMainMenu());
		scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		
		
		
		// The graph view goes on the left and the matrix editor on the right, each in its own
		// scroll pane.
		JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
				scrollPane, new JScrollPane(matrixEditorPanel));
		this.getContentPane().add(splitPane, BorderLayout.CENTER);
		// The split pane takes its first divider position from preferred sizes, so this width
		// gives the graph side about 600 pixels at start.
		Dimension prefferedSize = new Dimension(600, 100);
		scrollPane.setSize(prefferedSize);
		scrollPane.setPreferredSize(prefferedSize);
		this.getContentPane().add(toolbars, BorderLayout.NORTH);
		toolbars.add(toolsToolbar, BorderLayout.CENTER);
		// Both toolbars share one row at the top: file and undo buttons on the left, tool toggles
		// filling the rest.
		toolbars.add(functionalToolBar, BorderLayout.WEST);
		this.addWindowListener(new CloseAdapter());
		// The toggle buttons take their text and icon from the actions, which replaces the empty
		// label given to modifyingToolButton.
		selectionToolButton.setAction(selectionToolAction);
		modifyingToolButton.setAction(modifyingToolAction);
		toolsToolbar.add(selectionToolButton);
		toolsToolbar.add(modifyingToolButton);
		functionalToolBar.add(newGraphAction);
		functionalToolBar.add(saveAction);
		functionalToolBar.add(loadAction);
		functionalToolBar.add(undoAction);
		functionalToolBar.add(redoAction);

		// Matches the initial selected state of modifyingToolButton.
		graphEditorPanel.setCurrentTool(modifyingTool);

		// Keyboard shortcuts for delete, undo and redo
		ActionMap am = this.getRootPane().getActionMap();
		InputMap im = this.getRootPane()
				.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);

		am.put("delete", new DeleteAction(graphEditorPanel));
		im.put(KeyStroke.getKeyStroke((char) KeyEvent.VK_DELETE), "delete");

		// The same UndoAction and RedoAction objects back the menu, the toolbar and these keys, so
		// they share one enabled state.
		am.put("undo", undoAction);
		im.put(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_DOWN_MASK),
				"undo");

		am.put("redo", redoAction);
		im.put(KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_DOWN_MASK),
				"redo");

		// Keeps the toggle buttons correct when the tool changes through a command or another
		// action rather than through the buttons.
		graphEditorPanel.addPropertyChangeListener("currentTool",
				new ChangeToolListener());

		// Shown only at the end so the window first appears fully built.
		setVisible(true);

	}

	/**
	 * Called from the constructor after all field initialisers have run, so every action it adds
	 * already exists. Menu items made from the same Action objects as the toolbar buttons enable
	 * and disable together.
	 */
	private JMenuBar createMainMenu() {
		JMenuBar menuBar = new JMenuBar();

		// File menu of the main menu
		JMenu file = new JMenu("File");
		menuBar.add(file);
		file.setMnemonic('f');

		file.add(newGraphAction);
		file.add(loadAction);
		file.add(saveAction);
		file.add(saveAsAction);
		file.add(new JSeparator());
		// Exit goes through CloseAction, so it gets the same save prompt as the window's close
		// button.
		file.add(new CloseAction());

		JMenu edit = new JMenu("Edit");
		menuBar.add(edit);
		edit.setMnemonic('e');
		edit.add(undoAction);
		edit.add(redoAction);

		JMenu tools = new JMenu("Tools");
		menuBar.add(tools);
		tools.setMnemonic('t');
		tools.add(selectionToolAction);
		tools.add(modifyingToolAction);
		
		JMenu algorithms = new JMenu("Algorithms");
		menuBar.add(algorithms);
		algorithms.setMnemonic('a');
		algorithms.add(widthFirstTraversalAction);
		algorithms.add(depthFirstTraversalAction);
		algorithms.add(topologicalSortAction);
		algorithms.add(connectedComponentsAction);
		algorithms.add(dijkstraSearchAction);
		algorithms.add(bellmannFordAction);
		algorithms.add(maxFlowAction);
		
		
		JMenu help = new JMenu("Help");
		menuBar.add(help);
		help.add(new AboutAction());

		return menuBar;
	}

	public static void main(String[] args) {
		// The constructor makes the window visible by itself.
		new MainFrame();
	}

	/**
	 * Expects an Integer tool ID as the new value. The selection and modifying IDs each select
	 * their own button and clear the other; the Dijkstra search ID clears both; any other ID
	 * leaves the buttons as they are.
	 */
	private class ChangeToolListener implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent evt) {
			if ("currentTool".equals(evt.getPropertyName())) {
				switch ((Integer) evt.getNewValue()) {
				case GraphEditorPanel.SELECTION_TOOL: {
					selectionToolButton.setSelected(true);
					modifyingToolButton.setSelected(false);
					break;
				}
				case GraphEditorPanel.MODIFYING_TOOL: {
					modifyingToolButton.setSelected(true);
					selectionToolButton.setSelected(false);
					break;
				}
				case GraphEditorPanel.DIJKSTRA_SEARCH_TOOL: {
					modifyingToolButton.setSelected(false);
					selectionToolButton.setSelected(false);
					break;
				}

				}
			}
		}

	}

	/**
	 * Sends a WINDOW_CLOSING event instead of exiting, so CloseAdapter runs its unsaved-changes
	 * check.
	 */
	private class CloseAction extends AbstractAction {
		private static final long serialVersionUID = -5994999653428643047L;

		public CloseAction() {
			super();
			putValue(Action.NAME, "Exit");
			putValue(Action.SMALL_ICON, new ImageIcon(ClassLoader
					.getSystemResource("exit.png")));
		}

		public void actionPerformed(ActionEvent e) {
			MainFrame.this.dispatchEvent(new WindowEvent(MainFrame.this,
					WindowEvent.WINDOW_CLOSING));
		}
	}

	private class SelectionToolAction extends AbstractAction {
		private static final long serialVersionUID = -2879469892498849605L;

		public SelectionToolAction() {
			super();
			putValue(Action.NAME, "Selection tool");
			putValue(Action.SMALL_ICON, new ImageIcon(ClassLoader
					.getSystemResource("selection_tool.png")));
		}

		public void actionPerformed(ActionEvent e) {
			// Changes the tool through executeCommand with a ToolChangingCommand, so the change
			// runs as a command like other edits; the button state then updates through
			// ChangeToolListener.
			graphEditorPanel.executeCommand(new ToolChangingCommand(
					graphEditorPanel, selectionTool));
		}

	}

	private class ModifyingToolAction extends AbstractAction {
		private static final long serialVersionUID = -2879469892498849605L;

		public ModifyingToolAction() {
			super();
			putValue(Action.NAME, "Modifying tool");
			putValue(Action.SMALL_ICON, new ImageIcon(ClassLoader
					.getSystemResource("modifying_tool.png")));
		}

		/**
		 * Same as SelectionToolAction but switches to the modifying tool.
		 */
		public void actionPerformed(ActionEvent e) {
			graphEditorPanel.executeCommand(new ToolChangingCommand(
					graphEditorPanel, modifyingTool));
		}
	}

	/**
	 * Shows a fixed information dialog with no parent window.
	 */
	private class AboutAction extends AbstractAction {
		private static final long serialVersionUID = 5264058311821167740L;

		public AboutAction() {
			super();
			putValue(Action.NAME, "About");
		}

		public void actionPerformed(ActionEvent e) {
			JOptionPane
					.showMessageDialog(
							null,
							" Graph Editor\r\n version 1.0\r\n written by Example Author\r\n author@mail.example\r\n 2007",
							"About...", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	private class CloseAdapter extends WindowAdapter {

		public void windowClosing(WindowEvent e) {
			// -100 matches none of the dialog results (YES 0, NO 1, CANCEL 2, CLOSED -1). When the
			// graph is already saved, no prompt appears, both checks below fail and the program
			// exits.
			int choice = -100;
			if (!fileName.isSaved()) {
				choice = JOptionPane.showConfirmDialog(null,
						"Graph has been modified. Save Changes?", "Save Graph",
						JOptionPane.YES_NO_CANCEL_OPTION,
						JOptionPane.WARNING_MESSAGE);
			}
			// Cancel, or closing the dialog, keeps the window open.
			if (choice == JOptionPane.CANCEL_OPTION || choice == JOptionPane.CLOSED_OPTION) {
				return;
			}
			// After Yes, the window exits only if saving actually left the graph marked saved;
			// otherwise it stays open. No skips saving and exits.
			if (choice == JOptionPane.YES_OPTION) {
				saveAction.actionPerformed(new ActionEvent(this, choice, ""));
				if (!fileName.isSaved()) {
					return;
				}
			}
			System.exit(0);
		}
	}
}
