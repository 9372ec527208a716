package it.torbedex.simulatlas.controller;

import it.torbedex.player.core.Network;

/**
 * The player's network: this program has no classroom server, so it does nothing.
 */
public class NullNetwork implements Network {
}
