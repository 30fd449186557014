package com.hellomoto.fullscreen;

import javax.microedition.lcdui.Canvas;

/**
 * Stand-in for the Motorola full-screen canvas that MidiCanvas extends, which no registry serves: a
 * plain Canvas.
 */
public abstract class FullCn extends Canvas {
}
