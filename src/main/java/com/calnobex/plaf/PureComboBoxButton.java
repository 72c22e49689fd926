/*
 * Draws the face of a combo box: ButtonPainter fills a framed box with an optional hover tint,
 * then paintComponent draws the arrow icon and, unless iconOnly is set, the selected item through
 * the combo box's renderer and the shared CellRendererPane. Enabled state and colors come from the
 * combo box, and LookAndFeelProxy.alternateStyle makes several branches fall through to another
 * choice. The button never takes keyboard focus; its frame color follows the focus reported by the
 * owning PureComboBoxUI.
 */
package com.calnobex.plaf;

import com.calnobex.plaf.scheme.ColorScheme;
import com.calnobex.utils.LafUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.CellRendererPane;
import javax.swing.DefaultButtonModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicButtonUI;

public class PureComboBoxButton extends JButton {

	private static final Insets emptyMargin = new Insets( 0, 0, 0, 0 );
	
	private final JList list;
	private final CellRendererPane rendererPane;
	private final PureComboBoxUI owner;
	private JComboBox comboBox;
	private Icon arrowIcon;
	private boolean iconOnly;
	
	public PureComboBoxButton( JComboBox cb, Icon icon, boolean onlyIcon, CellRendererPane rp, JList lst, PureComboBoxUI owner ) {
		super( "" );
		this.owner = owner;
		setModel( new DefaultButtonModel() {

			@Override
			public void setArmed( boolean armed ) {
				// Stays armed while pressed, so after dragging off and releasing the model is
				// still armed and DefaultButtonModel fires the action on release.
				super.setArmed( isPressed() || armed );
			}
		} );

		comboBox = cb;
		arrowIcon = icon;
		iconOnly = onlyIcon;
		rendererPane = rp;
		list = lst;
		// comboBox is assigned first because setEnabled reads its colors.
		setEnabled( cb.isEnabled() );
		setRequestFocusEnabled( cb.isEnabled() );
		setOpaque( false );
		setMargin( emptyMargin );
		// Replaces the look-and-feel delegate so painting goes through ButtonPainter.
		setUI( new ButtonPainter() );
	}

	@Override
	public void setEnabled( boolean enabled ) {
		boolean alternateStyle = LookAndFeelProxy.alternateStyle;
		
		super.setEnabled( enabled );

		if ( enabled ) {
			setBackground( comboBox.getBackground() );
			setForeground( comboBox.getForeground() );
			
			// With alternateStyle an enabled button also falls through to the UIManager colors
			// used when disabled.
			if(!alternateStyle){
				return;
			}
		}

		setBackground( UIManager.getColor( strings[5]) );
		setForeground( UIManager.getColor( strings[3] ) );
	}

	@Override
	public boolean isFocusTraversable() {
		return false;
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		
		boolean alternateStyle = LookAndFeelProxy.alternateStyle;
		
		Insets insets = this.getInsets();
		int width = this.getWidth() - (insets.left + insets.right);
		int height = this.getHeight() - (insets.top + insets.bottom);
		
		// Nothing is drawn when the insets leave no room.
		if (height <= 0 || width <= 0) {
			return;
		}

		
		int left = insets.left;
		int top = insets.top;

		// Let the renderer paint
		Icon iconCurrent = this.arrowIcon;
		if (iconCurrent != null) {
			int iconWidth = iconCurrent.getIconWidth();
			int iconHeight = iconCurrent.getIconHeight();
			int x = 0;
			int y = 0;
			if (!this.iconOnly) {
				// Right-aligned: with left 2, width 100, an 8-pixel icon and scaling of 1, x = 2 +
				// 99 - 8 - 3 = 90. Only iconOnly without alternateStyle centers the icon; every
				// other case uses this placement.
				x = left + (width-LafUtils.scalingInt( 1 )) - iconWidth - LafUtils.scalingInt( 3 );
				y = (this.getHeight() - iconHeight) / 2;
				
			} else if(!alternateStyle) {
				x = (this.getWidth() - iconWidth) / 2;
				y = (this.getHeight() - iconHeight) / 2;
			} else {
				x = left + (width-LafUtils.scalingInt( 1 )) - iconWidth - LafUtils.scalingInt( 3 );
				y = (this.getHeight() - iconHeight) / 2;
			}
			iconCurrent.paintIcon(this, g, x, y);
		}
		
		if (!this.iconOnly && this.comboBox != null) {
			ListCellRenderer listCellRenderer = this.comboBox.getRenderer();
			boolean pressed = this.getModel().isPressed();
			// Index -1 asks for the displayed value rather than a list row; the pressed state is
			// passed as the selection flag.
			Component c = listCellRenderer.getListCellRendererComponent(this.list, this.comboBox.getSelectedItem(), -1, pressed, false);
			int paintWidth = this.getWidth()-left;
			int paintX = paintWidth - UIManager.getInt( strings[4] ) -  LafUtils.scalingInt( 1 );
			c.setFont(UIManager.getFont( strings[0] ));
			styleRenderer(c);
			// Set after styleRenderer, so the renderer is transparent over the button face
			// whatever background that method chose.
			c.setBackground(new Color(0, 0, 0, 0));
			
			// CellRendererPane validates the component only when asked, which panels need to lay
			// out their children.
			boolean shouldValidate = c instanceof JPanel;
			this.rendererPane.paintComponent(g, c, this, left, top, paintX, height, shouldValidate);
		}
	}

	private void styleRenderer( Component c ) {
		boolean alternateStyle = LookAndFeelProxy.alternateStyle;
		
		// Pressed colors take precedence over disabled ones, and those over the combo box's; with
		// alternateStyle every path reaches the last two lines, so the combo box's colors remain.
		if ( this.model.isArmed() && this.model.isPressed() ) {
			// The constructor makes this button non-opaque, so these backgrounds apply only if
			// opacity is turned on later.
			if ( this.isOpaque() ) {
				c.setBackground(UIManager.getColor( strings[6] ));
			}
			c.setForeground(this.comboBox.getForeground());
			
			if(!alternateStyle){
				return;
			}
		}

		if ( !comboBox.isEnabled() ) {
			if ( this.isOpaque() ) {
				c.setBackground(UIManager.getColor( strings[2] ));
			}
			c.setForeground(UIManager.getColor( strings[1] ));
			
			if(!alternateStyle){
				return;
			}
		}

		c.setForeground(this.comboBox.getForeground());
		c.setBackground(this.comboBox.getBackground());
	}

	@Override
	protected void paintBorder( Graphics g ) {
	}
	
	public void setIconOnly( boolean iconOnly ) {
		// Does not repaint; the change shows on the next paint.
		this.iconOnly = iconOnly;
	}
	
	protected Color getFocusColor() {
		return PureLookAndFeel.getCurrentTheme().getFocusColor();
	}
	
	class ButtonPainter extends BasicButtonUI {

		private ButtonPainter() {
		}

		@Override
		public void paint( Graphics g, JComponent c ) {
			boolean alternateStyle = LookAndFeelProxy.alternateStyle;
			
			Graphics2D g2d = (Graphics2D) g;
			int height = c.getHeight();
			int width = c.getWidth();

			ButtonModel model = ((AbstractButton) c).getModel();

			ColorScheme theme = PureLookAndFeel.getCurrentTheme();
			Color border;
			// The focus color is used only when the owner is focused, the button is not pressed
			// and alternateStyle is off.
			if ( model.isPressed() || !owner.isFocused() ) {
				border = theme.getPrimaryControl();
			} else { 
				border = getFocusColor();
				
				if(alternateStyle){
					border = theme.getPrimaryControl();
				}
			}
			
			// Draw the background
			g2d.setPaint( border );
			// The whole area gets the frame color, then the part inside a borderWidth frame gets
			// innerColor.
			g2d.fillRect(0, 0, width, height);
			g2d.setPaint( innerColor );
			g2d.fillRect( borderWidth, borderWidth, width - borderWidth * 2, height - borderWidth * 2 );

			if(model.isRollover()){
				g2d.setPaint( theme.getBackgroundColor2() );
				
				if(alternateStyle){
					g2d.setPaint( Color.WHITE );
				}
			} else {
				g2d.setPaint( Color.WHITE );
			}
			
			// Starts one borderWidth lower than the inner fill, leaving a band of innerColor on
			// top; with borderWidth 1 and height 20, innerColor covers rows 1 to 18 and this fill
			// rows 2 to 18.
			g2d.fillRect( borderWidth, borderWidth*2, width - borderWidth * 2, height - borderWidth * 2 - borderWidth );
			
			Rectangle clip;
			// Frame color at alpha 76 of 255, used for a shadow row.
			Color shadowColor = new Color(border.getRed(), border.getGreen(), border.getBlue(), 76);
			g2d.setColor( shadowColor );
			clip = g2d.getClip().getBounds();
			// Grows the clip downward so the shadow row at y = height, just below the button, is
			// not cut off.
			clip.height += borderWidth*2;
			g2d.setClip(clip);
			g2d.fillRect( 0, height, width, borderWidth );
		}
	}

	private static final Color innerColor = new Color(254, 254, 254);
	/**
	 * Computed once when the class is initialized.
	 */
	private static final int borderWidth = LafUtils.scalingInt( 1 );
	
	private static final String[] strings;
	static{
		String[] decodedStrings = new String[7];
		Arrays.fill(decodedStrings, "");
		int[] key = { 95, 13, 40, 74, 111, 35, 89 };
		String[] packedParts = { "", "" };
		int[] firstChunkLengths = { 13, 27 };
		int count = 0;
		
		// each chunk is prefixed by its length and XOR-ed with the key
		for (int part = 0; part < packedParts.length; part++) {
			String packed = packedParts[part];
			// Each part has its own first chunk length while count keeps running, so the second
			// part's entries follow the first's.
			int chunkLength = firstChunkLengths[part];
			int position = 0;
			if (packed.length() > 0)
			while (true) {
				char[] chars = packed.substring(position, position + chunkLength).toCharArray();
				for (int i = 0; i < chars.length; i++) {
					chars[i] = (char) (chars[i] ^ key[i % 7]);
				}
				decodedStrings[count++] = new String(chars).intern();
				position += chunkLength;
				if (position >= packed.length()) {
					break;
				}
				chunkLength = packed.charAt(position);
				position++;
			}
		}
		
		strings = decodedStrings;
	}
}
