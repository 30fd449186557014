package com.alcatelonetouchx;

import javax.microedition.lcdui.Canvas;

/**
 * Stand-in for the Alcatel device canvas that GameScreen extends, which no registry serves: a plain
 * Canvas.
 */
public abstract class CanvasPlus extends Canvas {
}
