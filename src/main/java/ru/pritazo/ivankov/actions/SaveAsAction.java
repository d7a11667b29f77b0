/*
 * Save As action that always asks for a target through a chooser with an XML filter, then writes
 * the whole panel with SaveUtility.saveAll. getFileName and save are the two steps that subclasses
 * reuse. getFileName returns an absolute path ending in .xml, or null when the dialog is not
 * approved. save writes the file, records the path in the shared FileName and marks the panel
 * saved. Write failures are shown in an ErrorDialog instead of propagating, and they leave the
 * name and the saved flag unchanged.
 */
package ru.pritazo.ivankov.actions;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.KeyStroke;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import ru.pritazo.ivankov.graphgui.ErrorDialog;
import ru.pritazo.ivankov.graphgui.FileName;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphgui.XMLFileFilter;
import ru.pritazo.ivankov.utilities.SaveUtility;

public class SaveAsAction extends AbstractAction {
	private static final long serialVersionUID = -3698896964992893140L;
	protected GraphEditorPanel panel;
	protected JFileChooser fileChooser = new JFileChooser();
	private ImageIcon icon;
	
	protected FileName fileName = null;
	
	public SaveAsAction(GraphEditorPanel panel, FileName filename) {
		super();
		this.panel = panel;
		fileName = filename;
		putValue(Action.NAME, "Save As");
		// Ctrl+Shift+S; the two masks are distinct bits, so adding them equals OR-ing them.
		putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK + InputEvent.SHIFT_DOWN_MASK));
		fileChooser.setDialogTitle("Save As");
		fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		fileChooser.setFileFilter(new XMLFileFilter());
		icon = new ImageIcon(ClassLoader.getSystemResource("document-save.png"));
		putValue(Action.SMALL_ICON, icon);
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		String fileName = getFileName();
		if(fileName != null) {
			save(fileName);
		}
	}
	
	protected String getFileName() {
		String fileName = null;
		int result = fileChooser.showSaveDialog(panel);
		if(result == JFileChooser.APPROVE_OPTION) {
			fileName = fileChooser.getSelectedFile().getAbsolutePath();
			// Example: choosing "graph" gives "graph.xml", while "graph.xml" is kept as is. The
			// test is case-sensitive, so "GRAPH.XML" becomes "GRAPH.XML.xml".
			if(!fileName.endsWith(".xml")) {
				fileName += ".xml";
			}
		}
		return fileName;
	}
	
	protected void save(String fileName) {
		try {
			SaveUtility.saveAll(panel,fileName);
			this.fileName.setFileName(fileName);
			panel.getFileName().setSaved(true);
		} catch (FileNotFoundException error) {
			ErrorDialog errorDialog = new ErrorDialog(error,"Can't store files here");
			errorDialog.setVisible(true);
		} catch (ParserConfigurationException error) {
			ErrorDialog errorDialog = new ErrorDialog(error,"Parser Configuration Error");
			errorDialog.setVisible(true);
		} catch (TransformerException error) {
			ErrorDialog errorDialog = new ErrorDialog(error,"Internal Error can not save to file");
			errorDialog.setVisible(true);
		} catch (IOException error) {
			ErrorDialog errorDialog = new ErrorDialog(error,"System Input/Output error");			
			errorDialog.setVisible(true);
		}
	}

}
