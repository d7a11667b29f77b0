package ru.pritazo.ivankov.graphgui;

/**
 * This class maintains current file state.
 * It stores current file name and current file saving state.
 */
public class FileName {
	
	private String fileName;
	private boolean saved = true;

	/**
	 * Set fileName to the specified name.
	 * @param fileName current file name, may be null
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;			
	}

	/**
	 * @return currentFileName
	 */
	public String getFileName() {		
		return fileName;
	}

	/**
	 * Set current panel saved state according to the parameter.
	 * @param saved may be true or false, defines if the file is saved or not.
	 */
	public void setSaved(boolean saved) {
		this.saved = saved;
	}

	/**
	 * @return current panel saving state.
	 */
	public boolean isSaved() {
		return saved;
	}	
}
