/*
 * Marker interface implemented by the game's base activity.
 */
package com.ym.gamesdk;

public interface YmInterface {
}
