/*
 * Callback interface with a hook for starting highscores and a hook that takes an int score.
 */
package com.selderex.hero2.listeners;

public interface MyGameCallback {
    public void onStartHighscore();
    public void onUpHighscore(int score);
}
