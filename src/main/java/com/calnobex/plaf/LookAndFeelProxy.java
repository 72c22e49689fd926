package com.calnobex.plaf;

import java.awt.Component;

import javax.swing.LookAndFeel;
import javax.swing.plaf.basic.BasicLookAndFeel;

public class LookAndFeelProxy extends BasicLookAndFeel
{
    protected LookAndFeel target;

    /**
     * Defines whether enabled buttons are painted in the disabled style
     */
    public static boolean alternateStyle;

    /**
     * Constructor to use
     * @param target proxy look and feel target
     */
    public LookAndFeelProxy(LookAndFeel target) {
        this.target = target;
    }

    /**
     * Constructor for sub class initialization
     */
    protected LookAndFeelProxy() {}

    /**
     * Set target look and feel
     * @param target new look and feel target
     */
    protected void setTarget(LookAndFeel target) {
        this.target = target;
    }

    public String getDescription()
    {
        return target.getDescription();
    }

    public String getID()
    {
        return target.getID();
    }

    public String getName()
    {
        return target.getName();
    }

    public boolean isNativeLookAndFeel()
    {
        return target.isNativeLookAndFeel();
    }

    public boolean isSupportedLookAndFeel()
    {
        return target.isSupportedLookAndFeel();
    }

    public void provideErrorFeedback( Component component )
    {
        target.provideErrorFeedback(component);
    }

    public boolean getSupportsWindowDecorations() {
        return target.getSupportsWindowDecorations();
    }

    public void initialize() {
        target.initialize();
    }

    public void uninitialize() {
        target.uninitialize();
    }
}
