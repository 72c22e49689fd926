/*
 * Gives a Swing slider a look made of a thin double-line track and a thumb drawn as one of six
 * image icons, chosen by orientation and by whether the thumb is being dragged, hovered or idle.
 * The constructor loads the icons from class-path entries in resourcePaths, which the static
 * initializer fills at class load, and scales each through LafUtils. installUI adds wheel, change,
 * mouse and motion listeners that keep the hovered flag current and trigger repaints, and
 * uninstallUI removes those same four listener objects. When LookAndFeelProxy.alternateStyle is
 * set, the thumb uses the vertical icons in both orientations, a horizontal track also gets the
 * vertical lines, and thumb size comes from the horizontal icon.
 */
package com.calnobex.plaf;

import com.calnobex.utils.LafUtils;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.Arrays;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSliderUI;

/**
 * Slider UI delegate for Pure theme
 */
public class PureSliderUI extends BasicSliderUI {
	
	/**
	 * Thumb icons, replaced by scaled copies before the constructor returns, so every size read
	 * later is already scaled.
	 */
	private ImageIcon horizontalThumb;
	private ImageIcon horizontalHoverThumb;
	private ImageIcon horizontalDraggedThumb;
	private ImageIcon verticalThumb;
	private ImageIcon verticalHoverThumb;
	private ImageIcon verticalDraggedThumb;
	private Color trackColor;
	private MouseWheelListener wheelListener;
	private ChangeListener changeListener;
	private MouseListener mouseListener;
	private MouseMotionListener mouseMotionListener;
	/**
	 * True from mouseEntered until mouseExited; paintThumb uses it to pick the hover icon, but
	 * dragging takes precedence.
	 */
	private boolean hovered;
	
	public PureSliderUI(JSlider b) {
		super(b);
		// The resource indices are not in field order; each index is tied to one fixed icon.
		horizontalThumb = new ImageIcon(PureSliderUI.class.getClassLoader().getResource(resourcePaths[5]));
		horizontalHoverThumb = new ImageIcon(PureSliderUI.class.getClassLoader().getResource(resourcePaths[2]));
		horizontalDraggedThumb = new ImageIcon(PureSliderUI.class.getClassLoader().getResource(resourcePaths[1]));
		verticalThumb = new ImageIcon(PureSliderUI.class.getClassLoader().getResource(resourcePaths[0]));
		verticalHoverThumb = new ImageIcon(PureSliderUI.class.getClassLoader().getResource(resourcePaths[4]));
		verticalDraggedThumb = new ImageIcon(PureSliderUI.class.getClassLoader().getResource(resourcePaths[3]));
		this.hovered = false;
		
		// Scaling has to follow loading because scaleIcon reads the loaded icon's width and
		// height.
		horizontalThumb = scaleIcon(horizontalThumb);
		horizontalHoverThumb = scaleIcon(horizontalHoverThumb);
		horizontalDraggedThumb = scaleIcon(horizontalDraggedThumb);
		verticalThumb = scaleIcon(verticalThumb);
		verticalHoverThumb = scaleIcon(verticalHoverThumb);
		verticalDraggedThumb = scaleIcon(verticalDraggedThumb);
	}
	
	private static ImageIcon scaleIcon(ImageIcon imageIcon) {
		Image image = imageIcon.getImage();
		// Both sides go through LafUtils.scalingInt, so the scaled image keeps the source
		// proportions only as far as the rounding allows.
		int width = LafUtils.scalingInt(imageIcon.getIconWidth());
		int height = LafUtils.scalingInt(imageIcon.getIconHeight());
		return new ImageIcon(image.getScaledInstance(width, height, Image.SCALE_DEFAULT));
	}
	
	public static ComponentUI createUI(JComponent c) {
		return new PureSliderUI((JSlider) c);
	}
	
	public void installUI(JComponent c) {
		super.installUI(c);
		final JSlider slider = (JSlider) c;
		// Non-opaque because paintTrack draws only lines, so the parent's background must show
		// around them.
		slider.setOpaque(false);
		
		wheelListener = new MouseWheelListener() {
			public void mouseWheelMoved(MouseWheelEvent e) {
				// Each wheel notch moves the value by the rotation count, clamped to the range;
				// for example, with minimum 0, maximum 100, value 99 and rotation 3, the sum 102
				// is clamped to 100.
				slider.setValue(Math.min(Math.max(slider.getMinimum(), slider.getValue() + e.getWheelRotation()), slider.getMaximum()));
			}
		};
		slider.addMouseWheelListener(wheelListener);
		
		changeListener = new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				slider.repaint();
			}
		};
		slider.addChangeListener(changeListener);
		
		// Press and release repaint so the thumb switches into and out of its dragged icon.
		mouseListener = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				slider.repaint();
			}
			
			public void mouseReleased(MouseEvent e) {
				slider.repaint();
			}
			
			public void mouseEntered(MouseEvent e) {
				hovered = true;
				c.repaint();
			}
			
			public void mouseExited(MouseEvent e) {
				hovered = false;
				c.repaint();
			}
		};
		
		mouseMotionListener = new MouseMotionListener() {
			public void mouseDragged(MouseEvent e) {
				slider.repaint();
			}
			
			// Left empty because hover is tracked only by enter and exit.
			public void mouseMoved(MouseEvent e) {
			}
		};
		
		slider.addMouseListener(mouseListener);
		slider.addMouseMotionListener(mouseMotionListener);
	}
	
	protected void installDefaults(JSlider slider) {
		super.installDefaults(slider);
		// Read once at install, so the track keeps this color until installDefaults runs again.
		trackColor = PureLookAndFeel.getCurrentTheme().getPrimaryControl();
	}
	
	public void uninstallUI(JComponent c) {
		super.uninstallUI(c);
		final JSlider slider = (JSlider) c;
		// Removes the exact instances stored by installUI.
		slider.removeMouseWheelListener(wheelListener);
		slider.removeChangeListener(changeListener);
		slider.removeMouseListener(mouseListener);
		slider.removeMouseMotionListener(mouseMotionListener);
	}
	
	public Dimension getThumbSize() {
		Dimension size = new Dimension();
		if (slider.getOrientation() == JSlider.VERTICAL) {
			size.width = verticalThumb.getIconWidth();
			size.height = verticalThumb.getIconHeight();
			if (! LookAndFeelProxy.alternateStyle) {
				return size;
			}
		}
		size.width = horizontalThumb.getIconWidth();
		size.height = horizontalThumb.getIconHeight();
		return size;
	}
	
	/**
	 * Left empty, so no focus indicator is painted.
	 */
	public void paintFocus(Graphics g) {
	}
	
	public void paintTrack(Graphics g) {
		final Rectangle trackRect = this.trackRect;
		
		// Horizontal lines sit at offsets 0 and spaceSize; vertical lines sit at offsets lineSize
		// and spaceSize.
		final int lineSize = LafUtils.scalingInt(1);
		final int spaceSize = LafUtils.scalingInt(2);
		
		final Graphics2D g2d = (Graphics2D) g;
		g2d.setStroke(new BasicStroke(LafUtils.scalingFloat(1.0f)));
		
		if (slider.getOrientation() == JSlider.HORIZONTAL) {
			// For example, a track 20 high at scale 1 gives y = 8, so the lines fall 8 and 10
			// pixels below the track top.
			int y = trackRect.height / 2 - 2;
			int w = trackRect.width;
			g.translate(trackRect.x, trackRect.y + y);
			g.setColor(trackColor);
			g.drawLine(0, 0, w, 0);
			g.drawLine(0, spaceSize, w, spaceSize);
			
			// Undoes the translation before the possible fall-through, so the vertical branch and
			// later painting start from the original origin.
			g.translate(-trackRect.x, -(trackRect.y + y));
			if (! LookAndFeelProxy.alternateStyle) {
				return;
			}
		}
		// For example, a track 20 wide at scale 1 gives x = 8, so the lines fall 9 and 10 pixels
		// right of the track's left edge.
		int x = trackRect.width / 2 - spaceSize;
		int h = trackRect.height;
		g.translate(trackRect.x + x, trackRect.y);
		g.setColor(trackColor);
		g.drawLine(spaceSize, 0, spaceSize, h);
		g.drawLine(lineSize, 0, lineSize, h);
		
		g.translate(-(trackRect.x + x), -trackRect.y);
	}
	
	public void paintThumb(Graphics g) {
		
		// Icons are placed relative to the centre of thumbRect rather than its corner, because the
		// icon size need not match thumbRect.
		int centerX = thumbRect.x + thumbRect.width / 2;
		int centerY = thumbRect.y + thumbRect.height / 2;
		
		int x;
		int y;
		ImageIcon thumb;
		
		if (slider.getOrientation() == JSlider.HORIZONTAL) {
			x = centerX - horizontalThumb.getIconWidth() / 2;
			// The icon's top sits a fixed 6 scaled pixels above the centre instead of half the
			// icon height.
			y = centerY - LafUtils.scalingInt(6);
			// Dragging beats hover, and hover beats the idle icon.
			thumb = isDragging() ? horizontalDraggedThumb : hovered ? horizontalHoverThumb : horizontalThumb;
			if (LookAndFeelProxy.alternateStyle) {
				x = centerX - LafUtils.scalingInt(8);
				y = centerY - verticalThumb.getIconHeight() / 2;
				thumb = isDragging() ? verticalDraggedThumb : hovered ? verticalHoverThumb : verticalThumb;
			}
		} else {
			x = centerX - LafUtils.scalingInt(8);
			y = centerY - verticalThumb.getIconHeight() / 2;
			thumb = isDragging() ? verticalDraggedThumb : hovered ? verticalHoverThumb : verticalThumb;
		}
		
		// A null observer is passed because the image was already loaded when its ImageIcon was
		// built.
		g.drawImage(thumb.getImage(), x, y, null);
	}

	/**
	 * Six entries, indexed by the constructor to pick each thumb image.
	 */
	private static final String[] resourcePaths;

	// Resource paths are stored XOR-encoded in two parts and decoded at class load
	static {
		String[] strings = new String[6];
		Arrays.fill(strings, "");
		int count = 0;
		String data = "";
		int dataLength = "".length();
		char chunkLength = '\u0017';
		int offset = -1;
		boolean readingSecondPart = false;
		// The loop runs only when the data length is positive; each pass transforms one chunk
		// character by character, stores the interned result, then moves on to the next chunk or,
		// after the first part ends, to the second part.
		if (dataLength > 0)
		while (true) {
			offset++;
			char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
			for (int index = 0; index < chars.length; index++) {
				int key;
				switch (index % 7) {
					case 0:
						key = 30;
						break;
					case 1:
						key = 25;
						break;
					case 2:
						key = 113;
						break;
					case 3:
						key = 99;
						break;
					case 4:
						key = 60;
						break;
					case 5:
						key = 93;
						break;
					default:
						key = 30;
						break;
				}
				chars[index] = (char) (chars[index] ^ key);
			}
			strings[count++] = new String(chars).intern();
			offset += chunkLength;
			if (offset < dataLength) {
				// The character right after a chunk gives the length of the next chunk; offset++
				// at the top of the loop then skips over it.
				chunkLength = data.charAt(offset);
				continue;
			}
			if (readingSecondPart) {
				break;
			}
			readingSecondPart = true;
			data = "";
			dataLength = "".length();
			chunkLength = '\u0015';
			offset = -1;
		}
		resourcePaths = strings;
	}

}
