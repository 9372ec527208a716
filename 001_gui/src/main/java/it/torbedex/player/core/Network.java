package it.torbedex.player.core;

/**
 * The player's link to a classroom server. This program has no such server, so the interface has
 * no members; a program hands the player an implementation through
 * {@link CorePlayer#setNetwork(Network)}.
 */
public interface Network {
}
