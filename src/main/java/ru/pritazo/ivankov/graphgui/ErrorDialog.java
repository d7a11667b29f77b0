package ru.pritazo.ivankov.graphgui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

/**
 * This class describes the dialog box to present an exception to the user.
 */
public class ErrorDialog extends JDialog {
	private static final long serialVersionUID = 1L;

	private final JLabel messageLabel = new JLabel();

	private final JButton approveButton = new JButton(new ApproveAction());

	private final JButton detailButton = new JButton("Details>>");
	
	private final JTextArea detailMessage;	

	public ErrorDialog(Exception e, String message) {
		setTitle("Graph Editor");
		setModal(true);
		final JDialog dialog = this;		
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		this.setSize(350, 110);
		this.setLocation(400, 200);
		this.setResizable(false);
		messageLabel.setText(message);
		this.setLayout(null);
		ImageIcon icon = new ImageIcon(ClassLoader.getSystemResource("process-stop.png"));
		this.messageLabel.setIcon(icon);
		this.messageLabel.setBounds(15, 15, 300, 60);
		this.add(this.messageLabel);

		this.approveButton.setText("Close");
		this.approveButton.setBounds(240, 15, 90, 25);
		this.add(approveButton);
		
		detailButton.setBounds(240, 50, 90, 25);
		this.add(detailButton);
		detailButton.addActionListener(new ActionListener() {
			boolean detailsPressed = false;
			public void actionPerformed(ActionEvent e) {
				if (!detailsPressed) {
					detailButton.setText("<<Details");
					int newHeight = dialog.getHeight() + detailMessage.getHeight() + 40 ;
					dialog.setSize(new Dimension(350,newHeight));
					dialog.firePropertyChange("height", 350, newHeight);
				} else {
					detailButton.setText("Details>>");
					dialog.setSize(new Dimension(350,110));
					dialog.firePropertyChange("height", 300, 110);
				}
				setVisible(true);
				dialog.repaint();
				detailsPressed = !detailsPressed;				
			}			
		});
		setModal(true);
		setResizable(false);
		Color color = dialog.getBackground();
		detailMessage = new JTextArea(e.getMessage(), 7, 25);
		detailMessage.setBackground(color);
		detailMessage.setLineWrap(true);
		detailMessage.setPreferredSize(new Dimension(30, 10));
		detailMessage.setBounds(30, 110, 30, 10);
		detailMessage.setEditable(false);
		JScrollPane textAreaScrollPanel = new JScrollPane(detailMessage, 
									  ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
									  ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);		
		textAreaScrollPanel.setBounds(20, 90, 300, 100);
		textAreaScrollPanel.setBorder(BorderFactory.createLoweredBevelBorder());
		this.add(textAreaScrollPanel);		
	}

	private class ApproveAction extends AbstractAction {

		private static final long serialVersionUID = 1L;

		public void actionPerformed(ActionEvent e) {
			ErrorDialog.this.setVisible(false);
		}

	}

	

}
