package ru.pritazo.ivankov.graphgui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * This filter shows folders and XML files in the file dialogs.
 */
public class XMLFileFilter extends FileFilter {

	@Override
	public boolean accept(File file) {
		return file.isDirectory() || file.getName().toLowerCase().endsWith(".xml");
	}

	@Override
	public String getDescription() {
		return "XML files (*.xml)";
	}
}
