package com.sysalio.pasalapalabra.canvasprova;

/**
 * Casella del rosco dibuixat amb Canvas.
 */
public class BoxCanvas {
}
