package com.selderex.hero2.highscore;

/**
 * Empty class: it declares no fields, constructors or methods.
 */
public class Score {
}
